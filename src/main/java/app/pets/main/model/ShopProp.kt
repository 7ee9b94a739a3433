package app.pets.main.model

/**
 * A prop on sale in the prop shop, with how many of it the user holds.
 */
class ShopProp(val id: String, var amount: Int)
