package app.dorneren.async

import androidx.lifecycle.ViewModel
import app.reward.ServiceLocator

/**
 * Application-wide view models for this package's screens. It hands out the instances of
 * app.reward.ServiceLocator, so there is one store for the whole process.
 */
class ServiceLocator2 private constructor() {
    fun <T : ViewModel> get(type: Class<T>): T = ServiceLocator.get(type)

    companion object {
        @JvmField
        val instance = ServiceLocator2()
    }
}
