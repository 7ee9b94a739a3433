/*
 * Runnable that delivers one stored result code to a callback, with the kind of callback fixed by
 * the constructor that built it.
 */
package app.reward;

public final class CallbackRunnable implements Runnable {
    /**
     * 0 means a JsonObjectRequest error callback and 1 means a ResultHandler.Listener result.
     */
    public final int kind;

    public final int code;
    public final Object target;

    public CallbackRunnable(JsonObjectRequest target, int code) {
        this.kind = 0;

        this.target = target;
        this.code = code;
    }

    public CallbackRunnable(int code, ResultHandler.Listener target) {
        this.kind = 1;

        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((JsonObjectRequest) this.target).listener.onError(this.code, "Network Error");
                break;
            }
            default: {
                int finalCode = this.code;
                ResultHandler.Listener target = (ResultHandler.Listener) this.target;
                // Negative codes pass through unchanged and every other code becomes 0, e.g. -3
                // gives onResult(-3) and 5 gives onResult(0); a null listener is skipped.
                if (finalCode < 0) {
                    if (target != null) target.onResult(finalCode);
                } else {
                    if (target != null) target.onResult(0);
                }

                break;
            }
        }
    }

}
