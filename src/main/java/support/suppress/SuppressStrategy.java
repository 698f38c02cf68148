package support.suppress;

import java.lang.reflect.Method;

import jc.d_2;
import f6.a_2;

public class SuppressStrategy {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            a_2.i(cause, "cause");
            a_2.i(exception, "exception");
            Method method = SuppressedMethodFinder.addSuppressedMethod;
            // When no method was found, the call does nothing.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Anything thrown is rethrown unchanged, including the exception from invoke, without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    public d_2 createStrategy() {
        return new jc.b_2();
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
