package app.pets.data.remote

import app.reward.ApiHolder
import app.reward.PetListResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking

/**
 * The pets market's way in to the app's server: the same PetApi service (ApiHolder), its calls
 * handed out as Rx singles that run where they are subscribed.
 */
class ApiClient private constructor() {

    private val service = Service()

    fun getService() = service

    class Service {
        fun getPetsMarketData(): Single<PetListResponse> =
            Single.fromCallable { runBlocking { ApiHolder.instance.api.getPetMarket() } }
    }

    companion object {
        val instance = ApiClient()
    }
}
