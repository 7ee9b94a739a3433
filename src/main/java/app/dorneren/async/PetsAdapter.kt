package app.dorneren.async

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.reward.ItemMainPetsBinding
import app.reward.PetInfo
import com.bumptech.glide.Glide

/**
 * The user's own pets in the Mine tab: one item_main_pets cell per pet, cover image and name.
 * setData replaces the whole list.
 */
class PetsAdapter : RecyclerView.Adapter<PetsAdapter.PetHolder>() {

    /**
     * Told which pet was tapped; null means taps do nothing.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, pet: PetInfo)
    }

    var itemClickListener: OnItemClickListener? = null

    @JvmField
    val items = mutableListOf<PetInfo>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<PetInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetHolder =
        PetHolder(ItemMainPetsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PetHolder, position: Int) {
        val pet = items[position]
        Glide.with(holder.binding.imgPets).load(pet.imageUrl).into(holder.binding.imgPets)
        holder.binding.tvPetsName.text = pet.name
        // Every pet here is owned, so the owned mark is not needed.
        holder.binding.iconHave.visibility = View.GONE
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // The holder may be unbound while its removal animates.
            if (index != RecyclerView.NO_POSITION) {
                itemClickListener?.onItemClick(index, items[index])
            }
        }
    }

    class PetHolder(val binding: ItemMainPetsBinding) : RecyclerView.ViewHolder(binding.root)
}
