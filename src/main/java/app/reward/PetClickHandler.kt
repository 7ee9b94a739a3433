package app.reward

/**
 * The listener a pets category page gives its PetAdapter. It only carries the page: a tap on a
 * pet (ClickListener, idx 0) reads it to open the pet's details or to ask for login.
 */
internal class PetClickHandler(val fragment: PetsCategoryFragment) : PetAdapter.PetClickListener
