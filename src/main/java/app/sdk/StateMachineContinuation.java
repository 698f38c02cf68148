package app.sdk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Keeps the label and result across suspension. Each resume re-enters process() with this same
 * object.
 */
public final class StateMachineContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final StateMachine stateMachine;

  public StateMachineContinuation(StateMachine stateMachine, Continuation continuation) {
    super(continuation);
    this.stateMachine = stateMachine;
  }

  // Sets the high bit of the label so the state machine knows it is resuming.
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    value = this.stateMachine.process(this);
    return value;
  }
}
