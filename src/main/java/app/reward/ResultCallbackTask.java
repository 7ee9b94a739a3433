package app.reward;

/**
 * Hands a result to {@link ResultRelay.Callback} when run; the message is not carried.
 */
public final class ResultCallbackTask implements Runnable {

  public final boolean success;
  public final int code;
  public final ResultRelay.Callback callback;

  public ResultCallbackTask(boolean success, int code, ResultRelay.Callback callback) {
    this.success = success;
    this.code = code;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.onResult(success, code, null);
  }
}
