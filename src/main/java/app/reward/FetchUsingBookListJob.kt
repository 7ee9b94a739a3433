/*
 * Fetches the active book list off the main thread and shows a network-error toast for any code
 * other than 200. An empty list is ignored; otherwise the list is saved as Gson JSON through
 * BookContentManager.
 */
package app.reward

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchUsingBookList() {
    val ra = withContext(Dispatchers.IO) { ApiHolder.instance.api.getActiveBooks() }
    if (ra.code != 200) {
        PrefUtils.showToastResource(
            R.string.net_error,
            "App.getInstance().getString(R.string.net_error)",
            App.getInstance()
        )
        return
    }
    if (ra.data.isEmpty()) {
        return
    }
    val fullBooks = Gson().toJson(ra.data)
    BookContentManager.saveUsingBookJson(fullBooks).also { " 更新新的使用列表： ".plus(BookContentManager.getUsingBookJson()) }
}
