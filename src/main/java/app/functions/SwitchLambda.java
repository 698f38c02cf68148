package app.functions;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.effect.FilterEffectsFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.language.LanguageLocalizationFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment;

import app.ads.BannerAdManager;
import app.player.binding.FragmentOnBoardBinding;
import app.player.viewmodel.Event;
import app.prefs.AppPrefs;
import app.ui.LanguageLocalizationFragmentArgs;
/* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.

import app.json.d1_2;
import app.json.p1_2;
*/

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
import app.functions.i_2;
import app.functions.k0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
*/

/**
 * One Function1 whose behaviour is chosen by kind. The type of state depends on kind, so state
 * must be the matching type for that kind, or the casts below throw ClassCastException. The
 * library lambdas R8 had merged into this class are left to their libraries; the app's kinds
 * remain.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object state;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Integer defaultValue = 0;
        switch(kind) {
            case 8: {
                this.handleResult((Event)obj);
                return unit;
            }
            /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
            case 23: {
                this.visitNode((ed.j_2)obj);
                return unit;
            }
            case 16: {
                this.populateDescriptor((bd.a_2)obj);
                return unit;
            }
            */
            case 5: {
                this.handleResult((Event)obj);
                /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
                return unit;
            }
            case 3: {
                h2.n_2 it = (h2.n_2) obj;
                Intrinsics.checkNotNullParameter(it, "entry");
                j2.k_2 navigator = (j2.k_2)this.state;
                return new j1.q_2(2, navigator, it);
            }
            case 11: {
                mc.j_2 it = (mc.j_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                hc.u_2 typeReference = null;
                Object found = null;
                int variance = it.a;
                String text;
                // Variance 0 prints as the star projection "*" and ignores the type entirely.
                if(variance == 0) {
                    text = "*";
                }
                else {
                    mc.h_2 type = it.b;
                    if(type instanceof hc.u_2) {
                        typeReference = (hc.u_2)type;
                        found = typeReference;
                    }
                    // Falls back to String.valueOf(type) when type is not an hc.u_2 or its a(true)
                    // gives null. A null type therefore prints as "null".
                    if(found == null || (text = typeReference.a(true)) == null) {
                        text = String.valueOf(type);
                    }
                    // Ordinal 0 leaves text bare, 1 prefixes "in " and 2 prefixes "out ". With
                    // type text "Foo", ordinal 2 gives "out Foo". Any other ordinal throws.
                    int ordinal = q.x_2.g(variance);
                    if(ordinal != 0) {
                        if(ordinal != 1) {
                            if(ordinal != 2) {
                                throw new androidx.fragment.app.x_2(0);
                            }
                            text = "out ".concat(text);
                        }
                        else {
                            text = "in ".concat(text);
                        }
                    }
                }
                return text;
            }
            case 12: {
                lc.f_2 entry = (lc.f_2) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                return oc.j_2.R0((CharSequence)this.state, entry);
            }
            case 2: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "key");
                h2.e0_2 state = (h2.e0_2)this.state;
                ArrayList pathArguments = state.d;
                // Each query parameter contributes its b entries, which are added to list before
                // the path arguments are included.
                Iterable queryParams = (Iterable)((Map)state.h.getValue()).values();
                ArrayList list = new ArrayList<>();
                for(h2.b0_2 param : (Iterable<h2.b0_2>)queryParams) {
                    xb.j_2.s0(param.b, list);
                }
                ArrayList list2 = xb.l_2.F0(list, pathArguments);
                // True only when the key appears in none of the lists built from state.k, the
                // query parameters and the path arguments.
                return !xb.l_2.F0((Iterable)(List)state.k.getValue(), list2).contains(it);
            }
            case 22: {
                this.visitNode((ed.j_2)obj);
                return unit;
            }
            case 1: {
                Map.Entry entry2 = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry2, "entry");
                // The entry value must be a View. Its transition name may be null and is passed on
                // as is.
                return xb.l_2.v0((Iterable)(Collection)this.state, ViewCompat.getTransitionName((View)entry2.getValue()));
            }
            case 0: {
                this.handleError((Throwable)obj);
                return unit;
            }
            case 14: {
                this.handleError((Throwable)obj);
                return unit;
            }
            case 15: {
                this.handleError((Throwable)obj);
                */
                return unit;
            }
            case 6: {
                Integer pageNumber = (Integer)obj;
                // Only pages 4 and 5 act. Null or any other page number does nothing.
                if(pageNumber == null || pageNumber.intValue() != 4) {
                    if(pageNumber != null && pageNumber.intValue() == 5) {
                        OnBoardFragment fragment2 = (OnBoardFragment)this.state;
                        FragmentOnBoardBinding binding2 = fragment2.binding;
                        if(binding2 != null) {
                            ViewPager2 onBoardPager3 = (ViewPager2)binding2.viewPager;
                            if(onBoardPager3 != null) {
                                // Page 5 moves the pager to item 4, with smooth scrolling.
                                onBoardPager3.setCurrentItem(4, true);
                            }
                        }
                        // progressLiveData (the page number the failed ad page posted) is reset to 0 even when the binding or pager is gone, so the
                        // reset never depends on the view still existing.
                        fragment2.getViewModel().progressLiveData.setValue(defaultValue);
                    }
                }
                else {
                    OnBoardFragment fragment = (OnBoardFragment)this.state;
                    FragmentOnBoardBinding binding = fragment.binding;
                    if(binding != null) {
                        ViewPager2 onBoardPager = (ViewPager2)binding.viewPager;
                        if(onBoardPager != null) {
                            // Page 4 moves the pager to item 2.
                            onBoardPager.setCurrentItem(2, true);
                        }
                    }
                    fragment.getViewModel().progressLiveData.setValue(defaultValue);
                }
                /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
                return unit;
            }
            case 21: {
                this.populateDescriptor((bd.a_2)obj);
                */
                return unit;
            }
            case 9: {
                this.handleResult((Event)obj);
                return unit;
            }
            /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
            case 20: {
                int i = ((Number)obj).intValue();
                return this.describeElement(i);
            }
            case 24: {
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The list is only null-checked. The captured value is returned whatever the list
                // holds.
                return ((ad.c_2)this.state);
            }
            case 18: {
                int i = ((Number)obj).intValue();
                return this.describeElement(i);
            }
            */
            case 7: {
                this.handleResult((Event)obj);
                return unit;
            }
            default: {
                return unit;
            /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
            }
            case 13: {
                Throwable cause = (Throwable)obj;
                Function1 factory = (Function1)this.state;
                Object result;
                // The copy is kept only when it carries the original message.
                try {
                    Throwable e = (Throwable)factory.invoke(cause);
                    // A copy whose message equals cause.toString() is also accepted. Any other
                    // message makes the result null.
                    if(Intrinsics.areEqual(cause.getMessage(), e.getMessage()) || Intrinsics.areEqual(e.getMessage(), cause.toString())) {
                        return e;
                    }
                    result = null;
                }
                catch(Throwable throwable) {
                    // If the factory throws, the value from b7.b_2.W is used. It is returned
                    // unless it is a wb.g_2, in which case the result is null.
                    result = b7.b_2.W(throwable);
                }
                return (Throwable)(result instanceof wb.g_2 ? null : result);
            }
            case 10: {
                // The comparison is by identity. The captured collection appearing as its own
                // element prints as a marker, not through its own String.valueOf.
                return obj == (xb.a_2)this.state ? "(this Collection)" : String.valueOf(obj);
            }
            case 19: {
                this.populateDescriptor((bd.a_2)obj);
                return unit;
            }
            default: {
                IOException it = (IOException) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                jd.i_2 flags = (jd.i_2)this.state;
                byte[] emptyBytes = id.b_2.a;
                // Only flag m changes. The exception itself is not kept.
                flags.m = true;
                return unit;
            }
        }
    }

            */
    /**
     * Builds "<name>: <a()>" for one element. For the name "id", the result is "id: " followed by
     * the element's a() text. index must lie within the arrays, or ArrayIndexOutOfBoundsException
     * is thrown.
     */
    /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
    public final String describeElement(int index) {
        switch(kind) {
            case 18: {
                bd.h_2 descriptor1 = (bd.h_2)this.state;
                return descriptor1.f[index] + ": " + descriptor1.g[index].a();
            }
            default: {
                d1_2 descriptor2 = (d1_2)this.state;
                return descriptor2.e[index] + ": " + descriptor2.k(index).a();
            }
        }
    }

    public final void populateDescriptor(bd.a_2 serialNumber) {
        switch(kind) {
            case 16: {
                Intrinsics.checkNotNullParameter(serialNumber, "$this$buildSerialDescriptor");
                ad.c_2 fallback = ((ad.a_2)this.state).b;
                bd.g_2 descriptor;
                List annotations;
                // Field a is taken from the fallback's descriptor. When the fallback or its
                // descriptor is null, xb.n_2.a_5 is used.
                if(fallback != null && (descriptor = fallback.getDescriptor()) != null) {
                    annotations = descriptor.f();
                }
                else {
                    annotations = null;
                }
                serialNumber.a = annotations == null ? xb.n_2.a_5 : annotations;
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(serialNumber, "$this$buildSerialDescriptor");
                // "type" is added before "value", so it comes first in the descriptor.
                bd.a_2.a(serialNumber, "type", p1_2.b);
                ad.f_2 polymorphic = (ad.f_2)this.state;
                // The value element's name embeds the class's b() text, e.g.
                // "kotlinx.serialization.Polymorphic<Foo>".
                bd.a_2.a(serialNumber, "value", k0.e_2.n("kotlinx.serialization.Polymorphic<" + ((hc.d_2)polymorphic.a).b() + ">", bd.k_2.a, new bd.g_2[0], v1.a_2.D));
                xb.n_2 typeInfo = polymorphic.b;
                Intrinsics.checkNotNullParameter(typeInfo, "<set-?>");
                serialNumber.a = typeInfo;
                return;
            }
            case 19: {
                Intrinsics.checkNotNullParameter(serialNumber, "$this$buildSerialDescriptor");
                xb.n_2 sData = ((dd.c0_2)this.state).d;
                Intrinsics.checkNotNullParameter(sData, "<set-?>");
                serialNumber.a = sData;
                return;
            }
            default: {
                // The elements are added as first, second, third. Reordering these calls changes
                // their element indices.
                Intrinsics.checkNotNullParameter(serialNumber, "$this$buildClassSerialDescriptor");
                ad.a_2 component2 = (ad.a_2)this.state;
                bd.a_2.a(serialNumber, "first", component2.b.getDescriptor());
                bd.a_2.a(serialNumber, "second", ((ad.c_2)component2.d).getDescriptor());
                bd.a_2.a(serialNumber, "third", ((ad.c_2)component2.e).getDescriptor());
            }
        }
    }

    public final void visitNode(ed.j_2 node) {
        switch(kind) {
            case 22: {
                Intrinsics.checkNotNullParameter(node, "node");
                fd.c_2 encoder = (fd.c_2)this.state;
                // The node is written under the key C0 returns for encoder.a.
                encoder.O((String)xb.l_2.C0(encoder.a), node);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(node, "it");
                ((hc.r_2)this.state).a = node;
            }
        }
    }

    public final void handleError(Throwable throwable) {
        switch(kind) {
            case 14: {
                ((yc.g_2)this.state).b();
                return;
            }
            default: {
                ((CancellationTokenSource)this.state).cancel();
                return;
            }
            case 0: {
                k0_2 classLoader2 = (k0_2)this.state;
                // Only a non-null throwable is wrapped and reported. Normal completion skips the
                // report but still removes the path.
                if(throwable != null) {
                    i_2 consentError = new i_2(throwable);
                    classLoader2.g.g(consentError);
                }
                Object file = k0_2.k;
                // k0_2.j is static and edited only while holding k0_2.k. Other code touching j
                // must lock the same object.
                synchronized(file) {
                    k0_2.j.remove(classLoader2.c().getAbsolutePath());
                }
    */
            }
        }
    }

    public final void handleResult(Event event) {
        switch(kind) {
            case 5: {
                // A null content means the event was already consumed or carried nothing, and it
                // is ignored. Only true acts, in every handler here.
                Boolean value = (Boolean)event.getContentIfNotHandled();
                if(value != null) {
                    FilterEffectsFragment fragment = (FilterEffectsFragment)this.state;
                    if(value) {
                        int noFlag = FilterEffectsFragment.NO_FLAG;
                        fragment.navigateToCamera();
                    }
                }
                return;
            }
            case 7: {
                Boolean value = (Boolean)event.getContentIfNotHandled();
                if(value != null) {
                    LanguageLocalizationFragment fragment2 = (LanguageLocalizationFragment)this.state;
                    if(value) {
                        int defaultValue = LanguageLocalizationFragment.defaultValue;

                        LanguageLocalizationFragmentArgs languageLocalizationFragmentArgs = fragment2.navArgs.getValue();
                        boolean fromSplash = languageLocalizationFragmentArgs.fromSplash;

                        // The call is made only when the screen was not opened from the splash.
                        if(!fromSplash) {
                            NavHostFragment.findNavController(fragment2).navigateUp();
                        }
                    }
                }
                return;
            }
            case 8: {
                Boolean value = (Boolean)event.getContentIfNotHandled();
                if(value != null) {
                    SplashFragment fragment3 = (SplashFragment)this.state;
                    if(value) {
                        AppPrefs prefHelper = fragment3.prefHelper;
                        // A purchased app skips every other screen and goes straight to trending.
                        if(prefHelper.isAppPurchased()) {
                            fragment3.navigateToTrending();
                        }
                        else if(fragment3.prefHelper.getPremiumBeforeInt() == 1) {
                            boolean showPremium;
                            // First-time users read the "FirstTime" flags and returning users the
                            // "AllTime" ones. The same split recurs in each branch below.
                            if(fragment3.prefHelper.isUserFirstTime()) {
                                showPremium = fragment3.prefHelper.isPremiumShowFirstTimeAfterSplash();
                            }
                            else {
                                showPremium = fragment3.prefHelper.isPremiumShowAllTimeAfterSplash();
                            }
                            if(showPremium) {
                                fragment3.navigateToPremium();
                            }
                            else if(fragment3.prefHelper.isUserFirstTime()) {
                                AppPrefs isLanguageScreenFirstTime = fragment3.prefHelper;
                                // Missing keys read as false, so a screen is skipped until its
                                // flag has been stored. The checks run in order: language,
                                // onboarding, onboard, premium, then trending as the fallback.
                                if(isLanguageScreenFirstTime.prefs.getBoolean("LanguageFirstTime", false)) {
                                    fragment3.navigateToLanguage();
                                }
                                else {
                                    isLanguageScreenFirstTime = fragment3.prefHelper;
                                    if(isLanguageScreenFirstTime.prefs.getBoolean("setOnBoardingFirstTime", false)) {
                                        fragment3.navigateToOnBoarding();
                                    }
                                    else {
                                        isLanguageScreenFirstTime = fragment3.prefHelper;
                                        if(isLanguageScreenFirstTime.isOnBoardFirstTime()) {
                                            fragment3.navigateToOnBoard();
                                        }
                                        else {
                                            isLanguageScreenFirstTime = fragment3.prefHelper;
                                            if(isLanguageScreenFirstTime.isPremiumShowFirstTimeAfterSplash()) {
                                                fragment3.navigateToPremium();
                                            }
                                            else {
                                                fragment3.navigateToTrending();
                                            }
                                        }
                                    }
                                }
                            }
                            else {
                                AppPrefs isLanguageScreenFirstTime = fragment3.prefHelper;
                                if(isLanguageScreenFirstTime.prefs.getBoolean("getIsLanguageScreenShowAllTimeAfterSplash", false)) {
                                    fragment3.navigateToLanguage();
                                }
                                else {
                                    isLanguageScreenFirstTime = fragment3.prefHelper;
                                    if(isLanguageScreenFirstTime.prefs.getBoolean("setOnBoardingAllTime", false)) {
                                        fragment3.navigateToOnBoarding();
                                    }
                                    else {
                                        isLanguageScreenFirstTime = fragment3.prefHelper;
                                        if(isLanguageScreenFirstTime.isOnBoardAllTime()) {
                                            fragment3.navigateToOnBoard();
                                        }
                                        else {
                                            AppPrefs prefHelper2 = fragment3.prefHelper;
                                            if(prefHelper2.isPremiumShowAllTimeAfterSplash()) {
                                                fragment3.navigateToPremium();
                                            }
                                            else {
                                                fragment3.navigateToTrending();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else if(fragment3.prefHelper.isUserFirstTime()) {
                            AppPrefs isLanguageScreenFirstTime = fragment3.prefHelper;
                            if(isLanguageScreenFirstTime.prefs.getBoolean("LanguageFirstTime", false)) {
                                fragment3.navigateToLanguage();
                            }
                            else {
                                isLanguageScreenFirstTime = fragment3.prefHelper;
                                if(isLanguageScreenFirstTime.prefs.getBoolean("setOnBoardingFirstTime", false)) {
                                    fragment3.navigateToOnBoarding();
                                }
                                else {
                                    isLanguageScreenFirstTime = fragment3.prefHelper;
                                    if(isLanguageScreenFirstTime.isOnBoardFirstTime()) {
                                        fragment3.navigateToOnBoard();
                                    }
                                    else {
                                        isLanguageScreenFirstTime = fragment3.prefHelper;
                                        if(isLanguageScreenFirstTime.isPremiumShowFirstTimeAfterSplash()) {
                                            fragment3.navigateToPremium();
                                        }
                                        else {
                                            fragment3.navigateToTrending();
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            AppPrefs isLanguageScreenFirstTime = fragment3.prefHelper;
                            if(isLanguageScreenFirstTime.prefs.getBoolean("getIsLanguageScreenShowAllTimeAfterSplash", false)) {
                                fragment3.navigateToLanguage();
                            }
                            else {
                                isLanguageScreenFirstTime = fragment3.prefHelper;
                                if(isLanguageScreenFirstTime.prefs.getBoolean("setOnBoardingAllTime", false)) {
                                    fragment3.navigateToOnBoarding();
                                }
                                else {
                                    isLanguageScreenFirstTime = fragment3.prefHelper;
                                    if(isLanguageScreenFirstTime.isOnBoardAllTime()) {
                                        fragment3.navigateToOnBoard();
                                    }
                                    else {
                                        AppPrefs prefHelper2 = fragment3.prefHelper;
                                        if(prefHelper2.isPremiumShowAllTimeAfterSplash()) {
                                            fragment3.navigateToPremium();
                                        }
                                        else {
                                            fragment3.navigateToTrending();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                Boolean value = (Boolean)event.getContentIfNotHandled();
                if(value != null) {
                    TrendingVideosFragment fragment4 = (TrendingVideosFragment) this.state;
                    if(value) {
                        // The position is read before the destination check and passed as
                        // "pagerPosition".
                        int position = fragment4.position;
                        NavDestination backStackEntry = NavHostFragment.findNavController(fragment4).getCurrentDestination();
                        // Only navigates while the trending screen is the current destination.
                        if(backStackEntry != null && backStackEntry.getId() == R.id.trendingFragment) {
                            NavController tabNavController2 = NavHostFragment.findNavController(fragment4);
                            Bundle bundle = new Bundle();
                            bundle.putInt("pagerPosition", position);
                            tabNavController2.navigate(R.id.action_trendingFragment_to_playerFragment, bundle);

                            // Runs only after a navigation was issued from the trending screen.
                            BannerAdManager.Companion.onNavigated();
                        }
                    }
                }
            }
        }
    }
    public SwitchLambda(Object state, int kind) {
        // Arity 1, matching Function1.
        super(1);
        this.kind = kind;
        this.state = state;
    }
}
