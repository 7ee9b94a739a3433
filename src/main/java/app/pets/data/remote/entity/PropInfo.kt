package app.pets.data.remote.entity

/**
 * How many of one prop the user holds.
 */
data class PropInfo(val id: String, val amount: Int)
