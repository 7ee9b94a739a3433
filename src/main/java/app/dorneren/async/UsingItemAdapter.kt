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
 * The pets now in use, one item_main_pets cell each. Tapping a cell hands its pet to onResetClick;
 * the cell's position is kept in the root view's tag for the click listener.
 */
class UsingItemAdapter(val onResetClick: (PetInfo) -> Unit) : RecyclerView.Adapter<UsingItemAdapter.ViewHolder>() {

    var items: List<PetInfo> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMainPetsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pet = items[position]
        Glide.with(holder.binding.imgPets).load(pet.imageUrl).into(holder.binding.imgPets)
        holder.binding.tvPetsName.text = pet.name
        holder.binding.iconHave.visibility = View.GONE
        holder.binding.root.tag = position
        holder.binding.root.setOnClickListener(ClickDispatcher2(this, holder, 10))
    }

    class ViewHolder(val binding: ItemMainPetsBinding) : RecyclerView.ViewHolder(binding.root)
}
