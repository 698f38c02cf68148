/*
 * Provider whose get delegates to the volatile provider field, which starts as ONE_HANDLER. The
 * handler field starts as the mode-0 TaskCallbacks.
 */
package app.util;

import inject.Provider;

public final class LazyHandlerHolder implements Provider {

    public static final TaskCallbacks ZERO_HANDLER = new TaskCallbacks(0);
    public static final OneHandler ONE_HANDLER = new OneHandler(1);

    public TaskCallbacks handler;
    public volatile Provider provider;

    public LazyHandlerHolder() {
        handler = ZERO_HANDLER;
        provider = ONE_HANDLER;
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
