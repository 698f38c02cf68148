/*
 * A two-argument function object referring to createSegment, shared through INSTANCE. apply
 * unboxes its first argument to a long id, casts the second to SemaphoreSegment, and returns a new
 * SemaphoreSegment built from that id and segment with 0 as the third argument.
 */
package concurrent.semaphore;

import functions.CoroutineFunction;

import lambdas.FunctionReference;

public final class CreateSegmentRefA extends FunctionReference implements CoroutineFunction {
    public static final CreateSegmentRefA INSTANCE = new CreateSegmentRefA();

    public CreateSegmentRefA() {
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
