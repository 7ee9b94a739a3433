/*
 * IllegalStateException subtype carrying only a message, with no extra fields.
 */
package app.reward;

public final class PetStateException extends IllegalStateException {

  public PetStateException(String message) {
    super(message);
  }
}
