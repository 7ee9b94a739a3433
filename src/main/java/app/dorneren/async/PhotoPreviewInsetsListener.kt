/*
 * Serves PhotoPreviewActivity as both a fragment-result listener and a window-insets listener. A
 * fragment result opens TasksActivity when is_task is true or absent, and otherwise shows a
 * dialog. Insets push the title bar below the taller of the status bar and the display cutout, and
 * lift the bottom button above the navigation bar plus an extra margin; the insets are then
 * consumed.
 */
package app.dorneren.async

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity
import kotlin.math.max

class PhotoPreviewInsetsListener(private val activity: PhotoPreviewActivity) : FragmentResultListener, OnApplyWindowInsetsListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The result bundle must carry "from", or the non-null assertion throws.
        val from = result.getString("from")!!
        // A result without "is_task" counts as a task and opens TasksActivity.
        val isTask = result.getBoolean("is_task", true)
        if (isTask) {
            activity.startActivity(Intent(activity, TasksActivity::class.java))
        } else {
            showDialog(activity,  "dialog")
        }
    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutoutInsets = insets.displayCutout
        // The larger value wins: a cutout inset of 80 px with a 60 px status bar gives 80 px of
        // top padding.
        val safeTop = max(cutoutInsets?.safeInsetTop ?: 0, safeInsets.top)
        activity.mViewBinding.titleBar.apply {
            setPadding(paddingLeft, safeTop, paddingRight, paddingBottom)
        }
        activity.mViewBinding.btnBottom.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = safeInsets.bottom + DimenUtils.dpToPx(1, 16, 0.5F).toInt()
            setLayoutParams(params)
        }
        // Consuming the insets stops child views from receiving them and padding for the same bars
        // again.
        return WindowInsetsCompat.CONSUMED
    }
}
