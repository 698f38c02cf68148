package contexts;

import android.app.Application;

/**
 * Holds the Application for the view model's file work (listing, moving and deleting media).
 */
public final class HostContext {

    public final Application application;

    public HostContext(Application application) {
        this.application = application;
    }
}
