/*
 * Fetches books through RetrofitHolder.api on the IO dispatcher and hands the results to
 * updateBooks with myBookList; on a non-200 code it passes null instead and shows a net_error
 * toast.
 */
package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dorneren.async.RetrofitHolder
import app.dorneren.async.showToast

suspend fun BookManagerViewModel.fetchMyBookList() {
    val response = withContext(Dispatchers.IO) { RetrofitHolder.api.getMyBooks() }
    // Only exactly 200 counts as success, so 201 or 204 also take the failure branch.
    if (response.code() == 200) {
        updateBooks(response.results, myBookList)
    } else {
        // Clear the list on failure, then report the network error
        updateBooks(null, myBookList)
        App.getInstance().showToast(R.string.net_error)
    }
}
