/*
 * Attaches one throwable to another as suppressed by calling the reflected Throwable.addSuppressed
 * from SuppressedMethodFinder. It does nothing when that lookup found no method. It also supplies
 * a Random.
 */
package support.suppress;

import java.lang.reflect.Method;

import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;

public class SuppressStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = SuppressedMethodFinder.addSuppressedMethod;
            // When no method was found, the exception is dropped rather than attached.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown as the same object, including a null-argument
            // NullPointerException.
            throw sneakyThrow(thrown);
        }
    }

    public Random createStrategy() {
        // Returns a new instance on each call.
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
