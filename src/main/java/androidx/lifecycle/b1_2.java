package androidx.lifecycle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.mVideoEditor.mAudiWave.WaveformSeekBar;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;
import com.applovin.impl.adview.activity.listeners.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.camera.WaveformSeekListener;
import app.dialog.DialogBinding;
import app.dialogs.ActivityDialogListener;
import app.dialogs.PermissionDialogListener;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.ViewModelResetTask;
import app.ui.LanguageModel;

/**
 * The app's own helpers that the obfuscated build merged into one class under a library package.
 * Each helper is a static method; add members here with small edits.
 */
public final class b1_2 {

    private b1_2() {
    }

    /** The one helper instance, handed to listeners that take their owner (MediaPermissionListener). */
    public static final b1_2 INSTANCE = new b1_2();

    /**
     * The player's audio-trim dialog, opened when an audio is picked (FragmentResultAdapter kind 1): the
     * picked audio (audioDuration ms; the stand-in bar draws no waveform of audioPath) plays in a window as
     * long as the video at videoPath, kept inside the audio by WaveformSeekListener; the dialog's button
     * (DialogClickListener kind 1) restarts the video with it and closes.
     */
    public b1_2(Activity activity, String audioPath, String videoPath, long audioDuration, MelvaNiaPlayerFragment fragment) {
        long videoDuration = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            videoDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View root = activity.getLayoutInflater().inflate(R.layout.audio_trim_dialog, null);
        DialogBinding binding = new DialogBinding(root, root.findViewById(R.id.waveformSeekBar), root.findViewById(R.id.timeLabel));
        Dialog dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
        root.findViewById(R.id.trimDoneButton).setOnClickListener(new DialogClickListener(fragment, binding, dialog, 1));
        dialog.show();
        // The window starts at the audio's beginning: its label is set and it plays.
        new WaveformSeekListener(videoDuration, binding, audioDuration, this, fragment).onSeek((WaveformSeekBar) binding.waveformSeekBar, 0f, false);
    }

    /** The last storage-permission dialog (DashboardActivity's rationale or settings dialog). */
    public static Dialog m;

    /** The last camera-permission dialog, from c0 or d0. */
    public static Dialog n;

    /** True when every permission of the array is granted. */
    public static boolean s(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The camera permissions were refused once: explains why and offers to ask again through the launcher. */
    public static void c0(Activity activity, ActivityResultLauncher launcher) {
        n = new MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.camera_permission_rationale)
                .setPositiveButton(R.string.ask_again_text, new PermissionDialogListener(0, activity, launcher))
                .setNegativeButton(R.string.cancel, new ActivityDialogListener(activity, 3))
                .setCancelable(false)
                .show();
    }

    /** The camera permissions stay refused: offers the app's settings page, opened through the launcher. */
    public static void d0(Activity activity, ActivityResultLauncher launcher) {
        n = new MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.camera_permission_settings)
                .setPositiveButton(R.string.enable_from_settings_text, new PermissionDialogListener(1, activity, launcher))
                .setNegativeButton(R.string.cancel, new ActivityDialogListener(activity, 3))
                .setCancelable(false)
                .show();
    }

    /** The app folder the gallery lists: DCIM/SpotTimeWarp (Android 10+) or SpotTimeWarp on external storage. */
    public static File F() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SpotTimeWarp");
        }
        return new File(Environment.getExternalStorageDirectory(), "SpotTimeWarp");
    }

    /** The folder saves go to: the app folder, made if missing. */
    public static File G() {
        File folder = F();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /** A duration in milliseconds as "mm:ss". */
    public static String R(long millis) {
        return String.format(Locale.US, "%02d:%02d", millis / 60000, (millis / 1000) % 60);
    }

    /** A file size as text, e.g. "512 B", "1.5 KB", "2.3 MB". */
    public static String J(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }

    /** Renames a file of the app folder below Android 11 (oldName to newName) and has both paths rescanned. */
    public static void Z(Context context, String oldName, String newName) {
        File folder = F();
        File from = new File(folder, oldName);
        File to = new File(folder, newName);
        if (from.renameTo(to)) {
            MediaScannerConnection.scanFile(context, new String[]{from.getAbsolutePath(), to.getAbsolutePath()}, null, null);
        }
    }

    /** Shares a saved photo or video through the system chooser, by its MediaStore uri. */
    public static void b0(Context context, File file) {
        Uri uri = com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity.findMediaUri(context, file);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_file));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Feedback: opens the mail app with the app name and "Feedback" as the subject. */
    public static void H(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback_subject));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A tapped control zooms, and the tap guard (canLoadMore) opens again 200 ms later. */
    public static void e0(View view, GalleryViewModel viewModel) {
        if (view == null) {
            return;
        }
        view.post(new com.applovin.impl.mediation.debugger.ui.d.f_2(view, 20));
        view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
    }

    /**
     * The languages the app offers, in list order: flag, name in that language, and code (the value
     * stored under the pref "Languages").
     */
    public static ArrayList<LanguageModel> E(Context context) {
        ArrayList<LanguageModel> languages = new ArrayList<>();
        languages.add(new LanguageModel(R.drawable.flag_en, context.getString(R.string.lang_en), "en"));
        languages.add(new LanguageModel(R.drawable.flag_hi, context.getString(R.string.lang_hi), "hi"));
        languages.add(new LanguageModel(R.drawable.flag_ja, context.getString(R.string.lang_ja), "ja"));
        languages.add(new LanguageModel(R.drawable.flag_nl, context.getString(R.string.lang_nl), "nl"));
        languages.add(new LanguageModel(R.drawable.flag_in, context.getString(R.string.lang_in), "in"));
        languages.add(new LanguageModel(R.drawable.flag_de, context.getString(R.string.lang_de), "de"));
        languages.add(new LanguageModel(R.drawable.flag_fr, context.getString(R.string.lang_fr), "fr"));
        languages.add(new LanguageModel(R.drawable.flag_ko, context.getString(R.string.lang_ko), "ko"));
        languages.add(new LanguageModel(R.drawable.flag_it, context.getString(R.string.lang_it), "it"));
        languages.add(new LanguageModel(R.drawable.flag_pl, context.getString(R.string.lang_pl), "pl"));
        languages.add(new LanguageModel(R.drawable.flag_pt, context.getString(R.string.lang_pt), "pt"));
        languages.add(new LanguageModel(R.drawable.flag_ru, context.getString(R.string.lang_ru), "ru"));
        languages.add(new LanguageModel(R.drawable.flag_es, context.getString(R.string.lang_es), "es"));
        languages.add(new LanguageModel(R.drawable.flag_th, context.getString(R.string.lang_th), "th"));
        languages.add(new LanguageModel(R.drawable.flag_uk, context.getString(R.string.lang_uk), "uk"));
        languages.add(new LanguageModel(R.drawable.flag_vi, context.getString(R.string.lang_vi), "vi"));
        languages.add(new LanguageModel(R.drawable.flag_zh, context.getString(R.string.lang_zh), "zh"));
        languages.add(new LanguageModel(R.drawable.flag_cs, context.getString(R.string.lang_cs), "cs"));
        languages.add(new LanguageModel(R.drawable.flag_bn, context.getString(R.string.lang_bn), "bn"));
        languages.add(new LanguageModel(R.drawable.flag_ms, context.getString(R.string.lang_ms), "ms"));
        languages.add(new LanguageModel(R.drawable.flag_sv, context.getString(R.string.lang_sv), "sv"));
        languages.add(new LanguageModel(R.drawable.flag_tr, context.getString(R.string.lang_tr), "tr"));
        return languages;
    }
}
