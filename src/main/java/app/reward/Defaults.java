package app.reward;

/**
 * Holds the shared default instance.
 */
public interface Defaults {

    /**
     * Interface fields are implicitly static and final, so one BasicDefaults instance is shared
     * everywhere.
     */
    Defaults DEFAULT = new BasicDefaults();

}
