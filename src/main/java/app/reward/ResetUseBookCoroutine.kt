/*
 * Posts a JSON body holding the book's code to the deactivate endpoint on the IO dispatcher. Only
 * an HTTP code of exactly 200 counts as success: the book is dropped from the in-use list, the
 * list is posted to the view model and also saved as JSON. Any other code shows the network-error
 * toast.
 */
package app.reward

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun resetUseBook(book: BookItem, books: List<BookItem>, viewModel: BookManagerViewModel) {
    val data = JsonObject().apply { addProperty("bookCode", book.bookCode) }.toString()
    val response = withContext(Dispatchers.IO) {
        val api = ApiHolder.api()
        val body = data.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        api.deactivateBook(body)
    }

    // 操作成功更新数据
    if (response.code == 200) {
        // 更新图书是否使用
        val list = books.toMutableList()
        // Removes only the first equal entry, and if the book is not in the list the list is
        // posted unchanged.
        list.remove(book)
        viewModel.usingBooks.postValue(list)
        // 将图书列表缓存
        val curBooks = list.toMutableList()
        // The posted list keeps BookItem.PLACEHOLDER, while the cached JSON leaves it out.
        curBooks.remove(BookItem.PLACEHOLDER)
        val s = Gson().toJson(curBooks).toString()
        BookContentManager.saveUsingBookJson(s)

    } else {
        // Shows the same net_error resource as the other failure paths.
        ToastHelper.show(R.string.net_error, "App.getInstance().getString(R.string.net_error)", App.getInstance())
    }
}
