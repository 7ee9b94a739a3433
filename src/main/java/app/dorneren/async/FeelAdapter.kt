package app.dorneren.async

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretro.beautify.collection.pets.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The days of the current week, Monday first, as the today-feel screen offers them. A tap on a day
 * reports it to [onSelect]; a tap on the day already selected reports null.
 */
class FeelAdapter(private val onSelect: (FeelItem?) -> Unit) : RecyclerView.Adapter<FeelAdapter.ViewHolder>() {
    val items: List<FeelItem> = Calendar.getInstance().let { calendar ->
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        List(7) {
            FeelItem(format.format(calendar.time)).also { calendar.add(Calendar.DAY_OF_MONTH, 1) }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feel_day, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val weeks = holder.itemView.resources.getStringArray(R.array.weeks)
        // The weeks array starts on Monday, as the list does; the day of month follows.
        holder.day.text = weeks[position] + "\n" + item.date.substring(8).trimStart('0')
        holder.day.isSelected = item.isSelected
        holder.itemView.setOnClickListener {
            onSelect(if (item.isSelected) null else item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The item layout is the day's TextView itself.
        val day: TextView = itemView as TextView
    }
}
