/*
 * Fetches the abroad ad config on the IO dispatcher and registers each listed ad with
 * AdAttributeRegistry. A null config or list skips registration, and any exception is caught, so
 * the home ad always loads afterwards on the caller's context.
 */
package app.dorneren.async

import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewbieGuideContinuation(
    private val activity: MainActivity
) {

    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                NewbieGuideFetch()()
            }?.adList()?.forEach { abroadAd ->
                AdAttributeRegistry.INSTANCE.registerAttribute(abroadAd)
            }
        } catch (e: Exception) {
            "AdAbroad: ${e.message}"
        }
        activity.loadHomeAd()
    }

    private class NewbieGuideFetch() {

        suspend operator fun invoke(): AbroadAdConfig? {
            return RetrofitHolder.api.getAbroadAdConfig()
        }
    }
}
