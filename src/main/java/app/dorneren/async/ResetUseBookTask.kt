/*
 * Deactivates a book on the server and, on HTTP 200, removes it from the view model's list and
 * saves what remains. The request is sent on the IO dispatcher and the status is checked back on
 * the caller's context. Any other status shows a network-error toast and leaves the list
 * unchanged.
 */
package app.dorneren.async

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ResetUseBookTask(
    private val book: BookInfo,
    private val books: List<BookInfo>,
    private val viewModel: BookManagerViewModel

) {
    suspend fun resetUseBook() {
        // The body is built by hand from book.id, e.g. id 42 yields {"bookCode":"42"}.
        val json = StringBuilder("{\"bookCode\":\"")
            .append(book.id).append("\"}").toString()

        val response = withContext(Dispatchers.IO) {
            val requestBody = json.toRequestBody("application/json".toMediaType())
            RetrofitHolder.petApi()
                .deactivateBook(requestBody)
        }
        if (response.code() == 200) {
            // Removal works on a copy, never on books directly.
            val copy = books.toMutableList()
            copy.remove(book)
            viewModel.books.value = copy
            val manageList = copy.toMutableList()
            // The entry equal to BookInfo.getEmptyBook() is left out of the saved list but stays
            // in the list the view model shows.
            manageList.remove(BookInfo.getEmptyBook())
            BookContentManager.saveUsingBookList(Gson().toJson(manageList))
        } else {
            App.getInstance().showToast(R.string.net_error)
        }
    }
}
