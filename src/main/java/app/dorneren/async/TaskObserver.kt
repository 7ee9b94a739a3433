/*
 * Updates the task fragment's UI from observed values, in one of two modes chosen by kind. In list
 * mode a LoadState maps to a state code that either resets the state helper, shows the filtered
 * task rows or shows the network error stub. In VIP mode it refreshes the adapter's vip flag and
 * switches the header's crown or arrow icon, margins, title and background.
 */
package app.dorneren.async

import app.reward.TaskItem
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretro.beautify.collection.pets.R

// kind 0 observes the task list, any other kind observes the VIP status
class TaskObserver(
    private val fragment: TaskFragment,
    private val kind: Int,
) : ValueObserver {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val state = o as LoadState<*>
                // ResultStateMapper.stateOf turns the status into a code, and any code other than
                // 0, 1 or 2 changes nothing.
                when (ResultStateMapper.stateOf(state.status)) {
                    0 -> fragment.stateHelper.reset()

                    1 -> {
                        // Null data leaves both the list and the error stub as they are.
                        val items: List<TaskItem>? = state.data as List<TaskItem>?
                        if (items != null) {
                            val binding: FragmentTaskBinding = fragment.binding
                            // A successful load hides any error stub that an earlier failure
                            // showed.
                            binding.networkErrorStub.visibility = View.GONE
                            val allow: MutableList<TaskItem> = ArrayList<TaskItem>()
                            for (item in items) {
                                // Only tasks whose id is in TaskConfig.enabledTaskIds are kept, in
                                // their original order; for example, ids 1, 2 and 3 with 1 and 3
                                // enabled give two rows.
                                if (TaskConfig.enabledTaskIds.contains(item.id)) {
                                    allow.add(item)
                                }
                            }
                            // Each kept item is wrapped in exactly one TaskRow, so the capacity
                            // matches the allowed count.
                            val rows: MutableList<TaskRow> = ArrayList<TaskRow>(allow.size)
                            for (item in allow) {
                                rows.add(TaskRow(item))
                            }
                            fragment.tasksAdapter.setItems(rows)
                        }
                    }

                    2 -> {
                        val binding: FragmentTaskBinding = fragment.binding
                        binding.networkErrorStub.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                val status = o as SubscriptionStatus
                val adapter: TaskAdapter = fragment.tasksAdapter
                adapter.vip = status.isVip
                // Redraws all rows, as the vip flag belongs to the adapter rather than to a single
                // row.
                adapter.notifyDataSetChanged()
                val binding: FragmentTaskBinding = fragment.binding
                if (status.isVip) {
                    binding.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_crown))
                    val rightParams = binding.rightVip.layoutParams as ConstraintLayout.LayoutParams
                    // Converts dp to px: applyDimension scales 15 dp by display density, and
                    // adding 0.5 before truncation rounds it, so at density 2.0 the result is
                    // 30.5, which becomes 30 px.
                    rightParams.setMarginStart(
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                        ) + 0.5f).toInt()
                    )
                    // Setting the params again makes the view apply the changed margin.
                    binding.rightVip.setLayoutParams(rightParams)
                    val leftParams = binding.leftVip.layoutParams as ConstraintLayout.LayoutParams
                    leftParams.setMarginEnd(
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                        ) + 0.5f).toInt()
                    )
                    binding.leftVip.setLayoutParams(leftParams)
                    binding.vipTitle.setText(R.string.vip_power_used)
                    binding.vipBg.setBackgroundResource(R.color.white)
                } else {
                    binding.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_arrow))
                    val rightParams = binding.rightVip.layoutParams as ConstraintLayout.LayoutParams
                    // Non-VIP spacing is 23 dp before the arrow and 6 dp after the left icon,
                    // against 15 dp for both when VIP.
                    rightParams.setMarginStart(
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 23f, Resources.getSystem().displayMetrics
                        ) + 0.5f).toInt()
                    )
                    binding.rightVip.setLayoutParams(rightParams)
                    val leftParams = binding.leftVip.layoutParams as ConstraintLayout.LayoutParams
                    leftParams.setMarginEnd(
                        (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                        ) + 0.5f).toInt()
                    )
                    binding.leftVip.setLayoutParams(leftParams)
                    binding.vipTitle.setText(R.string.to_be_vip_reward)
                    binding.vipBg.setBackgroundResource(R.drawable.bg_vip_title)
                }
            }
        }
    }
}
