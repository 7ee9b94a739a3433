/*
 * Unchecked exception that carries a message and, in the second form, the cause it wraps.
 */
package app.reward;

public class PetRuntimeException extends RuntimeException {
    public PetRuntimeException(String message) {
        super(message);
    }

    public PetRuntimeException(String message, Throwable ex) {
        super(message, ex);
    }
}
