package app.dorneren.async

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renretro.beautify.collection.pets.R

/**
 * The feels the today-feel screen offers, each drawn by the drawable named after its type. A tap on
 * a feel reports it to [onSelect]; a tap on the feel already selected reports null.
 */
class FeelAdapter(private val onSelect: (FeelItem?) -> Unit) : RecyclerView.Adapter<FeelAdapter.ViewHolder>() {
    val items: List<FeelItem> =
        listOf("feel_happy", "feel_calm", "feel_sad", "feel_angry", "feel_tired").map { FeelItem(it) }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feel, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.feel.setImageResource(context.resources.getIdentifier(item.type, "drawable", context.packageName))
        holder.feel.isSelected = item.isSelected
        holder.itemView.setOnClickListener {
            onSelect(if (item.isSelected) null else item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The item layout is the feel's ImageView itself.
        val feel: ImageView = itemView as ImageView
    }
}
