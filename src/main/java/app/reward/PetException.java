/*
 * Checked exception carrying only a message.
 */
package app.reward;

public final class PetException extends Exception {

    public PetException(String str) {
        super(str);
    }
}
