package app.reward

/**
 * Another way in to ApiHolder's PetApi service, as some callers name it.
 */
class ApiClient private constructor() {

    val apiService: PetApi
        get() = ApiHolder.instance.api

    companion object {
        @JvmField
        val instance = ApiClient()

        @JvmStatic
        val api: PetApi
            get() = ApiHolder.instance.api

        @JvmStatic
        val service: PetApi
            get() = ApiHolder.instance.api
    }
}
