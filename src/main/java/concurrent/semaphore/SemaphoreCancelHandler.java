/*
 * A cancellation callback tied to one semaphore and one waiter, with its behaviour chosen by kind.
 * invoke casts its argument to Throwable, runs onCancellation and returns Unit. onCancellation
 * always calls release with the waiter's token: kind 0 does so directly, while any other kind
 * first stores that token in the semaphore's owner field through OWNER_UPDATER.
 */
package concurrent.semaphore;

import functions.UnaryFunction;

import lambdas.Lambda;

import lang.Unit;

public final class SemaphoreCancelHandler extends Lambda implements UnaryFunction {
    public final int kind;
    public final SemaphoreImpl semaphore;
    public final SemaphoreResumeWrapper waiter;

    public final void onCancellation(Throwable th) {
        int i = this.kind;
        SemaphoreImpl semaphore = this.semaphore;
        SemaphoreResumeWrapper semaphoreResumeWrapper = this.waiter;
        switch (i) {
            case 0:
                semaphore.release(semaphoreResumeWrapper.token);
                return;
            default:
                SemaphoreImpl.OWNER_UPDATER.set(semaphore, semaphoreResumeWrapper.token);
                semaphore.release(semaphoreResumeWrapper.token);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onCancellation(th);
                return unit;
            default:
                onCancellation(th);
                return unit;
        }
    }

    public SemaphoreCancelHandler(SemaphoreImpl semaphoreImpl, SemaphoreResumeWrapper semaphoreResumeWrapper, int i) {
        // Arity 1 matches the single-argument invoke.
        super((int) 1);
        this.kind = i;
        this.semaphore = semaphoreImpl;
        this.waiter = semaphoreResumeWrapper;
    }
}
