package app.reward

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dorneren.async.ClickDispatcher2
import com.renretro.beautify.collection.pets.R

/**
 * Rows of the tasks page (task_item): title, reward, progress and one action button. Rows are kept
 * in sortOrder, so tasks in progress (1) come before claimable ones (2) and claimed ones (3).
 * A tap on the button hands the task to [onItemClick].
 */
class TasksAdapter(
    private val context: Context,
    val onItemClick: (TaskItem2) -> Unit
) : RecyclerView.Adapter<TaskViewHolder>() {
    /**
     * VIP members get double rewards, shown by the double-yuanqi mark on every row.
     */
    var vip = false

    private val items = mutableListOf<TaskItem2>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateTasks(tasks: List<TaskItem2>) {
        items.clear()
        items.addAll(tasks.sortedBy { it.sortOrder })
        notifyDataSetChanged()
    }

    /**
     * Puts [task] in place of the row with the same id, or adds it when there is none.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItem(task: TaskItem2) {
        val index = items.indexOfFirst { it.taskId == task.taskId }
        if (index >= 0) items[index] = task else items.add(task)
        items.sortBy { it.sortOrder }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder =
        TaskViewHolder(LayoutInflater.from(context), parent)

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = items[position]
        val binding = holder.binding
        binding.title.text = task.title
        binding.reward.text = "+${task.rewardCount}"
        binding.doubleYuanqi.visibility = if (vip) View.VISIBLE else View.GONE
        binding.counter.text = "${task.currentCount}/${task.maxCount}"
        binding.start.setText(
            when (task.sortOrder) {
                2 -> R.string.btn_can_get
                3 -> R.string.task_claimed
                else -> R.string.task_go
            }
        )
        // A claimed task has nothing left to do.
        binding.start.isEnabled = task.sortOrder != 3
        binding.start.setOnClickListener(ClickDispatcher2(this, task, 15))
    }
}
