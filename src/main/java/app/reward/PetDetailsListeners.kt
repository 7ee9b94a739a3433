/*
 * Gathers the pet details screen's callbacks into one object bound to a PetDetailsActivity. That
 * object routes a dialog's fragment result to the tasks page or the VIP page. It also places a
 * status-bar guideline from the system-bar insets, reloads pet derivatives when an image screen
 * reports changes, and pushes the selected gallery skin into the view model.
 */
package app.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import com.github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity

@Suppress("CAST_NEVER_SUCCEEDS")
class PetDetailsListeners(val activity: PetDetailsActivity) : FragmentResultListener,
    OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult>,
    GalleryLayoutManager.OnItemSelectedListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val binding: PetDetailsActivity = activity

        // The result bundle must carry "from", because the !! throws when that key is missing.
        val from: String = result.getString("from")!!
        // A missing "is_task" key defaults to true, so such results open TasksActivity.
        if (result.getBoolean("is_task", true)) {
            binding.startActivity(Intent(binding, TasksActivity::class.java))
        } else {
            openVipPage(binding, "dialog")
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val activity: PetDetailsActivity = activity
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The guideline begins at the system bar's top inset height. Returning CONSUMED stops the
        // insets from being applied again as padding.
        activity.mViewBinding.virtualStatusBar.setGuidelineBegin(insets.top)

        // 当view监听到Window进行了内边距更改，就会调用视图监听器的回调，允许手动处理这些更改，防止Insets分配给视图时
        // 默认行为，比如它会被添加到视图的原始填充中。如果这个监听器没有被设置，那么将应用默认行为
        return WindowInsetsCompat.CONSUMED
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity: PetDetailsActivity = activity
        // Derivatives are queried again only when the result is RESULT_OK and its data carries
        // refresh_images = true.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("refresh_images", false) == true) {
            activity.viewModel.queryPetDerivatives(activity.petId)
        }
    }

    override fun onItemSelected(child: RecyclerView, item: View?, position: Int) {
        val binding: PetDetailsActivity = activity
        // Assumes the gallery's adapter is a PetSkinAdapter; position indexes its skins list
        // directly.
        binding.viewModel.skinState.value = (child.adapter as PetSkinAdapter).skins[position].skin
    }


}
