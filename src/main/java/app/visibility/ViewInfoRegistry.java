/*
 * Keeps ViewInfo records and finds one by view identity.
 */
package app.visibility;

import android.view.View;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ViewInfoRegistry
{
    public static final int defaultMode;

    public final ArrayList<ViewInfo> viewInfos = new ArrayList<ViewInfo>();

    static
    {
        defaultMode = 0;
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }

    /**
     * A linear scan using ==, so it returns the first record whose held view is this exact object,
     * or null when none matches.
     */
    public final ViewInfo findInfo(View view)
    {
        for (ViewInfo viewInfo : viewInfos)
        {
            if (viewInfo.viewHolder.get() == view)
                return viewInfo;
        }

        return null;
    }
}
