/*
 * Buys a book and optionally activates it through two network calls, reporting results as
 * LoadState values in LiveData. buyBook sends the purchase request and, on HTTP 200, either posts
 * buyResult or builds a BookSummary and passes it to useBook. useBook sends the activation request
 * and, on 200, posts useResult, broadcasts BookPurchasedEvent, starts a FetchUsingBookListJob and
 * saves the book. A non-200 response or a thrown exception only shows the net_error toast; no
 * failure value is posted to any LiveData.
 */
package app.reward

import app.dorneren.async.LoadState

import app.dorneren.async.LoginInfoViewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class BookDetailViewModel : ViewModel() {

    var useResult = MutableLiveData(LoadState<Boolean>())
    var buyResult = MutableLiveData(LoadState<Boolean>())
    var bookResult = MutableLiveData(LoadState<BookItem>())
    var loadingResult = MutableLiveData(LoadState<Boolean>())

    fun buyBook(request: BookBuyRequest, isBuyAndUse: Boolean) {
        viewModelScope.launch(BuyBookErrorHandler()) {
            // Serialization and the request run on the IO dispatcher, and the response returns to
            // viewModelScope's thread before any LiveData or toast work.
            val response = withContext(Dispatchers.IO) {
                val jsonObject = Gson().toJson(request)
                val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                ApiClient.instance.apiService.purchaseItem(body)
            }
            // Only exactly 200 counts as success, so a 201 or 204 would still show the error
            // toast.
            if (response.code == 200) {
                if (isBuyAndUse) {
                    val useRequst = BookSummary(request.bookId)
                    // Null or empty historyType and zodiac are left unset on the summary rather
                    // than copied as blanks.
                    if (!TextUtils.isEmpty(request.historyType)) {
                        useRequst.setHistoryType(request.historyType)
                    }
                    if (!TextUtils.isEmpty(request.zodiac)) {
                        useRequst.setZodiac(request.zodiac)
                    }
                    // In the buy-and-use path buyResult is never posted, so observers learn of
                    // success only through useResult.
                    useBook(useRequst)
                } else {
                    buyResult.postValue(LoadState(2, true))
                }
                // This runs after either branch, and useBook only launches a coroutine, so the
                // user-info refresh starts before the activation response arrives.
                ServiceLocator.provider.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
            } else {
                PrefUtils.showToastResource(
                    R.string.net_error,
                    "App.getInstance().getString(R.string.net_error)",
                    App.getInstance()
                )
            }
        }
    }

    /**
     * Installed on buyBook's coroutine, so an exception from serialization or purchaseItem ends
     * that coroutine with a toast instead of crashing.
     */
    class BuyBookErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.message
            PrefUtils.showToastResource(
                R.string.net_error,
                "App.getInstance().getString(R.string.net_error)",
                App.getInstance()
            )
        }
    }

    /**
     * Same behaviour as BuyBookErrorHandler, but installed on the coroutine started by useBook.
     */
    class UseBookErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.message
            PrefUtils.showToastResource(
                R.string.net_error,
                "App.getInstance().getString(R.string.net_error)",
                App.getInstance()
            )
        }
    }

    fun useBook(book: BookSummary) {
        viewModelScope.launch(UseBookErrorHandler()) {
            val response =
                withContext(Dispatchers.IO) {
                    val jsonObject = Gson().toJson(book)
                    val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    ApiClient.instance.apiService.activateBook(body)
                }
            if (response.code == 200) {
                useResult.postValue(LoadState(2, true))
                EventBusHolder.bus()
                    .post(BookPurchasedEvent())
                // Launched as a separate coroutine in viewModelScope with its own handler, so a
                // failure there is not handled by UseBookErrorHandler.
                viewModelScope.launch(BookErrorHandler()) {
                    FetchUsingBookListJob()
                }
                // Called right after that launch, without waiting for the list job to run or
                // finish.
                BookContentManager.saveBook(book)
            } else {
                PrefUtils.showToastResource(
                    R.string.net_error,
                    "App.getInstance().getString(R.string.net_error)",
                    App.getInstance()
                )
            }
        }
    }

}
