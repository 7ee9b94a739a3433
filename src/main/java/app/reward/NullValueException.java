/*
 * NullPointerException subtype that can be thrown with or without a message.
 */
package app.reward;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
