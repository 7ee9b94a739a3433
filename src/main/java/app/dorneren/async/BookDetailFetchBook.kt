package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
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
        // Only code 200 posts the loaded state 2. Any other code shows a toast and leaves the
        // state unchanged. Exceptions from getBook reach the caller.
        if (bookData.code == 200) {
            viewModel.bookDetailState.postValue(LoadState(2, bookData.data))
        } else {
            App.getInstance().getString(R.string.net_error).showToast()
        }
    }
}
