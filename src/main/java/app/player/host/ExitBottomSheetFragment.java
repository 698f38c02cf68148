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

import androidx.appcompat.widget.v_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ads.NativeAdLoader3;
import app.checks.Intrinsics;
import app.core.Lazy;
import app.coroutines.CoroutineLauncher;
import app.functions.PrefsProvider;
import app.prefs.AppPrefs;
import app.sheet.SheetDialog;
import app.sheet.SheetDialogFragment;
import app.views.ViewBinder;

import com.applovin.impl.ads.events.c_2;
import com.google.android.material.button.MaterialButton;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.Locale;

/**
 * Bottom sheet with a native ad container and a button, shown from the host screen.
 */
public final class ExitBottomSheetFragment extends SheetDialogFragment
{
    public static final int defaultMode = 0;
    
    public final Lazy prefHelper;
    public v_2 binding;

    public ExitBottomSheetFragment()
    {
        // Prefs are resolved lazily on first getValue, not at construction.
        this.prefHelper = CoroutineLauncher.lazy(new PrefsProvider(this, 5));
    }

    @Override
    public final void onAttach(Activity activity) 
    {
        Intrinsics.i(activity, "activity");
        
        super.onAttach(activity);
        
        Context mContext = requireContext();
        Intrinsics.h(mContext, "requireContext()");
        
        // With no saved language, locale stays null.
        Locale locale = null;
        String language = AppPrefs.getInstance(activity).getLanguages();
        if (language != null) {
            locale = new Locale(language);
        }
        Configuration configuration = mContext.getResources().getConfiguration();
        Intrinsics.h(configuration, "context.resources.configuration");
        // Applied before any view inflates, so this sheet's strings follow the saved language.
        configuration.locale = locale;
        mContext.getResources().updateConfiguration(configuration, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        SheetDialog dialog = new SheetDialog(requireContext(), this.getTheme());
        dialog.getSheetBehavior().setState(3);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.i(inflater, "inflater");
        View view = inflater.inflate(R.layout.exit_bottom_sheet, container, false);
        // id always names the view being looked up, so the exception names the first one missing.
        int id = R.id.adLay;

        RelativeLayout adLay = (RelativeLayout) ViewBinder.findById(R.id.adLay, view);
        if (adLay != null) {
            id = R.id.largeNative;
            
            FrameLayout largeNative = (FrameLayout) ViewBinder.findById(R.id.largeNative, view);
            if (largeNative != null) {
                id = R.id.smallNative;
                
                FrameLayout smallNative = (FrameLayout) ViewBinder.findById(R.id.smallNative, view);
                if (smallNative != null) {
                    id = R.id.txt_tittle;
                    
                    MaterialButton txtTittle = (MaterialButton) ViewBinder.findById(R.id.txt_tittle, view);
                    if (txtTittle != null) {
                        id = R.id.view;
                        
                        View viewById = ViewBinder.findById(R.id.view, view);
                        if (viewById != null) {
                            // binding is set only when all five required children exist.
                            this.binding = new v_2((ConstraintLayout) view, adLay, largeNative, smallNative, txtTittle, viewById);
                            return (ConstraintLayout) this.binding.a_5;
                        }
                    }
                }
            }
        }

        // If smallNative were missing, for example, the message would end with the resource name
        // of R.id.smallNative.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not kept. Later binding reads assert non-null.
        this.binding = null;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // The sheet dismisses itself whenever the fragment pauses, so it never survives the app
        // going to the background.
        dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.i(view, "view");
        
        super.onViewCreated(view, savedInstanceState);
        Object obj = prefHelper.getValue();
        Intrinsics.h(obj, "<get-prefHelper>(...)");
        
        FrameLayout adContainer;
        
        // The pref defaults to true, so the large container is used unless the pref is set to
        // false.
        if (((AppPrefs) obj).prefs.getBoolean("setExitNativeLarge", true)) {
        
            v_2 binding = this.binding;
            Intrinsics.f(binding);
            adContainer = (FrameLayout) binding.c;
        
        } else {
        
            v_2 binding2 = this.binding;
            Intrinsics.f(binding2);
            adContainer = (FrameLayout) binding2.d;
        
        }
        
        Intrinsics.h(adContainer, "if (prefHelper.exitNativ\u2026 else binding.smallNative");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.h(requireActivity, "requireActivity()");
        // Built only for its constructor's effects. The instance is not kept.
        new NativeAdLoader3(requireActivity, adContainer, "Exit");

        v_2 binding3 = this.binding;
        Intrinsics.f(binding3);
        ((MaterialButton) binding3.e).setOnClickListener(new c_2(this, 4));
    }
}
