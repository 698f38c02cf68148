/*
 * Holds one integer kind and up to five Object arguments. On run it casts the arguments to the
 * parameter types of one static call picked by the kind and invokes it. The instance keeps no
 * other state, and the argument types given at construction must match the chosen call or run
 * throws ClassCastException.
 */
package com.applovin.impl.a.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g_2;
import com.vungle.ads.internal.f1_2;
import com.vungle.ads.s_2;
import com.vungle.ads.z0_2;

import init.InitCallback;

// Shared runnable: the value of a selects the task, b to f are its arguments.
public final class e_2
        implements Runnable {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int a;

    /**
     * Kind comes last, and first to fifth fill b to f in that order, matching the parameter order
     * of the call run makes.
     */
    public e_2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
        this.f = fifth;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object fifth = this.f;
        Object fourth = this.e;
        Object third = this.d;
        Object second = this.c;
        Object first = this.b;
        // Values 0 to 2 select their own calls; every other value, negative ones included, falls
        // to the default call, whose first argument must be a Context and whose fifth must be an
        // InitCallback.
        switch (kind) {
            case 0:
                a_2.g((a_2) first, (FrameLayout) second, (View) third, (ViewTreeObserver) fourth, (ViewTreeObserver.OnGlobalLayoutListener) fifth);
                return;
            case 1:
                MediationServiceImpl.c((MediationServiceImpl) first, (com.applovin.impl.mediation.b.c_2) second, (g_2) third, (Activity) fourth, (com.applovin.impl.mediation.ads.a_2.a_3) fifth);
                return;
            case 2:
                // The second to fifth arguments here must all be strings or null.
                s_2.b((com.vungle.ads.internal.protos.g_2) first, (String) second, (String) third, (String) fourth, (String) fifth);
                return;
            default:
                f1_2.d((Context) first, (String) second, (f1_2) third, (z0_2) fourth, (InitCallback) fifth);
                return;
        }
    }
}
