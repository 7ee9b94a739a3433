/*
 * Fetches the active books on Dispatchers.IO, then saves them as JSON when the code is 200. Any
 * other code shows a network-error toast.
 */
package app.dorneren.async

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchMyUsingBookList() {
    val result = withContext(Dispatchers.IO) {
        RetrofitHolder.api().getActiveBooks()
    }
    if (result.code == 200) {
        // A 200 response with an empty list leaves the saved list untouched.
        if (result.results.isNotEmpty()) {
            BookContentManager.saveUsingBookList(Gson().toJson(result.results).toString())
            " 更新新的使用列表： ${BookContentManager.getUsingBookJson()}"
        }
    } else {
        App.getInstance().showToast(R.string.net_error)
    }
}
