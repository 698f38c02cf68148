/*
 * Unchecked Android runtime exception that carries only a message, with no cause.
 */
package app.util;

import android.util.AndroidRuntimeException;

public final class FragmentStateException extends AndroidRuntimeException {
    public FragmentStateException(String message) {
        super(message);
    }
}
