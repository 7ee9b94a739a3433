package app.dorneren.async

/**
 * Posted on the default EventBus when the desktop pet [petId] is opened ([isOpened] true) or
 * closed, so screens showing that pet can follow.
 */
class PetStateEvent(val petId: String, val isOpened: Boolean)
