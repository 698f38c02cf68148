package app.util;

import androidx.fragment.app.x_2;

/**
 * Carries only a message. No cause is passed to the parent.
 */
public final class FragmentStateException extends x_2 {
    public FragmentStateException(String message) {
        super(message);
    }
}
