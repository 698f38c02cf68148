/*
 * Wraps a CancellableContinuationImpl for a semaphore waiter, forwarding cancellation, resumption,
 * context and completion calls straight to it. The only added logic is in tryResume. There it
 * replaces the caller's cancellation handler with a SemaphoreCancelHandler of kind 1. When the
 * delegate accepts the resume, it then records token as the semaphore's owner through
 * OWNER_UPDATER.
 */
package concurrent.semaphore;

import contexts.CoroutineContext;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;
import coroutines.Dispatcher;
import coroutines.Waiter;

import functions.UnaryFunction;

import lang.Unit;

import markers.ResumeToken;

import segments.Segment;

public final class SemaphoreResumeWrapper implements CancellableContinuation, Waiter {
    public final CancellableContinuationImpl delegate;
    public final SemaphoreImpl semaphore;
    /**
     * Written as owner after a successful tryResume and passed to release on cancellation; it is
     * final and null, so null is what gets written and released.
     */
    public final Object token = null;

    @Override
    public final ResumeToken tryResume(Object obj, UnaryFunction onCancellation) {
        Unit unit = (Unit) obj;
        SemaphoreImpl semaphoreImpl = this.semaphore;
        // The onCancellation argument is ignored; the handler built here sets the owner and
        // releases if the resumed waiter is later cancelled.
        ResumeToken resumeToken = this.delegate.tryResume(unit, new SemaphoreCancelHandler(semaphoreImpl, this, 1));
        if (resumeToken != null) {
            SemaphoreImpl.OWNER_UPDATER.set(semaphoreImpl, this.token);
        }
        return resumeToken;
    }

    public SemaphoreResumeWrapper(SemaphoreImpl semaphoreImpl, CancellableContinuationImpl continuation) {
        this.semaphore = semaphoreImpl;
        this.delegate = continuation;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int i) {
        this.delegate.invokeOnCancellation(segment, i);
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public final void resumeUndispatched(Dispatcher dispatcher) {
        this.delegate.resumeUndispatched(dispatcher);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
