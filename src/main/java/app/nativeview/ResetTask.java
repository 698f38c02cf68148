/*
 * Clears the request's payload in the background and returns null, so delivery only advances the
 * task queue.
 */
package app.nativeview;

import crashlytics.ResponseHandler2;

public final class ResetTask extends UiTask {
    public ResetTask(ResponseHandler2 request) {
        super(request);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        request.setPayload((Object)null);
        return null;
    }
}
