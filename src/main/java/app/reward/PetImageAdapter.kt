package app.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renretro.dorneren.view.DrawerView

/**
 * Image grid of a details drawer: the pet's wallpapers (type 1), avatars (2) or dialog styles (3).
 * A tap opens the photo preview on the tapped item (PetClickListener kind 1).
 */
class PetImageAdapter(val context: Context, val drawer: DrawerView) : RecyclerView.Adapter<PhotoViewHolder>() {
    var pet: PetInfo? = null
    var type = 1
    var items: List<FingerTask> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Wallpapers are portrait screens, avatars square, dialog styles wide strips.
        val ratio = when (type) {
            1 -> "9:16"
            2 -> "1:1"
            else -> "3:1"
        }
        return PetImageViewHolder(binding, ratio).also { holder ->
            holder.itemView.setOnClickListener(PetClickListener(this, holder, 1))
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bindImage(pet?.petId ?: "", items[position], position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Compares the list the adapter held before a swap with its current items; an item is the same
     * when its code matches, unchanged when also its image and owned state match.
     */
    class DiffCallback(private val old: List<FingerTask>, private val adapter: PetImageAdapter) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = old.size

        override fun getNewListSize(): Int = adapter.items.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition].code == adapter.items[newItemPosition].code

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val a = old[oldItemPosition]
            val b = adapter.items[newItemPosition]
            return a.url == b.url && a.isOwned == b.isOwned
        }
    }
}
