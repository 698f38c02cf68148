/*
 * Holds a public, mutable, untyped list of entries, empty when created.
 */
package app.foreground;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class NameList {
    public final ArrayList entries = new ArrayList();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
