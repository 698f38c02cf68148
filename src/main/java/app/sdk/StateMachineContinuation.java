package app.sdk;

import bc.c_2;

import zb.Continuation2;

/**
 * Keeps the label and result across suspension. Each resume re-enters process() with this same
 * object.
 */
public final class StateMachineContinuation extends c_2 {
  public int label;

  public Object result;

  public final StateMachine stateMachine;

  public StateMachineContinuation(StateMachine stateMachine, Continuation2 continuation) {
    super(continuation);
    this.stateMachine = stateMachine;
  }

  // Sets the high bit of the label so the state machine knows it is resuming.
  @Override
  public final Object j(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    value = this.stateMachine.process(this);
    return value;
  }
}
