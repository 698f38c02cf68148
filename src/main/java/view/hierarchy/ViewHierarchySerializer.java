/*
 * Contract for describing a view as JSON: one method returns an object, the other fills a given
 * one using a listener and two flags.
 */
package view.hierarchy;

import android.view.View;

import org.json.JSONObject;

public interface ViewHierarchySerializer {
    JSONObject getViewData(View view);

    void populateViewData(View view, JSONObject data, BannerListener listener, boolean flag, boolean secondFlag);
}
