package app.session;

/** A resource that a ResourceGuard stops: the flag is set under the resource's lock, then the resource is told. */
public abstract class Resource {
    public boolean stopped;

    public abstract void onStateChanged();
}
