package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.detail.BookDetailState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailFetchBook(
    private val viewModel: BookDetailViewModel,
    private val bookId: String
) {
    suspend fun fetch() {
        val bookData = withContext(Dispatchers.IO) {
            RetrofitHolder.createPetApi().getBook(bookId)
        }
        // Only code 200 with a book posts Success. Any other answer shows a toast and posts
        // Failure. Exceptions from getBook reach the caller.
        val book = bookData.data
        if (bookData.code == 200 && book != null) {
            viewModel.bookDetailState.postValue(BookDetailState.Success(book))
        } else {
            viewModel.bookDetailState.postValue(BookDetailState.Failure)
            App.getInstance().showToast(R.string.net_error)
        }
    }
}
