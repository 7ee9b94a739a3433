package app.reward

/**
 * The pet's state as the PET_STATES window shows it. No one fills it in this version, so a
 * config's states stays null.
 */
class PetStates
