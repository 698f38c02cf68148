package app.sdk;

/** A suspend function's body, re-entered with its continuation on each resume. */
public interface StateMachine {
    Object process(StateMachineContinuation continuation);
}
