package app.dorneren.async

/**
 * How a floating window settles after it is released: moved by the pet's physics (sticks to the
 * side it was dropped on, or is flung), or stays where it was dropped. PetTouchController tells
 * them apart by ordinal, physics first.
 */
enum class FloatSidePattern {
    PHYSICS,
    DEFAULT,
}
