/*
 * Loads active books on the IO dispatcher and hands them to the view model. On code 200 it also
 * caches the list as JSON; otherwise it passes null as the list and shows a network error toast.
 */
package app.reward

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchMyBookListJob(viewModel: BookManagerViewModel) {
    val response = withContext(Dispatchers.IO) { ApiHolder.api().getActiveBooks() } as BookListResponse
    if (response.code() == 200) {
        BookManagerViewModel.updateBookList(viewModel, response.data, viewModel.usingBooks)
        val json = response.data
        // A 200 response with null data still updates the view model but writes no cache.
        if (json != null) {
            BookContentManager.saveUsingBookJson(Gson().toJson(json).toString())
        }
    } else {
        BookManagerViewModel.updateBookList(viewModel, null, viewModel.usingBooks)
        App.getInstance().getString(R.string.net_error).toast()
    }
}
