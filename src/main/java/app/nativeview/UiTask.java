/*
 * Base AsyncTask for the nativeview tasks. The background result is cast to String and passed to
 * deliver, which, when a TaskQueue is set, clears its current task and starts the next.
 */
package app.nativeview;

import android.os.AsyncTask;

import crashlytics.ResponseHandler2;

import tasks.TaskQueue;

public abstract class UiTask extends AsyncTask {
    public final ResponseHandler2 request;
    /**
     * When null, deliver does nothing and no next task is started.
     */
    public TaskQueue callback;

    public UiTask(ResponseHandler2 request) {
        this.request = request;
    }

    @Override
    public void onPostExecute(Object payload) {
        deliver((String) payload);
    }

    public void deliver(String payload) {
        TaskQueue callback = this.callback;
        if (callback != null) {
            // this task is finished, let the queue start the next one
            callback.current = null;
            callback.runNext();
        }

    }
}
