package app.reward

/**
 * How a desktop pet moves by itself: a jump (also the fall to the bottom), a climb along a side
 * edge, or a walk along the bottom edge. The order is the one PetTouchController switches on.
 */
enum class MoveType {
    JUMP,
    CLIMB,
    WALK,
}
