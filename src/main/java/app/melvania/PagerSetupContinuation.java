/*
 * Coroutine body that fills the fragment's vertical ViewPager2 with a new TrendingAdapter once a
 * list of items arrives. invoke builds a fresh instance through create, which stores the incoming
 * list in items, then runs invokeSuspend on that instance. invokeSuspend does nothing for an empty
 * list or a hidden fragment. Otherwise it detaches the old adapter, stores the new one on the
 * fragment, seeds it with the list and the start position from the navigation args, and attaches
 * it.
 */
package app.melvania;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSetupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final TrendingPlayerFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PagerSetupContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the resumed value is a failure, before any item is read.
        ResultKt.throwOnFailure(obj);
        List items = (List) this.items;
        // An empty list leaves the current pager and adapter untouched.
        if (!items.isEmpty()) {
            TrendingPlayerFragment trendingPlayerFragment = this.fragment;
            if (trendingPlayerFragment.isVisible()) {
                try {
                    ViewPager2 viewPager2 = null;
                    ViewPager2 vp = trendingPlayerFragment.binding != null ? trendingPlayerFragment.binding.viewPager : null;
                    if (vp != null) {
                        // Clearing the adapter first lets the pager let go of the previous
                        // adapter's pages before the replacement is built.
                        vp.setAdapter(null);
                    }
                    Activity activity = trendingPlayerFragment.activity;
                    if (activity == null) {
                        // An unset activity throws UninitializedPropertyAccessException here; it
                        // is a RuntimeException, so the catch below prints it and the pager stays
                        // without an adapter.
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    TrendingAdapter trendingAdapter = new TrendingAdapter(activity, trendingPlayerFragment);
                    trendingPlayerFragment.adapter = trendingAdapter;
                    // The start position comes from the fragment's PlayerArgs, so the adapter is
                    // seeded with the page that navigation asked for.
                    trendingAdapter.setData(((PlayerArgs) trendingPlayerFragment.args.getValue()).pagerPosition, items);
                    ViewPager2 vp2 = trendingPlayerFragment.binding != null ? trendingPlayerFragment.binding.viewPager : null;
                    if (vp2 != null) {
                        vp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                    }
                    if (trendingPlayerFragment.binding != null) {
                        viewPager2 = trendingPlayerFragment.binding.viewPager;
                    }
                    if (viewPager2 != null) {
                        viewPager2.setAdapter(trendingPlayerFragment.adapter);
                    }
                    // Posting to the main looper runs this follow-up only after the current
                    // main-thread work, including this adapter swap, has finished.
                    new Handler(Looper.getMainLooper()).post(new com.applovin.impl.mediation.debugger.ui.d.f_2(trendingPlayerFragment, 18));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PagerSetupContinuation(TrendingPlayerFragment trendingPlayerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = trendingPlayerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so the items of one emission never leak into another.
        PagerSetupContinuation pagerSetupContinuation = new PagerSetupContinuation(this.fragment, continuation);
        pagerSetupContinuation.items = obj;
        return pagerSetupContinuation;
    }
}
