package app.dorneren.async

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

class BookDetailViewModel : ViewModel() {
    val useState = MutableLiveData(LoadState<Boolean>())
    val buyState = MutableLiveData(LoadState<Boolean>())
    val bookDetailState = MutableLiveData(LoadState<BookDetail>())
    val pendingState = MutableLiveData(LoadState<Boolean>())

    fun buyBook(bookOrder: BookOrder, isUse: Boolean) {
        // Any exception in the request, including network failures, ends in the same error toast
        // as a non-200 reply.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.message
            ToastUtil.show(App.getInstance().getString(R.string.net_error),R.string.net_error)
        }
        viewModelScope.launch(handler) {
            val result=withContext(Dispatchers.IO){
                RetrofitHolder.api.purchaseItem(Gson().toJson(bookOrder).toString().toRequestBody("application/json".toMediaType()))
            }
            // Only code 200 counts as success; any other code shows the error toast.
            if (result.code()==200){
                if (isUse){
                    val bookInfo = BookInfo(id = bookOrder.id())
                    // An empty name or cover is not copied, so BookInfo keeps its own values for
                    // them.
                    if (!TextUtils.isEmpty(bookOrder.name())){
                        bookInfo.name = bookOrder.name()
                    }
                    if (!TextUtils.isEmpty(bookOrder.cover())){
                        bookInfo.cover = bookOrder.cover()
                    }
                    useBook(bookInfo)
                }else{
                    // buyState is set only for a plain purchase; with isUse, success shows through
                    // useState instead.
                    buyState.value = LoadState(LoadState.State.SUCCESS,true)
                }
                // useBook has only launched its request here, so user info is refreshed without
                // waiting for activation.
                ServiceLocator.instance.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
            }else{
                ToastUtil.show(App.getInstance().getString(R.string.net_error),R.string.net_error)
            }
        }
    }

    fun useBook(bookInfo: BookInfo) {
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.message
            ToastUtil.show(App.getInstance().getString(R.string.net_error),R.string.net_error)
        }
        viewModelScope.launch(handler) {
            val result=withContext(Dispatchers.IO){
                RetrofitHolder.api.activateBook(Gson().toJson(bookInfo).toString().toRequestBody("application/json".toMediaType()))
            }
            if (result.code()==200){
                useState.value = LoadState(LoadState.State.SUCCESS,true)
                EventBus.getDefault().post(UpdateEvent())
                viewModelScope.launch(handler){
                    pendingState.value = LoadState(LoadState.State.SUCCESS,true)
                }
                BookContentManager.saveBook(bookInfo)
            }else{
                ToastUtil.show(App.getInstance().getString(R.string.net_error),R.string.net_error)
            }
        }
    }

}
