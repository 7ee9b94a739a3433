package app.dorneren.async

/**
 * A skin the user can show: the pet, the skin code and the resource folder it is drawn from.
 */
data class SkinEntry(val petCode: String, val skinCode: String, val dirName: String)
