package app.reward

/**
 * The finger effect choice last saved by the effect dialog: which pet and skin, and whether the
 * effect was on.
 */
class PetChoice(
    @JvmField val petId: String,
    @JvmField val skinCode: String,
    @JvmField val enabled: Boolean
)
