/*
 * Loads the book list off the main thread and publishes it through a LiveData as a LoadState. An
 * HTTP 200 response gives state 2 with the response. Any other code gives state 3 with null and
 * -1, plus a network-error toast. Exceptions thrown by the launched coroutine go to the nested
 * handler, which posts that same failure state and toast.
 */
package app.reward

import app.dorneren.async.LoadState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookListViewModel : ViewModel() {
    /**
     * Starts as an empty LoadState so observers have a value before the first fetch.
     */
    val books = MutableLiveData<LoadState<PetGroup>>(LoadState())
    fun fetchMyBookList() {
        viewModelScope.launch(BookListExceptionHandler(this@BookListViewModel)) {
            withContext(Dispatchers.IO) {
                ApiHolder.instance.get().getAllBooks()
            }.let {
                // Only exactly 200 counts as success; a 204, for example, takes the failure
                // branch.
                if (it.code() == 200) {
                    books.postValue(LoadState(2, it))
                } else {
                    books.postValue(LoadState(3, null, -1))
                    PrefUtils.showToastResource(
                        R.string.net_error,
                        "App.getInstance().getString(R.string.net_error)",
                        App.getInstance()
                    )
                }
            }
        }
    }

    /**
     * Installed in the launch context, so exceptions from getAllBooks, including those rethrown
     * out of the IO block, end up here.
     */
    class BookListExceptionHandler(private val viewModel: BookListViewModel) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message
            viewModel.books.postValue(LoadState(3, null, -1))
            PrefUtils.showToastResource(
                R.string.net_error,
                "App.getInstance().getString(R.string.net_error)",
                App.getInstance()
            )
        }
    }

}
