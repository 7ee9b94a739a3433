package app.dorneren.async

import app.reward.NetworkConfig

/**
 * Holds this package's PetApi service, made once on first use from the app's one Retrofit (base
 * URL from the server_base_url setting). The callers ask for it under several names; all of them
 * give the same instance.
 */
class RetrofitHolder private constructor() {

    fun apiService(): PetApi = api

    companion object {
        @JvmField
        val instance = RetrofitHolder()

        @JvmStatic
        val api: PetApi by lazy { NetworkConfig.instance.retrofit.create(PetApi::class.java) }

        @JvmStatic
        val apiService: PetApi
            get() = api

        @JvmStatic
        fun api(): PetApi = api

        @JvmStatic
        fun createPetApi(): PetApi = api

        @JvmStatic
        fun getPetApi(): PetApi = api

        @JvmStatic
        fun petApi(): PetApi = api
    }
}
