package app.reward

/**
 * Holds this package's PetApi service, made once on first use by NetworkConfig (base URL from the
 * server_base_url setting). The callers ask for it under several names; all of them give the
 * same instance. The companion functions are for Kotlin callers; from Java use instance.
 */
class ApiHolder private constructor() {

    val api: PetApi by lazy { NetworkConfig.instance.createApi() }

    fun api(): PetApi = api

    fun get(): PetApi = api

    fun petApi(): PetApi = api

    companion object {
        @JvmField
        val instance = ApiHolder()

        fun api(): PetApi = instance.api

        fun getApi(): PetApi = instance.api

        fun petApi(): PetApi = instance.api

        /** Payment and unlock calls; the same service. */
        fun payApi(): PetApi = instance.api
    }
}
