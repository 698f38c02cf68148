/*
 * Shows a bottom sheet that opens expanded, hosts one of two native ad containers plus a title
 * button, and closes whenever it pauses. onAttach sets the context's resource locale from the
 * stored language, and onCreateView binds the layout by hand. onViewCreated then picks the large
 * or small container from a preference and passes it to AdState. binding is valid only between
 * onCreateView and onDestroyView.
 */
package app.player.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import ads.AdState;
import app.player.binding.ExitBottomSheetBinding;
import app.prefs.AppPrefs;

import com.applovin.impl.a.a.c_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExitBottomSheetFragment extends BottomSheetDialogFragment
{
    public static final int defaultMode = 0;
    
    /**
     * Resolved on first read with requireActivity, so it must not be read before the fragment is
     * attached; onViewCreated is the only reader here.
     */
    public final Lazy prefHelper;
    public ExitBottomSheetBinding binding;

    public ExitBottomSheetFragment()
    {
        this.prefHelper = LazyKt.lazy(() -> AppPrefs.getInstance(requireActivity()));
    }

    @Override
    public final void onAttach(Activity activity) 
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        
        super.onAttach(activity);
        
        Context mContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(mContext, "requireContext()");
        
        Locale locale = null;
        // Read straight from the attaching activity; the resulting locale is applied to this
        // fragment's context resources so later string lookups use it.
        String language = AppPrefs.getInstance(activity).getLanguages();
        if (language != null) {
            locale = new Locale(language);
        }
        Configuration configuration = mContext.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
        configuration.locale = locale;
        mContext.getResources().updateConfiguration(configuration, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), this.getTheme());
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height instead of at
        // the peek height.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.exit_bottom_sheet, container, false);
        // id always holds the view currently being looked up, so a failed lookup makes the
        // exception below name that exact view; for example, if adLay and largeNative are found
        // but smallNative is not, id is R.id.smallNative.
        int id = R.id.adLay;

        RelativeLayout adLay = (RelativeLayout) view.findViewById(R.id.adLay);
        if (adLay != null) {
            id = R.id.largeNative;
            
            FrameLayout largeNative = (FrameLayout) view.findViewById(R.id.largeNative);
            if (largeNative != null) {
                id = R.id.smallNative;
                
                FrameLayout smallNative = (FrameLayout) view.findViewById(R.id.smallNative);
                if (smallNative != null) {
                    id = R.id.txt_tittle;
                    
                    MaterialButton txtTittle = (MaterialButton) view.findViewById(R.id.txt_tittle);
                    if (txtTittle != null) {
                        id = R.id.view;
                        
                        View viewById = view.findViewById(R.id.view);
                        if (viewById != null) {
                            // Built only when all five children exist; the inflated root is cast
                            // to ConstraintLayout, so the layout's root must be one.
                            this.binding = new ExitBottomSheetBinding((ConstraintLayout) view, adLay, largeNative, smallNative, txtTittle, viewById);
                            return this.binding.getRoot();
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view tree; every later read of
        // binding goes through checkNotNull and would throw after this point.
        this.binding = null;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Leaving the app or covering the sheet closes it instead of restoring it later.
        dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        
        super.onViewCreated(view, savedInstanceState);
        Object obj = prefHelper.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-prefHelper>(...)");
        
        FrameLayout adContainer;
        
        // The key defaults to true, so the large container is used unless the preference has been
        // stored as false.
        if (((AppPrefs) obj).prefs.getBoolean("setExitNativeLarge", true)) {
        
            ExitBottomSheetBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            adContainer = binding.largeNative;
        
        } else {
        
            ExitBottomSheetBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            adContainer = binding2.smallNative;
        
        }
        
        Intrinsics.checkNotNullExpressionValue(adContainer, "if (prefHelper.exitNativ\u2026 else binding.smallNative");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Receives the activity, the chosen container and the label Exit; the other container is
        // left untouched.
        new AdState(requireActivity, adContainer, "Exit");

        ExitBottomSheetBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.txtTittle.setOnClickListener(new c_2(this, 4));
    }
}
