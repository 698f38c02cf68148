/*
 * An input filter that rejects an insertion when the whole inserted text appears as a substring of
 * its fixed set of special characters.
 */
package app.dashboard;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class SpecialCharFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        if (charSequence == null)
            return null;

        String specialChars = "~#^|$%&*!.,";
        // The check is containment of the inserted text in specialChars, not the reverse. Typing
        // "#" or pasting "#^" returns "" and is dropped, while pasting "a#" is not a substring and
        // is kept. Returning null keeps the input as typed.
        if (StringsKt.contains(specialChars, "" + charSequence, false))
            return "";

        return null;
    }
}
