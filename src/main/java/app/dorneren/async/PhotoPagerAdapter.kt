package app.dorneren.async

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.reward.FingerTask
import com.bumptech.glide.Glide

/**
 * Pages of the photo preview: one full-size image per item of the pet (petCode), for the kind of
 * image that actionHandler handles.
 */
class PhotoPagerAdapter(
    val petCode: String,
    val actionHandler: PhotoActionHandler,
    /** Replaced as a whole when an item is unlocked; the caller notifies the changed page. */
    var items: List<FingerTask>
) : RecyclerView.Adapter<PhotoPagerAdapter.PageHolder>() {

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun getItem(position: Int): FingerTask = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // ViewPager2 requires pages that fill the pager.
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        Glide.with(holder.image).load(items[position].url).into(holder.image)
    }
}
