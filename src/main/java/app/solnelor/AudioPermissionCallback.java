/*
 * Handles results returned to the audio-picking fragment and decides whether audio can be loaded.
 * The type given at construction picks the branch: 0 and 1 receive a permission-request map, any
 * other value an ActivityResult, but each branch ignores the result's contents and checks the held
 * permissions itself. When access is held, every branch calls the fragment's loadAudio(). When it
 * is not, type 0 shows a dialog wired to contentLauncher the first time, recording that in prefs,
 * and to documentLauncher afterwards; type 1 always uses documentLauncher, and the default branch
 * does nothing. The lateinit fragment properties a branch reads (mContext, and on denial
 * mActivity, plus prefHelper for type 0) must be set before a result arrives.
 */
package app.solnelor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;

import app.dashboard.ClickHandler;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.mFragments.SelectAudioFragment;

import com.applovin.impl.adview.activity.b.m_2;
import dialogs.DialogDismissListener;

import java.util.Map;

import app.prefs.AppPrefs;

import ui.DialogBinding;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.b1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fragment that receives loadAudio() and owns the launchers, plus the branch selector.
 */
public final class AudioPermissionCallback implements ActivityResultCallback {

    public final SelectAudioFragment fragment;

    // 0 and 1 handle permission request results, any other value an activity result
    public final int type;

    public AudioPermissionCallback(SelectAudioFragment selectAudioFragment, int type) {
        this.type = type;
        this.fragment = selectAudioFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The runtime type of obj must match the branch: a Map for 0 and 1, an ActivityResult
        // otherwise; a mismatch fails the cast with ClassCastException.
        switch (this.type) {
            case 0: {
                // The grant flags in the map are not read; the decision comes from querying the
                // current permission state below.
                Map map = (Map) obj;
                SelectAudioFragment selectAudioFragment = this.fragment;
                int zero = SelectAudioFragment.ZERO;
                Intrinsics.checkNotNullParameter(selectAudioFragment, "this$0");
                Context context = selectAudioFragment.mContext;
                // mContext is lateinit, so a result that arrives before the fragment sets it
                // throws UninitializedPropertyAccessException.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
                // On API 33 and above only READ_MEDIA_AUDIO counts; below 33 READ_EXTERNAL_STORAGE
                // and WRITE_EXTERNAL_STORAGE must both be held, so read granted with write denied
                // gives false.
                int sdk = Build.VERSION.SDK_INT;
                boolean granted;
                if (sdk >= 34) {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else if (sdk >= 33) {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                }
                if (granted) {
                    // Access is held: load the audio list and stop without touching prefs.
                    selectAudioFragment.loadAudio();
                    return;
                }
                AppPrefs appPrefs = selectAudioFragment.prefHelper;
                if (appPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // The flag defaults to false, so the first denial takes this branch; once it is
                // written, every later denial falls through to the documentLauncher dialog below.
                if (!appPrefs.prefs.getBoolean("setAudioPermissionDenied", false)) {
                    AppPrefs prefsToUpdate = selectAudioFragment.prefHelper;
                    if (prefsToUpdate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // apply() writes to disk asynchronously, but the in-memory prefs see true at
                    // once, so a second denial soon after already skips this branch.
                    prefsToUpdate.prefs.edit().putBoolean("setAudioPermissionDenied", true).apply();
                    Activity activity = selectAudioFragment.mActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    ActivityResultLauncher launcher = selectAudioFragment.contentLauncher;
                    // Throws if the fragment's contentLauncher is null.
                    Intrinsics.checkNotNullParameter(launcher, "requestPermission");
                    // The same rule is applied again, now against the activity; if it passes, the
                    // method returns without showing a dialog.
                    if (sdk >= 34) {
                        granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0;
                    } else if (sdk >= 33) {
                        granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0;
                    } else {
                        granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                    }
                    if (granted) {
                        return;
                    }
                    DialogBinding binding = DialogBinding.inflate(activity.getLayoutInflater());
                    Dialog dialog = new Dialog(activity);
                    // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView,
                    // or the window rejects it.
                    dialog.requestWindowFeature(1);
                    // Cancelable, so the back key can close the dialog without either button being
                    // pressed.
                    dialog.setCancelable(true);
                    dialog.setContentView((RelativeLayout) binding.root);
                    Window window = dialog.getWindow();
                    // Throws here if the dialog has no window, instead of failing on the next
                    // line.
                    Intrinsics.checkNotNull(window);
                    // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                    // background shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    ((AppCompatButton) binding.positiveButton).setOnClickListener(new ClickHandler(5, launcher, dialog));
                    ((AppCompatButton) binding.negativeButton).setOnClickListener(new DialogDismissListener(dialog, 1));
                    // Nothing is requested here; any further step is left to the button listeners
                    // set above, which receive the launcher and the dialog.
                    dialog.show();
                    return;
                }
                // Later denials get the same dialog, but wired to documentLauncher, with m_2 on
                // the positive button and selector 0 on the negative one.
                Activity activity = selectAudioFragment.mActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                ActivityResultLauncher launcher = selectAudioFragment.documentLauncher;
                Intrinsics.checkNotNullParameter(launcher, "requestPermission");
                if (sdk >= 34) {
                    granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else if (sdk >= 33) {
                    granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else {
                    granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                }
                if (granted) {
                    return;
                }
                DialogBinding binding = DialogBinding.inflate(activity.getLayoutInflater());
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView((RelativeLayout) binding.root);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                ((AppCompatButton) binding.positiveButton).setOnClickListener(new m_2(activity, launcher, dialog));
                ((AppCompatButton) binding.negativeButton).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                return;
            }
            // Type 1 neither reads nor sets setAudioPermissionDenied: a failed check always leads
            // to the documentLauncher dialog.
            case 1: {
                Map map = (Map) obj;
                SelectAudioFragment selectAudioFragment = this.fragment;
                int zero = SelectAudioFragment.ZERO;
                Intrinsics.checkNotNullParameter(selectAudioFragment, "this$0");
                Context context = selectAudioFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                int sdk = Build.VERSION.SDK_INT;
                boolean granted;
                if (sdk >= 34) {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else if (sdk >= 33) {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                }
                if (granted) {
                    selectAudioFragment.loadAudio();
                    return;
                }
                Activity activity = selectAudioFragment.mActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // From here on the flow matches the later-denial path of type 0.
                ActivityResultLauncher launcher = selectAudioFragment.documentLauncher;
                Intrinsics.checkNotNullParameter(launcher, "requestPermission");
                if (sdk >= 34) {
                    granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else if (sdk >= 33) {
                    granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else {
                    granted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                }
                if (granted) {
                    return;
                }
                DialogBinding binding = DialogBinding.inflate(activity.getLayoutInflater());
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView((RelativeLayout) binding.root);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                ((AppCompatButton) binding.positiveButton).setOnClickListener(new m_2(activity, launcher, dialog));
                ((AppCompatButton) binding.negativeButton).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                return;
            }
            // The ActivityResult's code and data are not read; only the current permission state
            // decides what happens.
            default: {
                SelectAudioFragment selectAudioFragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                int zero = SelectAudioFragment.ZERO;
                Intrinsics.checkNotNullParameter(selectAudioFragment, "this$0");
                Context context = selectAudioFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                int sdk = Build.VERSION.SDK_INT;
                boolean granted;
                if (sdk >= 34) {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else if (sdk >= 33) {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
                } else {
                    granted = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                }
                if (granted) {
                    selectAudioFragment.loadAudio();
                    return;
                }
                // Still not held: return quietly, with no dialog and no pref change.
                return;
            }
        }
    }
}
