package com.renretro.dorneren.event

/**
 * Posted on the default EventBus when a desktop pet is closed elsewhere; the pets-detail page in
 * front then shows its pet as closed.
 */
class PetsCloseEvent
