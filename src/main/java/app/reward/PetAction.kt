package app.reward

/**
 * The pet's animations. actionName is the folder under <pet>/<skin>/ that holds the frames;
 * CLICK, EXPRESSION and POSE are groups with one subfolder per variant, and CRY and SLEEP are
 * variants inside expression. PetAssets picks the groups by ordinal (4, 6 and 11), so the order
 * here must stay.
 */
enum class PetAction(@JvmField val actionName: String) {
    ABSORB("absorbleft"),
    TOUCH("touch"),
    DEFAULT("default"),
    JUMP("drop"),
    CLICK("click"),
    EFFECT("effect"),
    EXPRESSION("expression"),
    WALK("goleft"),
    LAND("land"),
    CLIMB("left"),
    SHOW("show"),
    POSE("pose"),
    CRY("cry"),
    SLEEP("sleep"),

    /** No animation: a move that has no action of its own. */
    NONE("")
}
