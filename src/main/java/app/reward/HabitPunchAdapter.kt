/*
 * Shows habit groups as rows, each with a title taken from the group's timeTag and a nested
 * HabitDetailAdapter that lists its habits. Tapping a nested habit stores it in
 * viewModel.selectedHabit and opens a reset-punch confirmation, and a long press does the same
 * with a delete confirmation. Confirming either dialog calls the matching view model action on the
 * stored habit. The selection therefore has to be set before the dialog shows, and both click
 * handlers do this.
 */
package app.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel

class HabitPunchAdapter(private val viewModel: MyHabitViewModel) :
    ListAdapter<HabitGroup, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Built on first use and then reused for every row; onConfirm acts on whichever habit was
     * selected last, then closes the dialog.
     */
    private val deleteDialog by lazy {
        ConfirmDialog().apply {
            content = App.getInstance().getString(R.string.sure_delete_habit)
            cancelText = App.getInstance().getString(R.string.btn_cancel)
            confirmText = App.getInstance().getString(R.string.btn_confirm)
            onConfirm = {
                viewModel.deleteSelectedHabit()
                dismiss()
            }
        }
    }

    private val resetPunchDialog by lazy {
        ConfirmDialog().apply {
            content = App.getInstance().getString(R.string.can_reset_punch)
            cancelText = App.getInstance().getString(R.string.no_reset_punch)
            confirmText = App.getInstance().getString(R.string.reset_punch)
            onConfirm = {
                viewModel.resetSelectedPunch()
                dismiss()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemMyhabitPunchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every viewType gets a HabitViewHolder, and onBindViewHolder relies on this when it casts
        // the holder.
        return HabitViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as HabitViewHolder
        // Each bind replaces the nested list and both click handlers, so a recycled holder does
        // not keep the previous group's habits or callbacks.
        with(getItem(position)) {
            holder.adapter.submitList(habits)
            // timeTag values 0 to 7 each map to a time-of-day label, and any other value falls
            // back to the same text as 0.
            holder.binding.title.text = when {
                timeTag == 0 -> {
                    holder.binding.title.context.getString(R.string.any_time)
                }

                timeTag == 1 -> {
                    holder.binding.title.context.getString(R.string.get_up)
                }

                timeTag == 2 -> {
                    holder.binding.title.context.getString(R.string.morning)
                }

                timeTag == 3 -> {
                    holder.binding.title.context.getString(R.string.morning_after)
                }

                timeTag == 4 -> {
                    holder.binding.title.context.getString(R.string.noon)
                }

                timeTag == 5 -> {
                    holder.binding.title.context.getString(R.string.afternoon)
                }

                timeTag == 6 -> {
                    holder.binding.title.context.getString(R.string.night)
                }

                timeTag == 7 -> {
                    holder.binding.title.context.getString(R.string.bedtime)
                }

                else -> {
                    holder.binding.title.context.getString(R.string.any_time)
                }
            }
            // The row's context is cast to AppCompatActivity to reach its fragment manager; the
            // cast throws if the context is any other type.
            val activity = holder.binding.root.context as AppCompatActivity
            holder.adapter.onItemClick = { _, habit ->
                viewModel.selectedHabit = habit
                resetPunchDialog.show(activity.supportFragmentManager, null)
            }
            holder.adapter.onItemLongClick = { _, habit, _ ->
                viewModel.selectedHabit = habit
                deleteDialog.show(activity.supportFragmentManager, null)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<HabitGroup>() {
        override fun areItemsTheSame(
            oldItem: HabitGroup,
            newItem: HabitGroup
        ): Boolean {
            // Returning false means DiffUtil never pairs an old group with a new one, so every
            // submitted list is handled as removals and insertions.
            return false
        }

        override fun areContentsTheSame(
            oldItem: HabitGroup,
            newItem: HabitGroup
        ): Boolean {
            // This needs equal toString output and a dateKey equal to year, two-digit month and
            // two-digit day plus one, joined and parsed as a number. For example, year Y, month 3
            // and day 8 give Y0309. If dateKey differs, no pair counts as unchanged.
            return oldItem.toString() == newItem.toString()
                    && DefaultValues.dateKey == "${DefaultValues.year}${
                if (DefaultValues.month < 10) {
                    "0${DefaultValues.month}"
                } else {
                    DefaultValues.month.toString()
                }
            }${
                if (DefaultValues.day + 1 < 10) {
                    "0${DefaultValues.day + 1}"
                } else {
                    (DefaultValues.day + 1).toString()
                }
            }".toInt()
        }
    }

    class HabitViewHolder(val binding: ItemMyhabitPunchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder keeps one nested adapter for its whole life, and binds only swap that
         * adapter's list and callbacks.
         */
        val adapter = HabitDetailAdapter()

        init {
            // The expanded or collapsed state is kept only in the view's visibility, so a recycled
            // holder keeps whatever state its last row had.
            binding.habitList.adapter = adapter
            binding.arrow.setImageResource(R.drawable.myhabit_arrow)
            binding.arrow.setOnClickListener {
                // Expands or collapses the habit list
                binding.habitList.visibility =
                    if (binding.habitList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

        companion object {
            const val ITEM_TYPE = 0
        }
    }

}
