/*
 * A ClassCastException that carries a caller-supplied message and adds nothing else.
 */
package app.reward;

public class ClassCastMessageException extends ClassCastException {

    public ClassCastMessageException(final String message) {
        super(message);
    }
}
