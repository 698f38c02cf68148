package app.melvania;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment;

import java.util.List;

import bc.g_2;
import gc.p_2;
import zb.d_2;
import wb.t_2;
import b7.b_2;
import f6.a_2;

/**
 * Runs once for each emitted list. d() builds a fresh copy that holds the list, and e() does that
 * and then runs j() on it.
 */
public final class PagerSetupContinuation extends g_2 implements p_2 {
    public Object items;
    public final TrendingPlayerFragment fragment;

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((PagerSetupContinuation) d((List) obj, (d_2) obj2)).j(t_2.a);
    }

    @Override
    public final Object j(Object obj) {
        b_2.v0(obj);
        List items = (List) this.items;
        // An empty list leaves the current pager untouched. A hidden fragment is skipped too.
        if (!items.isEmpty()) {
            TrendingPlayerFragment trendingPlayerFragment = this.fragment;
            if (trendingPlayerFragment.isVisible()) {
                try {
                    ViewPager2 viewPager2 = null;
                    ViewPager2 vp = trendingPlayerFragment.binding != null ? (ViewPager2) trendingPlayerFragment.binding.i : null;
                    if (vp != null) {
                        // The old adapter is detached first, so the pager drops its old pages
                        // before the new adapter replaces it.
                        vp.setAdapter(null);
                    }
                    Activity activity = trendingPlayerFragment.activity;
                    if (activity == null) {
                        a_2.A("activity");
                        throw null;
                    }
                    TrendingAdapter trendingAdapter = new TrendingAdapter(activity, trendingPlayerFragment);
                    trendingPlayerFragment.adapter = trendingAdapter;
                    // The start page comes from the navigation argument.
                    trendingAdapter.setData(((PlayerArgs) trendingPlayerFragment.args.getValue()).pagerPosition, items);
                    ViewPager2 vp2 = trendingPlayerFragment.binding != null ? (ViewPager2) trendingPlayerFragment.binding.i : null;
                    if (vp2 != null) {
                        // 1 is ViewPager2.ORIENTATION_VERTICAL.
                        vp2.setOrientation(1);
                    }
                    if (trendingPlayerFragment.binding != null) {
                        viewPager2 = (ViewPager2) trendingPlayerFragment.binding.i;
                    }
                    if (viewPager2 != null) {
                        viewPager2.setAdapter(trendingPlayerFragment.adapter);
                    }
                    // Posting defers this work until after the pager has taken the new adapter.
                    new Handler(Looper.getMainLooper()).post(new com.applovin.impl.mediation.debugger.ui.d.f_2(trendingPlayerFragment, 18));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return t_2.a;
    }

    public PagerSetupContinuation(TrendingPlayerFragment trendingPlayerFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = trendingPlayerFragment;
    }

    @Override
    public final d_2 d(Object obj, d_2 continuation) {
        PagerSetupContinuation pagerSetupContinuation = new PagerSetupContinuation(this.fragment, continuation);
        pagerSetupContinuation.items = obj;
        return pagerSetupContinuation;
    }
}
