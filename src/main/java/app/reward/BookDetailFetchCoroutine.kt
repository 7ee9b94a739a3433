/*
 * Fetches a book's details on the IO dispatcher, then publishes them to bookResult when the
 * response code is 200, or shows a network-error message otherwise.
 */
package app.reward

import app.dorneren.async.LoadState

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在IO线程中请求书籍详情，再在当前协程中处理结果
suspend fun BookDetailViewModel.fetchBookDetail(bookId: String) {
    val response = withContext(Dispatchers.IO) {
        ApiHolder.instance.get().getBook(bookId)
    }
    // postValue hands the value to the main thread from any thread, and any other code leaves
    // bookResult unchanged.
    if (response.code == 200) {
        // 更新书籍详情数据
        bookResult.postValue(
            LoadState(
                2,
                response.data
            )
        )
    } else {
        // 显示错误消息
        PrefUtils.showMessage(App.getInstance().getString(R.string.net_error))
    }
}
