/*
 * Packs an integer selector and three untyped slots into one Runnable, so callers can hand
 * different actions to an executor without a class for each. run casts target, first and second to
 * the types that the chosen case expects and makes a single call. kind 0 is the one ConfigFetcher
 * uses to deliver a payload to a listener. Casts happen only when run executes, so arguments
 * placed in the wrong slots fail there with ClassCastException instead of at construction.
 */
package app.session;

import com.google.android.gms.common.util.BiConsumer;
import com.vungle.ads.internal.util.s_2;

import java.io.File;

import adsmodel.AdPayload;
import functions.ResultHandler;

// Runnable whose action is selected by kind.
public final class DispatchTask implements Runnable {
    /**
     * Always kind 7, which run's default branch handles; note that the argument order value, util,
     * handler maps to first, target, second.
     */
    public DispatchTask(String value, s_2 util, ResultHandler handler) {
        this.kind = 7;
        this.first = value;
        this.target = util;
        this.second = handler;
    }

    /**
     * Nothing is checked here; the caller must place objects in the slots that the chosen kind's
     * case casts.
     */
    public DispatchTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Calls the listener as accept(sourceName, payload).
            case 0:
                ((BiConsumer) this.target).accept((String) this.first, (JsonPayload) this.second);
                return;
            case 1:
                com.vungle.ads.internal.downloader.l_2.a((com.vungle.ads.internal.downloader.l_2) this.target,
                        (com.vungle.ads.internal.downloader.n_2) this.first, (com.vungle.ads.internal.downloader.i_2) this.second);
                return;
            case 2:
                com.vungle.ads.internal.load.j_2.a((com.vungle.ads.internal.load.k_2) this.target, (AdPayload) this.first,
                        (com.vungle.ads.internal.network.j_2) this.second);
                return;
            case 3:
                com.vungle.ads.internal.load.j_2.b((com.vungle.ads.internal.load.k_2) this.target, (Throwable) this.first, (AdPayload) this.second);
                return;
            case 4:
                com.vungle.ads.internal.load.m_2.a((com.vungle.ads.internal.downloader.d_2) this.target,
                        (com.vungle.ads.internal.downloader.n_2) this.first, (File) this.second);
                return;
            case 5:
                com.vungle.ads.internal.load.m_2.b((File) this.target, (File) this.first, (File) this.second);
                return;
            case 6:
                com.vungle.ads.internal.network.l_2.a((com.vungle.ads.internal.network.l_2) this.target, (String) this.first, (String) this.second);
                return;
            // Any kind outside 0 to 6 lands here, including the 7 set by the three-argument
            // constructor.
            default:
                s_2.a((String) this.first, (s_2) this.target, (ResultHandler) this.second);
                return;
        }
    }

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
}
