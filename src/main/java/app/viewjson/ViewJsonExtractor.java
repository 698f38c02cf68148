package app.viewjson;

import android.view.View;

import org.json.JSONObject;

/**
 * Captures the state of Android views as JSON.
 */
public interface ViewJsonExtractor {

    /**
     * Extracts the JSON representation of the View.
     * @param v The view in question.
     * @return A JSON encoding of the state of the view provided.
     */
    public JSONObject extractJson(View v);

    /**
     * Fill the provided JSON object with the view's state
     * @param v The view in question.
     * @param json the json to be filled.
     * @param recursive True if the view should be recursed over.
     * @param extractProps True if the view's properties should be read.
     */
    public void fillJson(View v, JSONObject json, ViewEventListener eventListener, boolean recursive, boolean extractProps);
}
