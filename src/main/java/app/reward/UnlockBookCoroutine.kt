/*
 * Asks the server to unlock a book. On status 200 it logs an analytics event, reloads the book
 * into the detail view model and refreshes user info. Any other status shows a network-error
 * toast.
 */
package app.reward

import app.dorneren.async.BookDetailViewModel
import app.dorneren.async.showToast

import app.dorneren.async.LoginInfoViewModel

import app.reward.ServiceLocator
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UnlockBookCoroutine(
    private val viewModel: BookDetailViewModel,
    private val bookId: String
) {

    suspend fun run() {
        // Only the network call runs on the IO dispatcher. The code after it resumes on the
        // caller's context.
        val response = withContext(Dispatchers.IO) {
            ApiHolder.api().unlockBook(bookId)
        }
        // Only exactly 200 counts as success, so other 2xx codes show the error toast.
        if (response.code() == 200) {
            // Analytics failures must not affect the unlock result
            try {
                MobclickAgent.onEvent(App.getInstance(), "book_unlock_success")
            } catch (e: Throwable) {
            }
            // The book is loaded again, so the detail page shows it unlocked.
            viewModel.fetchBook(bookId)
            ServiceLocator.provider.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
        } else {
            App.getInstance().showToast(R.string.net_error)
        }
    }
}
