/*
 * AsyncTask base that holds a request handler and, after the background work, passes the result
 * string to dismissProgress. When a SessionDataTask is attached, dismissProgress clears its
 * currentTask and calls startNext.
 */
package tasks;

import android.os.AsyncTask;

import queue.SessionDataTask;

import crashlytics.ResponseHandler2;

public abstract class BaseTask extends AsyncTask {

    public SessionDataTask progress;

    public final ResponseHandler2 request;

    public BaseTask(ResponseHandler2 request) {
        this.request = request;
    }

    public void dismissProgress(String json) {

        if (progress != null) {
            // Clear the finished task and let the queue start the next one.
            progress.currentTask = null;
            progress.startNext();
        }
    }

    @Override
    public void onPostExecute(Object json) {
        // Casts the background result to String, so subclasses must return a String or null.
        dismissProgress((String) json);
    }
}
