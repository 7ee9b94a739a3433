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
    private val book: Book,
    private val books: List<Book>,
    private val viewModel: BookManagerViewModel

) {
    suspend fun resetUseBook() {
        // Sends {"bookCode":"<code>"}; a code of B1 gives {"bookCode":"B1"}.
        val json = SpannableHelper.start("{\"bookCode\":\"")
            .append(book.bookCode()).append("\"}").toString()

        val response = withContext(Dispatchers.IO) {
            val requestBody = json.toRequestBody("application/json".toMediaType())
            RetrofitHolder.petApi()
                .deactivateBook(requestBody)
        }
        // Only HTTP 200 changes state; any other code leaves the list as it was and shows the
        // network error toast.
        if (response.code() == 200) {
            // Removal works on the result of CollectionUtils2.copy, never on books directly.
            val copy = CollectionUtils2.copy(books)
            copy.remove(book)
            viewModel.books.value = copy
            val manageList = CollectionUtils2.copy(copy)
            // The saved list leaves out the empty book entry that the view model list may still
            // hold.
            manageList.remove(Book.getEmptyBook())
            BookContentManager.saveUsingBookList(Gson().toJson(manageList))
        } else {
            ToastUtils.show(
                R.string.net_error,
                "App.getInstance().getString(R.string.net_error)",
                App.getInstance()
            )
        }
    }
}
