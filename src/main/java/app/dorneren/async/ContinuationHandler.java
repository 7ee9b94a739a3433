/*
 * Completion node that reacts to a finished job in one of two ways, chosen by kind. Kind 0 passes
 * the cause to a Function1 delegate. Any other kind resumes a ResumableContinuation delegate with
 * the job's final state. invoke casts its argument to Throwable, sends it through handleException
 * and returns Unit.
 */
package app.dorneren.async;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class ContinuationHandler extends CompletionNode {

  // selects how the delegate is notified
  public final int kind;
  public final Object delegate;

  public ContinuationHandler(Object delegate, int kind){
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public Object invoke(Object cause) {
    switch (kind) {
      case 0:
        handleException((Throwable) cause);
      break;
      default:
        handleException((Throwable) cause);
        break;
    }
    return Unit.INSTANCE;
  }

  @Override
  public void handleException(Throwable cause) {
    switch (kind) {
      case 0: {
        Function1 callback = (Function1) delegate;
        callback.invoke(cause);
      } break;
      default: {
        Object state = getJob().getState();
        // A failed state resumes the continuation with a failure result wrapping its cause; any
        // other state is unwrapped and passed on as the result value.
        if (state instanceof FailedState) {
          Throwable e = ((FailedState) state).cause;
          ((ResumableContinuation) delegate).resumeWith(ResultKt.createFailure(e));
        } else {
          ((ResumableContinuation) delegate).resumeWith(StackTraceTrimmer.unwrap(state));
        }
      } break;
    }
  }
}
