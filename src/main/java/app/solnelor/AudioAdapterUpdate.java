package app.solnelor;

import adapter.AudioAdapter;

import android.view.View;
import android.widget.ProgressBar;

import bc.g_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.mFragments.SelectAudioFragment;

import gc.p_2;

import app.player.binding.AudioPanelBinding;

import qc.v_2;

import wb.t_2;

import zb.d_2;

public final class AudioAdapterUpdate extends g_2 implements p_2 {
    public final SelectAudioFragment fragment;

    public AudioAdapterUpdate(SelectAudioFragment selectAudioFragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = selectAudioFragment;
    }

    /**
     * The incoming value is ignored. Each copy is bound to the same fragment.
     */
    @Override
    public final d_2 d(Object obj, d_2 continuation) {
        return new AudioAdapterUpdate(this.fragment, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((AudioAdapterUpdate) d((v_2) obj, (d_2) obj2)).j(t_2.a);
    }

    /**
     * Hands the fragment's current audioItems to the adapter, then hides the loading spinner.
     */
    @Override
    public final Object j(Object obj) {
        View view = null;
        b7.b_2.v0(obj);
        SelectAudioFragment selectAudioFragment = this.fragment;
        AudioAdapter audioAdapter = selectAudioFragment.adapter;
        // A missing adapter throws before the spinner is hidden, so the spinner stays visible.
        if (audioAdapter == null) {
            f6.a_2.A("mAdapter");
            throw null;
        }
        audioAdapter.setItems(selectAudioFragment.audioItems);
        AudioPanelBinding audioPanelBinding = selectAudioFragment.binding;
        // The binding may be null after the view is gone. The hide step is then skipped.
        ProgressBar progressBar = audioPanelBinding != null ? (ProgressBar) audioPanelBinding.progressBar : null;
        if (progressBar != null) {
            view = progressBar;
        }
        if (view != null) {
            // 8 is View.GONE, so the bar also stops taking layout space.
            view.setVisibility(8);
        }
        return t_2.a;
    }
}
