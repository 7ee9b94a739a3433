package app.dorneren.async;

/**
 * Six named network conditions, from none required to particular connection kinds.
 */
public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;
}
