package app.dorneren.async;

/**
 * The session manager's clock of the first bundled copy (SdkInitializer mode 0); set up with it
 * and checked to be there.
 */
public final class Checks {
}
