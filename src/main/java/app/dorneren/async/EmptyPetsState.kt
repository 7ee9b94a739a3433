package app.dorneren.async

/**
 * Marker for the Pets tab's state with no pet shown; it carries no data.
 */
object EmptyPetsState
