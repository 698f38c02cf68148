/*
 * Bundles twelve two-argument functions in one class, picked by the kind given at construction,
 * and each public constant holds one shared instance. invoke switches on kind and casts both
 * arguments to the types that kind expects. It then either answers directly or hands off to
 * foldContext (kinds 3 and 4) or test (kinds 10 and 11). Arguments of another type make the casts
 * throw ClassCastException. The only field is kind, so the constants carry no other state.
 */
package app.functions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import q.s0_2;

import qc.e1_2;

import app.functions.o_2;
import app.functions.p_2;

public final class FactoryLambda extends Lambda implements Function2 {

    /**
     * Picks the branch in invoke, foldContext and test. Values outside 0 to 11 fall to the default
     * branches, which act like kind 11 in invoke.
     */
    public final int kind;
    public static final FactoryLambda UNDELIVERED_UPDATE = new FactoryLambda(0);
    public static final FactoryLambda NEWEST_FIRST = new FactoryLambda(1);
    public static final FactoryLambda CONTEXT_TO_STRING = new FactoryLambda(2);
    public static final FactoryLambda CONTEXT_PLUS = new FactoryLambda(3);
    public static final FactoryLambda CONTEXT_COMBINE = new FactoryLambda(4);
    public static final FactoryLambda KEEP_FLAG = new FactoryLambda(5);
    public static final FactoryLambda COUNT_ELEMENTS = new FactoryLambda(6);
    public static final FactoryLambda KEEP_ACCUMULATOR = new FactoryLambda(7);
    public static final FactoryLambda RESET_ACCUMULATOR = new FactoryLambda(8);
    public static final FactoryLambda KEEP_STATE = new FactoryLambda(9);
    public static final FactoryLambda SERIALIZER_FOR_CLASS = new FactoryLambda(10);
    public static final FactoryLambda NULLABLE_SERIALIZER_FOR_CLASS = new FactoryLambda(11);

    public FactoryLambda(int kind) {
        // Arity 2 marks this as a two-argument Kotlin function.
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        switch(kind) {
            case 4: {
                zb.h_2 acc = (zb.h_2) obj;
                return this.foldContext((zb.f_2) obj2, acc);
            }
            case 5: {
                boolean booleanValue = (Boolean) obj;
                zb.f_2 element = (zb.f_2) obj2;
                // Returns the accumulated flag unchanged, so a fold with this kind yields its
                // initial value.
                return booleanValue;
            }
            case 6: {
                int intValue = ((Number) obj).intValue();
                zb.f_2 element = (zb.f_2) obj2;
                // Adds one per element whatever it holds, so folding three elements from 0 gives
                // 3.
                return intValue + 1;
            }
            case 7: {
                zb.f_2 element = (zb.f_2) obj2;
                return obj;
            }
            case 8: {
                // The accumulator is passed to c_2.u before the element is cast, and the result is
                // always null.
                com.mbridge.msdk.d.c_2.u(obj);
                zb.f_2 element = (zb.f_2) obj2;
                return null;
            }
            case 9: {
                vc.b0_2 state = (vc.b0_2) obj;
                zb.f_2 element = (zb.f_2) obj2;
                return state;
            }
            case 3: {
                zb.h_2 acc = (zb.h_2) obj;
                return this.foldContext((zb.f_2) obj2, acc);
            }
            case 10: {
                return this.test((mc.b_2) obj, (List) obj2);
            }
            case 2: {
                String acc = (String)obj;
                zb.f_2 element = (zb.f_2)obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                if(acc.length() == 0) {
                    z = true;
                }
                else {
                    z = false;
                }
                // Starting from an empty string, elements A then B give "A" and then "A, B".
                return z ? element.toString() : acc + ", " + element;
            }
            case 1: {
                long lastModified = ((File)obj2).lastModified();
                long lastModified1 = ((File)obj).lastModified();
                // Compares the second file's time against the first, reversing natural order. With
                // obj at 200 and obj2 at 100 the result is -1, so the newer file sorts first.
                return lastModified < lastModified1 ? -1 : (lastModified == lastModified1 ? 0 : 1);
            }
            default: {
                return this.test((mc.b_2) obj, (List) obj2);
            }
            case 0: {
                p_2 msg = (p_2)obj;
                Throwable throwable = (Throwable)obj2;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Only o_2 messages are handled. Any other message is ignored and Unit is
                // returned.
                if(msg instanceof o_2) {
                    if(throwable == null) {
                        // A null cause is replaced here, so the end signal always carries a
                        // non-null cause.
                        throwable = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    e1_2 channel = (qc.o_2) ((o_2)msg).b;
                    qc.q_2 endSignal = new qc.q_2(false, throwable);
                    Object result;
                    // Repeats only while Y returns l7.f_2.g and that value is neither e_3 nor f.
                    // Any other result ends the loop.
                    do {
                        result = channel.Y(channel.J(), endSignal);
                    } while(result != l7.f_2.e_3 && result != l7.f_2.f && result == l7.f_2.g);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final zb.h_2 foldContext(zb.f_2 element, zb.h_2 acc) {
        switch(kind) {
            case 3: {
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removes any element under the new element's key, so the new one replaces it
                // rather than appearing twice.
                zb.h_2 removed = acc.p(element.getKey());
                zb.i_2 emptyContextElement = zb.i_2.a;
                // If nothing else remains, the element alone is the result.
                if(removed == emptyContextElement) {
                    return element;
                }
                // The interceptor element is moved to the end of the combined context.
                s0_2 key = s0_2.h;
                zb.e_2 elem = (zb.e_2) removed.k(key);
                if(elem == null) {
                    return new zb.c_2(element, removed);
                }
                // The s0_2.h element is taken out of the rest so it appears only once in the
                // rebuilt chain.
                zb.h_2 removed2 = removed.p(key);
                if(removed2 == emptyContextElement) {
                    return new zb.c_2(elem, element);
                }
                return new zb.c_2(elem, new zb.c_2(element, removed2));
            }
            default: {
                // Kind 4 and any other kind delegate straight to acc.e.
                return acc.e(element);
            }
        }
    }

    public final ad.c_2 test(mc.b_2 kClass, List list) {
        switch(kind) {
            case 10: {
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                // Builds one serializer per type argument. checkNotNull throws
                // NullPointerException if a0 returns null.
                ArrayList serializers = com.bumptech.glide.d_2.a0(gd.b_2.a, list, true);
                Intrinsics.checkNotNull(serializers);
                return com.bumptech.glide.d_2.R(kClass, list, serializers);
            }
            default: {
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                ArrayList serializers2 = com.bumptech.glide.d_2.a0(gd.b_2.a, list, true);
                Intrinsics.checkNotNull(serializers2);
                ad.c_2 serializer = com.bumptech.glide.d_2.R(kClass, list, serializers2);
                // A null from R is returned as null, and any other serializer is wrapped by
                // b7.b_2.h0.
                if(serializer != null) {
                    return b7.b_2.h0(serializer);
                }
                return null;
            }
        }
    }

}
