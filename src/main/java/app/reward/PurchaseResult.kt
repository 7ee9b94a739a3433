package app.reward

/**
 * What a finished pet or skin purchase bought: kind 1 is a skin alone, kind 2 the pet together
 * with a skin. Kept in [PetsDetailViewModel.purchaseResult] for the screen's messages.
 */
class PurchaseResult(
    val kind: Int,
    val petId: String,
    val petName: String,
    val skinCode: String,
    val skinName: String
)
