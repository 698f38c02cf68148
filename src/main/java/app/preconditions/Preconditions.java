package app.preconditions;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Argument checks of the type classes, as Gson's $Gson$Preconditions makes them.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        $Gson$Preconditions.checkArgument(condition);
    }
}
