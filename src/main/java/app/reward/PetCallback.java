package app.reward;

/**
 * Marker interface with no members of its own.
 */
public interface PetCallback extends BaseCallback {
}
