/*
 * Shows the pets market as plain text cells, one pet per cell, and forwards taps to whichever
 * listener is set at tap time.
 */
package app.pets.main.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reward.PetInfo

/**
 * The pets market's grid: one cell a pet, with its name; a tap goes to the listener.
 */
class PetsMarketAdapter : RecyclerView.Adapter<PetsMarketAdapter.Holder>() {
    var items: List<PetInfo> = emptyList()
    var listener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(pet: PetInfo)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        /**
         * 48dp converted to pixels with the screen density, so every cell is at least 48dp tall;
         * at density 2.0 that is 96 px.
         */
        minHeight = (48 * resources.displayMetrics.density).toInt()
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pet = items[position]
        holder.text.text = pet.name
        // The listener is read at tap time, so a null listener makes the tap do nothing.
        holder.text.setOnClickListener { listener?.onItemClick(pet) }
    }

    override fun getItemCount() = items.size
}
