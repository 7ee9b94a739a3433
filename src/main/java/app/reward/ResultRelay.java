package app.reward;

/**
 * Relays a success/code result to a callback.
 */
public final class ResultRelay {

  private ResultRelay() {
  }

  public interface Callback {
    void onResult(boolean success, int code, String message);
  }
}
