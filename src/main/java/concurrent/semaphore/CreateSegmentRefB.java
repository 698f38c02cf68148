/*
 * A two-argument function object for createSegment, reached through its INSTANCE singleton. apply
 * reads the first argument as a Number's long value and the second as a SemaphoreSegment, then
 * constructs and returns a fresh SemaphoreSegment from them, passing 0 last.
 */
package concurrent.semaphore;

import functions.CoroutineFunction;

import lambdas.FunctionReference;

public final class CreateSegmentRefB extends FunctionReference implements CoroutineFunction {
    public static final CreateSegmentRefB INSTANCE = new CreateSegmentRefB();

    public CreateSegmentRefB() {
        super(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        int i = SemaphoreConstants.SEGMENT_SIZE;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }
}
