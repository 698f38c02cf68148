/*
 * Sets the Resource's stopped flag while holding the resource's own monitor, then calls
 * onStateChanged after that lock is released.
 */
package app.session;

public final class ResourceGuard {
    public final Resource r;

    public ResourceGuard(Resource resource) {
        this.r = resource;
    }

    public final void stop() {
        Resource resource = this.r;
        synchronized (resource) {
            resource.stopped = true;
        }
        this.r.onStateChanged();
    }
}
