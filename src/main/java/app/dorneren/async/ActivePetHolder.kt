package app.dorneren.async

/**
 * The pet and skin open on the desktop right now, in memory for the life of the process; null
 * when no pet is open.
 */
object ActivePetHolder {
    @Volatile
    private var binding: PetBinding? = null

    @JvmStatic
    fun current(): PetBinding? = binding

    @JvmStatic
    fun set(value: PetBinding?) {
        binding = value
    }
}

/**
 * One pet with the skin it shows; equal when both match.
 */
data class PetBinding(@JvmField val petId: String, @JvmField val skinCode: String)
