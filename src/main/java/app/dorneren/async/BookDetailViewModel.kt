/*
 * Backs the book detail screen through four LiveData states that the screen observes. fetchBook
 * loads the book, and onActionClick sends the action button to use, buy, the VIP recharge page or
 * a dialog. buyBook sends an order and then either chains into useBook or marks success and
 * reloads. useBook activates the book, announces it with an event, saves it locally and reloads.
 * The loading states are set with value before each launch, so these methods must be called from
 * the main thread.
 */
package app.dorneren.async

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.detail.BookDetailState
import com.renretro.dorneren.page.main.book.detail.BuyState
import com.renretro.dorneren.page.main.book.detail.PendingState
import com.renretro.dorneren.page.main.book.detail.UseState
import com.renretro.dorneren.recharge.activity.RechargeActivity
import app.reward.BookPurchasedEvent
import app.reward.BuyBookConfirmDialog
import android.content.Intent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

class BookDetailViewModel : ViewModel() {
    val useState = MutableLiveData<UseState>(UseState.Idle)
    val buyState = MutableLiveData<BuyState>(BuyState.Idle)
    val bookDetailState = MutableLiveData<BookDetailState>(BookDetailState.Idle)
    val pendingState = MutableLiveData<PendingState>(PendingState.Idle)

    /**
     * Looked up from ServiceLocator2 on every read instead of being held in a field.
     */
    private val loginInfo: LoginInfoViewModel
        get() = ServiceLocator2.instance.get(LoginInfoViewModel::class.java)

    /**
     * Loads the book; a failed request leaves the screen in Failure.
     */
    suspend fun fetchBook(bookId: String) {
        // Failure is sent with postValue because the catch may run after a suspension. The
        // exception is then rethrown so callers learn of it too; refetch swallows it.
        bookDetailState.value = BookDetailState.Loading
        try {
            BookDetailFetchBook(this, bookId).fetch()
        } catch (e: Exception) {
            bookDetailState.postValue(BookDetailState.Failure)
            throw e
        }
    }

    /**
     * The action button: an owned book is put in use; otherwise the price type decides. Free
     * books are got and used at once, member books are used by members and send others to the
     * VIP page, priced books ask for confirmation (or, short of coins, offer the tasks).
     */
    fun onActionClick(activity: FragmentActivity, bookInfo: BookInfo?) {
        val book = bookInfo ?: return
        // A book carrying DEFAULT_BOOK_ID gets no action at all.
        if (book.id == BookInfo.DEFAULT_BOOK_ID) return
        // owned and using are 1/0 flags: an owned book already in use does nothing.
        if (book.owned == 1) {
            if (book.using != 1) {
                useBook(book)
            }
            return
        }
        // Free books call buyBook with isUse true, so they are bought and activated in one go. Any
        // price type other than the three listed sets BuyState.Upgrade.
        when (book.priceType) {
            "free" -> buyBook(BookOrder(book.id, book.name, book.cover), true)
            "member" -> if (loginInfo.isVip()) {
                useBook(book)
            } else {
                activity.startActivity(Intent(activity, RechargeActivity::class.java)
                    .putExtra("from", "book").putExtra("goVip", true))
            }
            "purchase" -> if (loginInfo.getCoinCount() < book.price) {
                // The check is strict: with 30 coins and a price of 50 the tasks dialog opens,
                // while 50 coins and a price of 50 go to the confirm dialog.
                InsufficientTasksDialog().apply {
                    arguments = Bundle().apply { putString("from", "book") }
                }.show(activity.supportFragmentManager, "2TaskConfirmDialog")
            } else {
                // The dialog answers under "key_buy_photo"; BookDetailActivity buys on its OK.
                BuyBookConfirmDialog().apply {
                    arguments = Bundle().apply { putInt("price", book.price) }
                }.show(activity.supportFragmentManager, "confirm_buy_book")
            }
            else -> buyState.value = BuyState.Upgrade
        }
    }

    fun buyBook(bookOrder: BookOrder, isUse: Boolean) {
        // Exceptions thrown in the launched coroutine, such as network errors, end as Failure with
        // their message or the net_error string.
        val handler = CoroutineExceptionHandler { _, exception ->
            buyState.postValue(BuyState.Failure(exception.message ?: App.getInstance().getString(R.string.net_error)))
        }
        buyState.value = BuyState.Loading
        viewModelScope.launch(handler) {
            val result=withContext(Dispatchers.IO){
                // The order is sent as a Gson JSON body. code() 200 is the only result treated as
                // success.
                RetrofitHolder.api.purchaseItem(Gson().toJson(bookOrder).toString().toRequestBody("application/json".toMediaType()))
            }
            if (result.code()==200){
                if (isUse){
                    // Only the order's id, and its name and cover when non-empty, go into the
                    // BookInfo that useBook sends.
                    val bookInfo = BookInfo(id = bookOrder.id())
                    if (!TextUtils.isEmpty(bookOrder.name())){
                        bookInfo.name = bookOrder.name()
                    }
                    if (!TextUtils.isEmpty(bookOrder.cover())){
                        bookInfo.cover = bookOrder.cover()
                    }
                    // In this branch buyState gets no Success; the outcome is reported through
                    // useState.
                    useBook(bookInfo)
                }else{
                    buyState.value = BuyState.Success
                    refetch(bookOrder.id())
                }
                // User info is refreshed after every successful purchase, in both branches.
                loginInfo.fetchUserInfo(null)
            }else{
                // A non-200 answer uses the server's msg, or falls back to net_error.
                buyState.value = BuyState.Failure(result.msg ?: App.getInstance().getString(R.string.net_error))
            }
        }
    }

    fun useBook(bookInfo: BookInfo) {
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.message
            useState.postValue(UseState.Failure)
        }
        useState.value = UseState.Loading
        viewModelScope.launch(handler) {
            val result=withContext(Dispatchers.IO){
                RetrofitHolder.api.activateBook(Gson().toJson(bookInfo).toString().toRequestBody("application/json".toMediaType()))
            }
            if (result.code()==200){
                useState.value = UseState.Success
                // Success is announced in order: useState, then the event, then pendingState, then
                // the local save, then the reload.
                EventBus.getDefault().post(BookPurchasedEvent())
                viewModelScope.launch(handler){
                    pendingState.value = PendingState.Success
                }
                BookContentManager.saveBook(bookInfo)
                refetch(bookInfo.id)
            }else{
                useState.value = UseState.Failure
            }
        }
    }

    /**
     * Reloads the book after a purchase or use, so the screen shows what the user now has.
     */
    private fun refetch(bookId: String?) {
        // The empty handler swallows fetch errors; fetchBook has already set Failure by then.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            fetchBook(bookId ?: "")
        }
    }

}
