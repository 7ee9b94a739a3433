package app.dorneren.async

/**
 * How a floating window settles after it is released: stays where it was dropped, or is moved
 * by the pet's physics (falls to the bottom and sticks to the nearer side).
 */
enum class FloatSidePattern {
    DEFAULT,
    PHYSICS,
}
