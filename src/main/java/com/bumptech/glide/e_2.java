/*
 * A set of unrelated static helpers and a few abstract hooks that share nothing except the
 * logcat-flag cache and the constants near the end. One group connects coroutine continuations to
 * Android: it wraps continuations for `OutcomeReceiver` callbacks, creates a lifecycle-bound
 * coroutine scope once per lifecycle, and resumes a continuation either through its dispatcher or
 * inline on the thread's event loop. Another group turns a layout chain's widgets into calls on a
 * `p0.d_2` system, after a first pass that caches per-chain facts. The remaining helpers read a
 * manifest metadata flag, clamp longs, resolve drawables and map a billing `Bundle` to a result
 * paired with a numeric code.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.widget.TextView;

import androidx.appcompat.widget.y2_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.t_2;
import androidx.lifecycle.y_2;

import app.player.binding.FragmentPremiumTwoBinding;
import app.player.binding.PremiumFragmentBinding;
import app.prefs.AppPrefs;

import com.google.android.gms.internal.play_billing.zzb;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import i4.d0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import q.s0_2;

import qc.Dispatchers;
import qc.e1_2;
import qc.n0_2;
import qc.p1_2;
import qc.r1_2;
import qc.r_2;
import qc.v0_2;

import vc.s_2;

import y0.ContextCompat;

public abstract class e_2 {
    public e_2() {
    }

    public e_2(int i) {
    }

    /**
     * Wraps the continuation in an `f1.j_2`, so an Android API that reports through an
     * `OutcomeReceiver` can deliver its outcome to a suspended caller.
     */
    public static final OutcomeReceiver toOutcomeReceiver(qc.h_2 continuation) {
        return new f1.j_2(continuation);
    }

    /**
     * A null input is replaced by `wd.b_2.i` before wrapping, so the `tc.d0_2` never receives
     * null. Any non-null object is passed through unchanged.
     */
    public static final tc.d0_2 toSuspendResult(Object obj) {
        if (obj == null) {
            obj = wd.b_2.i;
        }
        return new tc.d0_2(obj);
    }

    /**
     * Returns the scope already stored in the lifecycle's `AtomicReference` when there is one.
     * Otherwise it builds a new scope and tries to publish it with compare-and-set. A thread that
     * loses the race goes round the outer loop again and returns the winner's scope. Its own
     * freshly built scope is never started.
     */
    public static final LifecycleCoroutineScopeImpl lifecycleScopeOf(y_2 owner) {
        androidx.lifecycle.p_2 lifecycle = owner.getLifecycle();
        LifecycleCoroutineScopeImpl scope;
        boolean stored;
        do {
            AtomicReference scopeReference = lifecycle.a;
            scope = (LifecycleCoroutineScopeImpl) scopeReference.get();
            if (scope != null) {
                return scope;
            }
            // The scope's context joins a new job from `j6.a_2.e()` with the `f` of `s_2.a`. Each
            // retry of the outer loop builds a new job and scope.
            e1_2 job = j6.a_2.e();
            wc.d_2 defaultDispatcher = Dispatchers.a;
            zb.h_2 context = job.e(((rc.d_2) s_2.a).f);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // Gives up only when another scope was stored first; retries if the reference was reset
            while (true) {
                if (scopeReference.compareAndSet(null, scope)) {
                    stored = true;
                    break;
                }
                if (scopeReference.get() != null) {
                    stored = false;
                    break;
                }
            }
        } while (!stored);
        // Only the thread whose compare-and-set succeeded reaches this point, so the `t_2` block
        // is launched at most once for each scope that gets stored.
        wc.d_2 defaultDispatcher = Dispatchers.a;
        // Starts the `t_2` block on the new scope using the same `s_2.a` element that went into
        // the scope's context. The trailing 0 and 2 arguments are passed through unchanged.
        l7.f_2.G(scope, ((rc.d_2) s_2.a).f, 0, new t_2(scope, null), 2);
        return scope;
    }

    /**
     * Same as `dispatchResume` with no cancellation handler, so a successful result is stored
     * as-is rather than wrapped in an `r_2`.
     */
    public static void resumeWith(zb.d_2 continuation, Object result) {
        dispatchResume(continuation, result, null);
    }

    /**
     * Maps the single-bit values 1, 2, 4 … 256 to their bit positions 0 through 8. For example, 16
     * maps to 4 and 256 maps to 8. Zero, a negative value, a combination such as 3, or anything
     * above 256 throws `IllegalArgumentException`, with the offending value added to the message.
     */
    public static int typeToIndex(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        throw new IllegalArgumentException(a.EventNameBuilder.f("type needs to be >= FIRST and <= LAST, type=", type));
    }

    /**
     * A continuation that is not a `vc.h_2` is resumed directly. For a `vc.h_2`, the result is
     * either handed to its dispatcher or run at once on this thread's event loop. If the loop is
     * already running (see the counter check), the continuation is queued instead. The loop's
     * counter is raised before the inline run and lowered on every exit path.
     */
    public static final void dispatchResume(zb.d_2 continuation, Object result, gc.l_2 onCancellation) {
        if (!(continuation instanceof vc.h_2)) {
            continuation.f(result);
            return;
        }
        vc.h_2 dispatched = (vc.h_2) continuation;
        Throwable exception = wb.h_2.a(result);
        // The state stored on the dispatched continuation depends on the result. A failed result
        // becomes a `qc.q_2` carrying its exception. A success becomes an `r_2` pairing the value
        // with the handler when one is given, and otherwise stays the bare value.
        Object state = exception == null ? onCancellation != null ? new r_2(result, onCancellation) : result : new qc.q_2(false, exception);
        zb.d_2 delegate = dispatched.e;
        zb.h_2 context = dispatched.getContext();
        qc.t_2 dispatcher = dispatched.d;
        // When the dispatcher's `n` accepts the context, the state and mode 1 are stored on the
        // continuation first and the dispatcher then receives it. Nothing runs on the calling
        // thread in this case.
        if (dispatcher.n(context)) {
            dispatched.f = state;
            dispatched.c = 1;
            dispatcher.m(dispatched.getContext(), dispatched);
            return;
        }
        n0_2 eventLoop = p1_2.a();
        // A counter of at least 4294967296 (`1L << 32`) means this thread's loop is already
        // active. The continuation is then appended to the loop's queue, which is created on first
        // use, rather than run now. This keeps nested resumes from growing the stack.
        if (eventLoop.c >= 4294967296L) {
            dispatched.f = state;
            dispatched.c = 1;
            xb.g_2 queue = eventLoop.e;
            if (queue == null) {
                queue = new xb.g_2();
                eventLoop.e = queue;
            }
            queue.addLast(dispatched);
            return;
        }
        // Raises the loop's counter so resumes made from inside the delegate take the queueing
        // branch above. The matching `o(true)` runs on both the normal and the failure paths.
        eventLoop.r(true);
        try {
            v0_2 job = (v0_2) dispatched.getContext().k(s0_2.b);
            // The delegate is resumed only when the context has no job or its job is still active.
            // A cancelled job instead turns the resume into a failure carrying the job's
            // `CancellationException`.
            if (job == null || job.isActive()) {
                Object countOrElement = dispatched.g;
                zb.h_2 delegateContext = delegate.getContext();
                Object oldState = fd.m_2.o(delegateContext, countOrElement);
                // The thread-context state is swapped in before the delegate runs. It is restored
                // afterwards, including when the delegate throws. Restoration is skipped when the
                // `r1_2` from `q0` exists and its `d0()` returns false.
                r1_2 undispatched = oldState != fd.m_2.g ? d_2.q0(delegate, delegateContext, oldState) : null;
                try {
                    delegate.f(result);
                    if (undispatched == null || undispatched.d0()) {
                        fd.m_2.m(delegateContext, oldState);
                    }
                } catch (Throwable th) {
                    if (undispatched == null || undispatched.d0()) {
                        fd.m_2.m(delegateContext, oldState);
                    }
                    throw th;
                }
            } else {
                // For a cancelled job, `dispatched.a` receives the computed state along with the
                // cancellation exception before the continuation is resumed with the failure.
                CancellationException cancellationException = ((e1_2) job).E();
                dispatched.a(state, cancellationException);
                dispatched.f(b7.b_2.W(cancellationException));
            }
            // Drains everything queued during the run above until `t()` reports nothing left.
            // Resumes that were deferred therefore run here, one after another, instead of nested.
            do {
            } while (eventLoop.t());
        } catch (Throwable th2) {
            // A throw from the resume or the drain goes to the continuation's `j` handler. Only if
            // that handler also throws is the counter lowered here before rethrowing. Otherwise
            // the single `o(true)` below does it.
            try {
                dispatched.j(th2, null);
            } catch (Throwable th3) {
                eventLoop.o(true);
                throw th3;
            }
        }
        eventLoop.o(true);
    }

    /**
     * Only a successful read is cached, in `firebaseLogcatEnabled`. A missing package or missing
     * metadata returns false without caching, so the next call reads the manifest again.
     */
    public static boolean isPerfLogcatEnabled(Context context) {
        Boolean cached = firebaseLogcatEnabled;
        if (cached != null) {
            return cached.booleanValue();
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 128 is `PackageManager.GET_META_DATA`; without it `metaData` would be null. An
            // absent key yields false. When the application has no metadata at all, `metaData` is
            // null and the `NullPointerException` lands in the catch below.
            Boolean enabled = Boolean.valueOf(packageManager.getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("firebase_performance_logcat_enabled", false));
            firebaseLogcatEnabled = enabled;
            return enabled.booleanValue();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            s8.a_2 logger = s8.a_2.d();
            StringBuilder sb = new StringBuilder();
            sb.append("No perf logcat meta data found ");
            sb.append(e.getMessage());
            logger.a(sb.toString());
            return false;
        }
    }

    /**
     * Values outside the int range saturate instead of wrapping. For example, 3000000000L becomes
     * `Integer.MAX_VALUE`, and -3000000000L becomes `Integer.MIN_VALUE`. In-range values are cast
     * unchanged.
     */
    public static int clampToInt(long j) {
        return j > 2147483647L ? Integer.MAX_VALUE : j < -2147483648L ? Integer.MIN_VALUE : (int) j;
    }

    public abstract boolean addDimensionConstraint(o0.h_2 owner, o0.d_2 expected, o0.d_2 update);

    public abstract boolean addGroupConstraint(o0.h_2 owner, o0.g_2 expected, o0.g_2 update);

    public abstract boolean addObjectConstraint(o0.h_2 owner, Object expected, Object update);

    /**
     * Handles every chain of the container on one axis. Orientation 0 reads `y0` and `B0` and uses
     * anchor slots 0 and 1; any other orientation reads `z0` and `A0` and uses slots 2 and 3. For
     * each chain, a one-time pass first caches its facts on the `r0.b_2`. Then, only for chains
     * whose first widget is in `widgets` (or for all when `widgets` is null), the method emits
     * calls on `system`, chosen by the head's chain style: 0, 1 or 2.
     */
    public static void createChainConstraints(r0.f_2 container, p0.d_2 system, ArrayList<r0.e_2> widgets, int orientation) {
        int offset;
        int chainCount;
        r0.b_2[] chains;
        // `offset` indexes the begin anchor of this axis in each widget's `P` array, and `offset +
        // 1` indexes the end anchor.
        if (orientation == 0) {
            chainCount = container.y0;
            chains = container.B0;
            offset = 0;
        } else {
            chainCount = container.z0;
            chains = container.A0;
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainCount; chainIndex++) {
            r0.b_2 chain = chains[chainIndex];
            r0.e_2 first = chain.a;
            p0.h_2 lastEndTarget = null;
            // Skipped once `q` is true, which is set below. Counts, links and weight totals are
            // therefore gathered only on the first call for a chain and reused on later calls.
            if (!chain.q) {
                // First pass over the chain: visible ends, weighted widgets and weight totals
                int chainOrientation = chain.l;
                int anchorOffset = chainOrientation * 2;
                r0.e_2 widget = first;
                r0.e_2 previous = widget;
                boolean done = false;
                while (!done) {
                    // `i` counts every widget in the chain, gone ones included. Later this is
                    // compared with `j`, the number of match-constraint widgets, to find chains
                    // made up only of such widgets.
                    chain.i++;
                    widget.l0[chainOrientation] = null;
                    widget.k0[chainOrientation] = null;
                    int visibility = widget.f0;
                    r0.d_2[] anchors = widget.P;
                    if (visibility != 8) {
                        widget.h(chainOrientation);
                        anchors[anchorOffset].d();
                        int endIndex = anchorOffset + 1;
                        anchors[endIndex].d();
                        anchors[anchorOffset].d();
                        anchors[endIndex].d();
                        if (chain.b == null) {
                            chain.b = widget;
                        }
                        chain.d = widget;
                        // Only behaviour 3 with match constraint 0, 2 or 3 counts toward `j`, and
                        // only positive weights add to `k`. For example, weights 1, 2 and -1 give
                        // a `k` of 3.
                        int behaviour = widget.o0[chainOrientation];
                        if (behaviour == 3) {
                            int matchConstraint = widget.t[chainOrientation];
                            if (matchConstraint == 0 || matchConstraint == 3 || matchConstraint == 2) {
                                chain.j++;
                                float weight = widget.j0[chainOrientation];
                                if (weight > 0.0f) {
                                    chain.k += weight;
                                }
                                // Match constraint 2 is counted but kept out of the weighted list
                                // `h`. `n` records that a negative weight was seen and `o` that a
                                // non-negative one was; both together set `p` below.
                                if (widget.f0 != 8 && behaviour == 3 && (matchConstraint == 0 || matchConstraint == 3)) {
                                    if (weight < 0.0f) {
                                        chain.n = true;
                                    } else {
                                        chain.o = true;
                                    }
                                    if (chain.h == null) {
                                        chain.h = new ArrayList<>();
                                    }
                                    chain.h.add(widget);
                                }
                                if (chain.f == null) {
                                    chain.f = widget;
                                }
                                r0.e_2 lastMatched = chain.g;
                                if (lastMatched != null) {
                                    lastMatched.k0[chainOrientation] = widget;
                                }
                                chain.g = widget;
                            }
                        }
                    }
                    // Builds the forward link `l0` from each widget to its successor, gone widgets
                    // included. The later spread passes walk this link, while `k0` links only the
                    // matched widgets.
                    if (previous != widget) {
                        previous.l0[chainOrientation] = widget;
                    }
                    // A successor is accepted only when its begin anchor points back at this
                    // widget. A one-way link ends the chain, and the current widget becomes the
                    // last one.
                    r0.d_2 nextTarget = anchors[anchorOffset + 1].f;
                    r0.e_2 next;
                    if (nextTarget != null) {
                        next = nextTarget.d;
                        r0.d_2 backTarget = next.P[anchorOffset].f;
                        if (backTarget == null || backTarget.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                r0.e_2 firstVisible = chain.b;
                if (firstVisible != null) {
                    firstVisible.P[anchorOffset].d();
                }
                r0.e_2 lastVisible = chain.d;
                if (lastVisible != null) {
                    lastVisible.P[anchorOffset + 1].d();
                }
                // `c` is the last widget reached. The head `e`, whose style and bias are read
                // later, is the last widget only for a horizontal chain with `m` set; in every
                // other case it is the first.
                chain.c = widget;
                if (chainOrientation == 0 && chain.m) {
                    chain.e = widget;
                } else {
                    chain.e = first;
                }
                // `p` is set when the weighted list mixes negative and non-negative weights. This
                // changes how negative weights are handled when sizes are shared out.
                chain.p = chain.o && chain.n;
            }
            // Set even when the chain is then skipped by the filter below, so the first pass is
            // never repeated for it.
            chain.q = true;
            if (widgets == null || widgets.contains(first)) {
                r0.e_2 last = chain.c;
                r0.e_2 firstVisible = chain.b;
                r0.e_2 lastVisible = chain.d;
                r0.e_2 head = chain.e;
                float totalWeights = chain.k;
                // Wrap-content means the container's own behaviour on this axis is 2. In that case
                // each widget gets an extra call tying its begin to the container's begin, and the
                // last widget's end gets one tied to the container's end.
                boolean isWrapContent = container.o0[orientation] == 2;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                if (orientation == 0) {
                    // Style comes from the head widget: `h0` for horizontal and `i0` for vertical.
                    // 0 is spread, 1 is spread-inside and 2 is packed. Any other value matches
                    // none of them, so only the per-widget calls in the next loop are made.
                    int style = head.h0;
                    isChainSpread = style == 0;
                    isChainSpreadInside = style == 1;
                    isChainPacked = style == 2;
                } else {
                    int style = head.i0;
                    isChainSpread = style == 0;
                    isChainSpreadInside = style == 1;
                    isChainPacked = style == 2;
                }
                r0.e_2 widget = first;
                boolean done = false;
                r0.d_2[] containerAnchors;
                while (true) {
                    containerAnchors = container.P;
                    if (done) {
                        break;
                    }
                    r0.d_2 begin = widget.P[offset];
                    // Strength for the begin link: 4 by default and 1 when packed. Packed widgets
                    // after the first and first-visible ones get 8. An unpacked spread match
                    // widget (behaviour 3, constraint 0) gets 5. For example, in a packed chain, a
                    // first-visible widget whose `R` flag is set is lowered back to 5.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.d();
                    int[] behaviours = widget.o0;
                    boolean isSpreadOnly = behaviours[orientation] == 3 && widget.t[orientation] == 0;
                    if (begin.f != null && widget != first) {
                        margin = begin.f.d() + margin;
                    }
                    if (isChainPacked && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    r0.d_2 beginTarget = begin.f;
                    if (beginTarget != null) {
                        if (widget == firstVisible) {
                            system.f(begin.i, beginTarget.i, margin, 6);
                        } else {
                            system.f(begin.i, beginTarget.i, margin, 8);
                        }
                        if (isSpreadOnly && !isChainPacked) {
                            strength = 5;
                        }
                        // The margin passed here includes the target anchor's own margin, except
                        // for the first widget, which uses only its own begin margin.
                        int finalStrength = widget == firstVisible && isChainPacked && widget.R[orientation] ? 5 : strength;
                        system.e(begin.i, begin.f.i, margin, finalStrength);
                    }
                    r0.d_2[] anchors = widget.P;
                    // For match-constraint widgets that are not gone, the call on `system.f`
                    // between the end and begin anchors with margin 0 is made only in wrap-content
                    // mode.
                    if (isWrapContent) {
                        if (widget.f0 != 8 && behaviours[orientation] == 3) {
                            system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5);
                        }
                        system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8);
                    }
                    r0.d_2 nextTarget = anchors[offset + 1].f;
                    r0.e_2 next;
                    if (nextTarget != null) {
                        next = nextTarget.d;
                        r0.d_2 backTarget = next.P[offset].f;
                        if (backTarget == null || backTarget.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // The last visible widget's end is tied to the last widget's end target only when
                // that target exists. An unpacked spread match widget against the container adds a
                // strength-5 call first, and a packed chain against the container adds a
                // strength-4 call.
                if (lastVisible != null) {
                    r0.d_2[] lastAnchors = last.P;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].f != null) {
                        r0.d_2 endAnchor = lastVisible.P[endIndex];
                        r0.d_2 endAnchorTarget;
                        if (lastVisible.o0[orientation] == 3 && lastVisible.t[orientation] == 0 && !isChainPacked && (endAnchorTarget = endAnchor.f).d == container) {
                            system.e(endAnchor.i, endAnchorTarget.i, -endAnchor.d(), 5);
                        } else if (isChainPacked) {
                            r0.d_2 packedTarget = endAnchor.f;
                            if (packedTarget.d == container) {
                                system.e(endAnchor.i, packedTarget.i, -endAnchor.d(), 4);
                            }
                        }
                        system.g(endAnchor.i, last.P[endIndex].f.i, -endAnchor.d(), 6);
                    }
                }
                // In wrap-content mode, the container's end is related to the last widget's end,
                // using that end's margin at strength 8.
                if (isWrapContent) {
                    int endIndex = offset + 1;
                    p0.h_2 containerEnd = containerAnchors[endIndex].i;
                    r0.d_2 lastEnd = last.P[endIndex];
                    system.f(containerEnd, lastEnd.i, lastEnd.d(), 8);
                }
                // Size sharing needs at least two weighted widgets. When negative weights appear
                // without non-negative ones, `totalWeights` becomes the match count `j`, because
                // each negative weight is treated as 1 below.
                ArrayList<r0.e_2> weighted = chain.h;
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        if (chain.n && !chain.p) {
                            totalWeights = chain.j;
                        }
                        r0.e_2 lastWeighted = null;
                        float lastWeight = 0.0f;
                        for (int weightedIndex = 0; weightedIndex < size; weightedIndex++) {
                            r0.e_2 match = weighted.get(weightedIndex);
                            float weight = match.j0[orientation];
                            r0.d_2[] matchAnchors = match.P;
                            // When weights are mixed (`p`), a negative-weight widget gets a
                            // zero-margin strength-4 call on `system.e` between its end and begin.
                            // It then takes no part in the ratio rows.
                            if (weight < 0.0f) {
                                if (chain.p) {
                                    system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                                    continue;
                                }
                                weight = 1.0f;
                            }
                            // A weight of 0 gives a zero-margin strength-8 call on `system.e`
                            // between end and begin instead of a ratio row. Such a widget also
                            // does not become `lastWeighted`.
                            if (weight == 0.0f) {
                                system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8);
                            } else {
                                if (lastWeighted != null) {
                                    r0.d_2[] previousAnchors = lastWeighted.P;
                                    p0.h_2 previousBegin = previousAnchors[offset].i;
                                    int endIndex = offset + 1;
                                    p0.h_2 previousEnd = previousAnchors[endIndex].i;
                                    p0.h_2 currentBegin = matchAnchors[offset].i;
                                    p0.h_2 currentEnd = matchAnchors[endIndex].i;
                                    p0.c_2 row = system.l();
                                    row.b = 0.0f;
                                    // Each row links the previous weighted widget to the current
                                    // one. It puts 1 on the previous begin and -1 on its end, and
                                    // `ratio` and `-ratio` on the current end and begin. The ratio
                                    // reduces to `lastWeight / weight`: weights 1 then 2 give 0.5.
                                    // Equal weights, or a `totalWeights` of 0, use plus and minus
                                    // 1 throughout.
                                    if (totalWeights != 0.0f && lastWeight != weight) {
                                        if (lastWeight == 0.0f) {
                                            row.d.c(previousBegin, 1.0f);
                                            row.d.c(previousEnd, -1.0f);
                                        } else if (weight == 0.0f) {
                                            row.d.c(currentBegin, 1.0f);
                                            row.d.c(currentEnd, -1.0f);
                                        } else {
                                            float ratio = lastWeight / totalWeights / (weight / totalWeights);
                                            row.d.c(previousBegin, 1.0f);
                                            row.d.c(previousEnd, -1.0f);
                                            row.d.c(currentEnd, ratio);
                                            row.d.c(currentBegin, -ratio);
                                        }
                                    } else {
                                        row.d.c(previousBegin, 1.0f);
                                        row.d.c(previousEnd, -1.0f);
                                        row.d.c(currentEnd, 1.0f);
                                        row.d.c(currentBegin, -1.0f);
                                    }
                                    system.c(row);
                                }
                                lastWeight = weight;
                                lastWeighted = match;
                            }
                        }
                    }
                }
                // A chain with one visible widget, or any packed chain, is handled as a single
                // block. Its first visible begin and last visible end go to `system.b` with the
                // head's bias (`c0` horizontally, `d0` vertically) at strength 7. This happens
                // only when both outer targets exist.
                if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                    r0.d_2 begin = first.P[offset];
                    r0.d_2[] lastAnchors = last.P;
                    int endIndex = offset + 1;
                    r0.d_2 end = lastAnchors[endIndex];
                    r0.d_2 beginTargetAnchor = begin.f;
                    p0.h_2 beginTarget;
                    if (beginTargetAnchor != null) {
                        beginTarget = beginTargetAnchor.i;
                    } else {
                        beginTarget = null;
                    }
                    r0.d_2 endTargetAnchor = end.f;
                    p0.h_2 endTarget;
                    if (endTargetAnchor != null) {
                        endTarget = endTargetAnchor.i;
                    } else {
                        endTarget = null;
                    }
                    r0.d_2 firstBegin = firstVisible.P[offset];
                    if (lastVisible != null) {
                        end = lastVisible.P[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias = orientation == 0 ? head.c0 : head.d0;
                        int beginMargin = firstBegin.d();
                        int endMargin = end.d();
                        system.b(firstBegin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisible != null) {
                    int matchCount = chain.j;
                    // Strength 8 is used only when every widget in the chain is a counted match
                    // widget: for example, 3 widgets with `j` equal to 3. Otherwise the strength
                    // is 5.
                    boolean applyFixedEquality = matchCount > 0 && chain.i == matchCount;
                    r0.e_2 previousVisible = firstVisible;
                    r0.e_2 next;
                    for (r0.e_2 current = previousVisible; current != null; current = next) {
                        // Skip over gone widgets to the next visible one
                        for (next = current.l0[orientation]; next != null && next.f0 == 8; next = next.l0[orientation]) {
                        }
                        if (next != null || current == lastVisible) {
                            r0.d_2[] currentAnchors = current.P;
                            r0.d_2 beginAnchor = currentAnchors[offset];
                            p0.h_2 begin = beginAnchor.i;
                            r0.d_2 beginTargetAnchor = beginAnchor.f;
                            p0.h_2 beginTarget;
                            if (beginTargetAnchor != null) {
                                beginTarget = beginTargetAnchor.i;
                            } else {
                                beginTarget = null;
                            }
                            // Between widgets, the begin target is the previous visible widget's
                            // end. The first visible widget instead uses the first widget's begin
                            // target, which may be null, in which case that widget gets no call.
                            if (previousVisible != current) {
                                beginTarget = previousVisible.P[offset + 1].i;
                            } else if (current == firstVisible) {
                                r0.d_2 firstTarget = first.P[offset].f;
                                if (firstTarget != null) {
                                    beginTarget = firstTarget.i;
                                } else {
                                    beginTarget = null;
                                }
                            }
                            int beginMargin = beginAnchor.d();
                            int endIndex = offset + 1;
                            int endMargin = currentAnchors[endIndex].d();
                            r0.d_2 nextAnchor;
                            p0.h_2 endTarget;
                            if (next != null) {
                                nextAnchor = next.P[offset];
                                endTarget = nextAnchor.i;
                            } else {
                                nextAnchor = last.P[endIndex].f;
                                if (nextAnchor != null) {
                                    endTarget = nextAnchor.i;
                                } else {
                                    endTarget = null;
                                }
                            }
                            p0.h_2 end = currentAnchors[endIndex].i;
                            if (nextAnchor != null) {
                                endMargin = nextAnchor.d() + endMargin;
                            }
                            // Inner gaps add both neighbours' margins. At the chain's ends, only
                            // the first visible widget's begin margin and the last visible
                            // widget's end margin are used, so the outer anchor's margin is not
                            // counted twice.
                            int margin = previousVisible.P[endIndex].d() + beginMargin;
                            if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                if (current == firstVisible) {
                                    margin = firstVisible.P[offset].d();
                                }
                                if (current == lastVisible) {
                                    endMargin = lastVisible.P[endIndex].d();
                                }
                                system.b(begin, beginTarget, margin, 0.5f, endTarget, end, endMargin, applyFixedEquality ? 8 : 5);
                            }
                        }
                        if (current.f0 != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    int matchCount = chain.j;
                    boolean applyFixedEquality = matchCount > 0 && chain.i == matchCount;
                    r0.e_2 current = firstVisible;
                    r0.e_2 previousVisible = current;
                    r0.e_2 next;
                    for (; current != null; current = next) {
                        // Skip over gone widgets to the next visible one
                        for (next = current.l0[orientation]; next != null && next.f0 == 8; next = next.l0[orientation]) {
                        }
                        // The ends are excluded here, and so is a widget with no visible
                        // successor. They are pinned by the calls after the loop.
                        if (current != firstVisible && current != lastVisible && next != null) {
                            if (next == lastVisible) {
                                next = null;
                            }
                            r0.d_2[] currentAnchors = current.P;
                            r0.d_2 beginAnchor = currentAnchors[offset];
                            p0.h_2 begin = beginAnchor.i;
                            r0.d_2[] previousAnchors = previousVisible.P;
                            int endIndex = offset + 1;
                            p0.h_2 beginTarget = previousAnchors[endIndex].i;
                            int beginMargin = beginAnchor.d();
                            int endMargin = currentAnchors[endIndex].d();
                            r0.d_2 nextAnchor;
                            p0.h_2 nextVariable;
                            p0.h_2 nextTargetVariable;
                            if (next != null) {
                                nextAnchor = next.P[offset];
                                nextVariable = nextAnchor.i;
                                r0.d_2 nextAnchorTarget = nextAnchor.f;
                                if (nextAnchorTarget != null) {
                                    nextTargetVariable = nextAnchorTarget.i;
                                } else {
                                    nextTargetVariable = null;
                                }
                            } else {
                                nextAnchor = lastVisible.P[offset];
                                if (nextAnchor != null) {
                                    nextVariable = nextAnchor.i;
                                } else {
                                    nextVariable = null;
                                }
                                nextTargetVariable = currentAnchors[endIndex].i;
                            }
                            int totalEndMargin = nextAnchor != null ? nextAnchor.d() + endMargin : endMargin;
                            int totalBeginMargin = previousVisible.P[endIndex].d() + beginMargin;
                            // Strength is 8 when every widget is a counted match widget, and 4
                            // otherwise. This is weaker than spread's 5 for interior widgets.
                            int strength = applyFixedEquality ? 8 : 4;
                            if (begin != null && beginTarget != null && nextVariable != null && nextTargetVariable != null) {
                                system.b(begin, beginTarget, totalBeginMargin, 0.5f, nextVariable, nextTargetVariable, totalEndMargin, strength);
                            }
                        }
                        if (current.f0 != 8) {
                            previousVisible = current;
                        }
                    }
                    // With two or more visible widgets, the first is tied to the chain's begin
                    // target and the last to its end target, each at strength 5. A single visible
                    // widget is centred between both targets instead, which requires both to
                    // exist.
                    r0.d_2 firstBegin = firstVisible.P[offset];
                    r0.d_2 beginTarget = first.P[offset].f;
                    // With spread-inside reached, `firstVisible` is non-null and so is
                    // `lastVisible`, since the first pass sets both whenever any widget is
                    // visible.
                    r0.d_2[] lastVisibleAnchors = lastVisible.P;
                    int endIndex = offset + 1;
                    r0.d_2 lastEnd = lastVisibleAnchors[endIndex];
                    r0.d_2 endTarget = last.P[endIndex].f;
                    if (beginTarget != null) {
                        if (firstVisible != lastVisible) {
                            system.e(firstBegin.i, beginTarget.i, firstBegin.d(), 5);
                        } else if (endTarget != null) {
                            system.b(firstBegin.i, beginTarget.i, firstBegin.d(), 0.5f, lastEnd.i, endTarget.i, lastEnd.d(), 5);
                        }
                    }
                    if (endTarget != null && firstVisible != lastVisible) {
                        system.e(lastEnd.i, endTarget.i, -lastEnd.d(), 5);
                    }
                }
                // For spread and spread-inside chains with more than one visible widget, one
                // further call with bias 0.5 at strength 5 spans the first visible begin to the
                // last widget's end target.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    r0.d_2[] firstAnchors = firstVisible.P;
                    r0.d_2 begin = firstAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    int endIndex = offset + 1;
                    r0.d_2 end = lastVisible.P[endIndex];
                    r0.d_2 beginTargetAnchor = begin.f;
                    p0.h_2 beginTarget;
                    if (beginTargetAnchor != null) {
                        beginTarget = beginTargetAnchor.i;
                    } else {
                        beginTarget = null;
                    }
                    r0.d_2 endTargetAnchor = end.f;
                    p0.h_2 endTarget = endTargetAnchor != null ? endTargetAnchor.i : null;
                    // When trailing widgets are gone, the end target is taken from the last widget
                    // in the chain rather than the last visible one.
                    if (last != lastVisible) {
                        r0.d_2 lastTarget = last.P[endIndex].f;
                        if (lastTarget != null) {
                            lastEndTarget = lastTarget.i;
                        }
                    } else {
                        lastEndTarget = endTarget;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstAnchors[endIndex];
                    }
                    if (beginTarget != null && lastEndTarget != null) {
                        int beginMargin = begin.d();
                        int endMargin = lastVisible.P[endIndex].d();
                        system.b(begin.i, beginTarget, beginMargin, 0.5f, lastEndTarget, end.i, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Resolves the drawable through `y2_2.d()` rather than calling the `Context` directly.
     */
    public static Drawable getDrawableCompat(Context context, int resId) {
        return y2_2.d().f(context, resId);
    }

    public abstract void linkNodes(o0.g_2 node, o0.g_2 next);

    public abstract void recordOwner(o0.g_2 node, Thread thread);

    /**
     * Cache for `isPerfLogcatEnabled`. It stays null until a metadata read succeeds and is then
     * never refreshed.
     */
    public static Boolean firebaseLogcatEnabled;

    /**
     * The third constructor argument numbers these seven ranges 0 through 6 in declaration order.
     */
    public static final i3.h_2 versionRange1To2 = new i3.h_2(1, 2, 0);
    public static final i3.h_2 versionRange3To4 = new i3.h_2(3, 4, 1);
    public static final i3.h_2 versionRange4To5 = new i3.h_2(4, 5, 2);
    public static final i3.h_2 versionRange6To7 = new i3.h_2(6, 7, 3);
    public static final i3.h_2 versionRange7To8 = new i3.h_2(7, 8, 4);
    public static final i3.h_2 versionRange8To9 = new i3.h_2(8, 9, 5);
    public static final i3.h_2 versionRange11To12 = new i3.h_2(11, 12, 6);
    /**
     * Each tag is three ASCII digit characters followed by a zero byte.
     */
    public static final byte[] versionTag015 = {'0', '1', '5', 0};
    public static final byte[] versionTag010 = {'0', '1', '0', 0};
    public static final byte[] versionTag009 = {'0', '0', '9', 0};
    public static final byte[] versionTag005 = {'0', '0', '5', 0};
    public static final byte[] versionTag001 = {'0', '0', '1', 0};
    public static final byte[] otherVersionTag001 = {'0', '0', '1', 0};
    public static final byte[] otherVersionTag002 = {'0', '0', '2', 0};
    public static final u.b_2 statusNone = new u.b_2("NONE", 4);
    public static final u.b_2 statusPending = new u.b_2("PENDING", 4);
    public static final u.b_2 statusUndefined = new u.b_2("UNDEFINED", 4);
    public static final u.b_2 statusReusableClaimed = new u.b_2("REUSABLE_CLAIMED", 4);

    public static UiModeManager uiModeManager;

    /**
     * Returns the billing result paired with a code. The code is 1 on success, 54 for a null
     * bundle, 23 for a non-zero response, 55 for a missing key, and 56, 57 and 58 for null item,
     * purchase and signature lists. Each failure logs under the "BillingClient" tag and uses
     * `d0_2.j`, except the response-code failure.
     */
    public static f.i_2 parsePurchaseBundle(Bundle bundle, String str) {
        i4.g_2 errorResult = d0_2.j;
        if (bundle == null) {
            zzb.zzk("BillingClient", String.format("%s got null owned items list", str));
            return new f.i_2(errorResult, 54);
        }
        // The bundle's own response code and debug message are read before anything else. Only
        // this failure path returns them to the caller, together with code 23.
        int responseCode = zzb.zzb(bundle, "BillingClient");
        String debugMessage = zzb.zzg(bundle, "BillingClient");
        i4.g_2 billingResult = new i4.g_2();
        billingResult.a_5 = responseCode;
        billingResult.b = debugMessage;
        if (responseCode != 0) {
            zzb.zzk("BillingClient", String.format("%s failed. Response code: %s", str, Integer.valueOf(responseCode)));
            return new f.i_2(billingResult, 23);
        }
        // All three list keys must be present. A key that is present but maps to null passes this
        // check and is caught by the null checks that follow.
        if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST") || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            zzb.zzk("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", str));
            return new f.i_2(errorResult, 55);
        }
        ArrayList<String> stringArrayList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        ArrayList<String> stringArrayList2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> stringArrayList3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (stringArrayList == null) {
            zzb.zzk("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", str));
            return new f.i_2(errorResult, 56);
        }
        if (stringArrayList2 == null) {
            zzb.zzk("BillingClient", String.format("Bundle returned from %s contains null purchases list.", str));
            return new f.i_2(errorResult, 57);
        }
        // Success requires all three lists to be non-null and returns `d0_2.k`. The lists
        // themselves are not returned and are not checked for matching lengths.
        if (stringArrayList3 != null) {
            return new f.i_2(d0_2.k, 1);
        }
        zzb.zzk("BillingClient", String.format("Bundle returned from %s contains null signatures list.", str));
        return new f.i_2(errorResult, 58);
    }
}
