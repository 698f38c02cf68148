package app.dashboard;

import android.text.InputFilter;
import android.text.Spanned;

import oc.j_2;

public final class SpecialCharFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the typed text unchanged, so a null source passes through.
        if (charSequence == null)
            return null;

        String specialChars = "~#^|$%&*!.,";
        // Returning an empty string drops the inserted text entirely.
        if (j_2.t0(specialChars, "" + charSequence))
            return "";

        return null;
    }
}
