/*
 * Background task that clears the request handler's payload by passing null and returns null.
 */
package tasks;

import crashlytics.ResponseHandler2;

public final class ResetTask extends BaseTask {

    public ResetTask(ResponseHandler2 request) {
        super(request);
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        request.setPayload(null);
        return null;
    }
}
