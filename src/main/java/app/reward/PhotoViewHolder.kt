package app.reward

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one derivative image (wallpaper, avatar or dialog style) in a pet's image grid.
 */
abstract class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindImage(petCode: String, imageDerivative: FingerTask, priority: Int)
}
