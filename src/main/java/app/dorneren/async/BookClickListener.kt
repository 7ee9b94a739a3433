/*
 * Handles taps on a book entry in BookFragment. Every type first asks the fragment's bookService
 * whether the user is logged in. A logged-out user always gets MainActivity's "book" login dialog.
 * Only a non-zero type goes on, once logged in, to open BookManagerActivity.
 */
package app.dorneren.async

import android.content.Intent
import app.reward.BookFragment
import android.view.View
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity

/**
 * BookFragment 中书本入口的点击监听。
 *
 *   - type = 0: 未登录时交给 MainActivity 处理 "book"
 *   - 其他 type: 未登录时同上，已登录则打开 BookManagerActivity
 */
class BookClickListener(
    val fragment: BookFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // With type 0, a tap by a logged-in user does nothing; only the logged-out case
            // reacts.
            0 -> {
                if (!fragment.bookService.isLoggedIn()) {
                    (fragment.activity as MainActivity).showLoginDialog("book")
                }
            }
            else -> {
                if (!fragment.bookService.isLoggedIn()) {
                    (fragment.activity as MainActivity).showLoginDialog("book")
                } else {
                    // activity is null once the fragment is detached, so the tap is then dropped
                    // without starting any activity.
                    fragment.activity?.run {
                        val intent = Intent(this, BookManagerActivity::class.java).apply {
                            putExtra("from", "book_fragment")
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
