/*
 * Shows habits grouped by time slot, with one row per PunchItem. Each row holds a nested
 * HabitAdapter that lists the habits in that slot. A tap on a habit opens a reset-punch dialog and
 * a long press opens a delete dialog. Both dialogs are shared by all rows and act on
 * viewModel.selectedHabit, so the click handler sets that field before it shows a dialog. Row
 * views are bound by hand in onCreateViewHolder.
 */
package app.dorneren.async

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dorneren.async.DateSelectorAdapter.displayMonth
import app.dorneren.async.DateSelectorAdapter.displayYear
import app.dorneren.async.DateSelectorAdapter.selectedIndex
import app.dorneren.async.DateSelectorAdapter.todayIndex
import app.reward.Habit
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel
import androidx.viewbinding.ViewBindings

/**
 * 按时间段分组展示习惯打卡列表。
 */
class PunchAdapter(val viewModel: MyHabitViewModel) :

    ListAdapter<PunchItem, PunchAdapter.PunchViewHolder>(PunchDiffCallback()) {

    // 删除习惯
    val deleteDialog: HabitConfirmDialog by lazy {
        // Built on first use and then reused by every row; confirming deletes whatever habit is in
        // viewModel.selectedHabit at that moment.
        HabitConfirmDialog().apply {
            titleText = App.getInstance().getString(R.string.sure_delete_habit)
            cancelText = App.getInstance().getString(R.string.btn_cancel)
            confirmText = App.getInstance().getString(R.string.btn_confirm)
            onConfirm = { viewModel.deleteSelectedHabit() }
        }
    }

    // 重置打卡
    val resetDialog: HabitConfirmDialog by lazy {
        // Shared in the same way; confirming resets the punch of viewModel.selectedHabit.
        HabitConfirmDialog().apply {
            titleText = App.getInstance().getString(R.string.can_reset_punch)
            cancelText = App.getInstance().getString(R.string.no_reset_punch)
            confirmText = App.getInstance().getString(R.string.reset_punch)
            onConfirm = { viewModel.resetSelectedPunch() }
        }
    }

    override fun onBindViewHolder(viewHolder: PunchViewHolder, position: Int) {
        val item = getItem(position)
        // Replaces the nested list's contents only; the nested adapter itself was attached once
        // when the holder was created.
        viewHolder.adapter.submitList(item.habits)
        viewHolder.binding.title.text =
            when (item.timeSlot) {
                0 -> viewHolder.binding.title.getContext()
                    .getString(R.string.any_time)

                1 -> viewHolder.binding.title.getContext()
                    .getString(R.string.get_up)

                2 -> viewHolder.binding.title.getContext()
                    .getString(R.string.morning)

                3 -> viewHolder.binding.title.getContext()
                    .getString(R.string.morning_after)

                4 -> viewHolder.binding.title.getContext()
                    .getString(R.string.noon)

                5 -> viewHolder.binding.title.getContext()
                    .getString(R.string.afternoon)

                6 -> viewHolder.binding.title.getContext()
                    .getString(R.string.night)

                7 -> viewHolder.binding.title.getContext()
                    .getString(R.string.bedtime)

                else -> viewHolder.binding.title.getContext().getString(R.string.any_time)
            }
        // The dialogs need a FragmentManager, which is taken from the activity that the row's
        // context is cast to.
        val activity = viewHolder.binding.getRoot().getContext() as AppCompatActivity
        // New click handlers are set on every bind, so they always refer to the current activity.
        // The tapped habit is stored first, because the dialog's confirm action reads it from the
        // view model.
        viewHolder.adapter.onItemClick = { habit: Habit ->
            viewModel.selectedHabit = habit
            resetDialog.show(activity.supportFragmentManager, null)
        }
        // A long press follows the same order: store the habit, then show the delete dialog.
        viewHolder.adapter.onItemLongClick = { habit: Habit ->
            viewModel.selectedHabit = habit
            deleteDialog.show(activity.supportFragmentManager, null)
        }
    }

    /**
     * Binds the row by hand. The root must be a ConstraintLayout and must contain all four child
     * views.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PunchViewHolder {
        val view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_myhabit_punch, viewGroup, false)
        // 依次查找子 View，缺失时抛出带资源名的异常
        var missingId = R.id.arrow
        val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
        if (arrow != null) {
            missingId = R.id.habit_list
            val habitList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.habit_list)
            if (habitList != null) {
                missingId = com.applovin.sdk.R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, com.applovin.sdk.R.id.title)
                if (title != null) {
                    missingId = R.id.title_bar_line
                    val titleBarLine = ViewBindings.findChildViewById<View>(view, R.id.title_bar_line)
                    if (titleBarLine != null) {
                        // Reached only when all four lookups succeed.
                        return PunchViewHolder(
                            ItemMyhabitPunchBinding(view as ConstraintLayout, arrow, habitList, title, titleBarLine)
                        )
                    }
                }
            }
        }
        // Reached only after a failed lookup, with missingId still set to that view's id.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class PunchDiffCallback : DiffUtil.ItemCallback<PunchItem>() {
        override fun areItemsTheSame(oldItem: PunchItem, newItem: PunchItem): Boolean {
            // Two items count as the same only if their toString outputs match and selectedIndex
            // equals a yyyyMMdd-style number. That number is displayYear followed by displayMonth
            // and todayIndex+1, each padded to two digits. For example, year Y, month 3 and
            // todayIndex 4 give Y then 0305. When selectedIndex differs from that number, every
            // row is treated as a new item.
            return oldItem.toString() == newItem.toString() && (selectedIndex == (displayYear.toString()
                    + (if (displayMonth < 10) "0$displayMonth" else displayMonth.toString()) + (todayIndex + 1).let {
                if (it < 10) "0$it" else it.toString()
            }).toInt())
        }

        override fun areContentsTheSame(oldItem: PunchItem, newItem: PunchItem): Boolean {
            // Contents never compare equal, so every matched item is rebound on each submitList.
            return false
        }
    }

    class PunchViewHolder(
        val binding: ItemMyhabitPunchBinding
    ) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Each row owns its own nested adapter, so rows never share habit lists.
         */
        val adapter: HabitAdapter = HabitAdapter()

        init {
            binding.habitList.setAdapter(adapter)
            binding.arrow.setImageResource(R.drawable.myhabit_arrow)
            // The arrow's click listener is set once per holder here, not on every bind.
            binding.arrow.setOnClickListener(ClickDispatcher(binding, 24))
        }

        companion object {

            val TYPE: Int = 0
        }
    }
}
