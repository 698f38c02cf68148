/*
 * Forwards the outcome of one task to the stored remote config manager: a success value, cast to
 * Boolean, goes to RemoteConfigManager.a, and a failure exception goes to RemoteConfigManager.b.
 */
package perf.config;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigResultListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigResultListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public final void onFailure(Exception exc) {
        RemoteConfigManager.b(this.manager, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        RemoteConfigManager.a(this.manager, (Boolean) obj);
    }
}
