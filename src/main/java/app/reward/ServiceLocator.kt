package app.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.renretro.dorneren.App

/**
 * The app-wide ViewModels (user info, newbie guide reward...), shared by every screen and kept for
 * the life of the process. Made on first use, which must come after App.onCreate.
 */
object ServiceLocator {
    private val store = ViewModelStore()

    @JvmField
    val provider: ViewModelProvider = ViewModelProvider(
        store,
        ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance())
    )

    fun <T : ViewModel> get(modelClass: Class<T>): T = provider[modelClass]

    inline fun <reified T : ViewModel> get(): T = provider[T::class.java]
}
