/*
 * Unchecked exception carrying a message and its underlying cause.
 */
package app.reward;

public final class ViewBindingException extends RuntimeException {
    public ViewBindingException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
