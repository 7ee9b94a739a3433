/*
 * Loads the user's book list on the IO dispatcher and hands it to the book manager view model
 * through setBooks; a non-200 code passes null instead and shows a network-error toast.
 */
package app.reward

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FetchMyBookListCoroutine {
    suspend fun BookManagerViewModel.fetchMyBookList() {
        val it = withContext(Dispatchers.IO) {
            FetchBookListResponseCoroutine.fetchBookList()
        }
        if (it.code == 200) {
            setBooks(it.data, books)
        } else {
            // setBooks runs on both paths, receiving null on failure rather than being skipped.
            setBooks(null, books)
            ToastUtil.showString(
                R.string.net_error,
                "App.getInstance().getString(R.string.net_error)",
                App.getInstance()
            )
        }
    }

    private object FetchBookListResponseCoroutine {
        suspend fun fetchBookList(): BookListResponse {
            return ApiHolder.getApi().getMyBooks()
        }

    }
}
