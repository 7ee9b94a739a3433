package app.pets.main.model

/**
 * The groups of the prop shop, by the kinds of prop that requestToBuy sells: finger effects and
 * skills.
 */
enum class PropGroupType {
    FINGER, SKILL
}
