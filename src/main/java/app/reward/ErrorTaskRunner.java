package app.reward;

/**
 * Kind 0 hands an I/O or parse failure to its request's callback, with code -1.
 */
public final class ErrorTaskRunner implements Runnable {
    public final int kind;
    public final JsonObjectRequest request;
    public final Exception error;

    public ErrorTaskRunner(JsonObjectRequest request, Exception error, int kind) {
        this.kind = kind;
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        if (request.listener != null) {
            request.listener.onError(-1, error.getMessage());
        }
    }
}
