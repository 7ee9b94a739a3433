package app.dorneren.async;

/**
 * Handed to the volume observer of the first bundled copy (SdkInitializer mode 0).
 */
public final class SessionDelegate {
}
