/*
 * Wraps any cause in a RuntimeException that carries one fixed message.
 */
package app.reward;

public final class UnexpectedCodeException extends RuntimeException {
    public UnexpectedCodeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
