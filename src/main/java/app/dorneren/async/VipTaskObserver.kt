/*
 * Applies values passed to a Consumer to TasksFragment, with the branch fixed by the kind given at
 * construction. With kind 0 the value is cast to a task-list LoadState, and its mapped status
 * either asks the view model to load tasks again, fills the tasks adapter with filtered rows, or
 * shows the network error stub. Any other kind casts the value to SubscriptionStatus, passes isVip
 * to the adapter and restyles the VIP banner. A value of the other type fails the cast, so each
 * instance must receive only its matching data.
 */
package app.dorneren.async

import androidx.core.util.Consumer
import app.reward.TasksFragment
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renretro.beautify.collection.pets.R

/**
 * 任务中心 TasksFragment 的观察者，用 [kind] 分支区分两条数据：
 *  - kind 0：任务列表加载状态 → 重新请求 / 显示任务列表 / 显示网络错误占位
 *  - 其他：VIP 状态 → VIP 横幅 UI（会员 vs 待开通）
 */
class VipTaskObserver(
    val fragment: TasksFragment,
    val kind: Int,
) : Consumer<Any?> {

    /**
     * Delegates to onChanged so the observer can be handed to anything that takes an androidx
     * Consumer.
     */
    override fun accept(t: Any?) = onChanged(t)

    fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as LoadState<List<TaskInfo>?>
                // Mapped status 0 triggers a reload, 1 shows data and 2 shows the error stub; any
                // other code changes nothing.
                when (ResultStateMapper.stateOf(state.status)) {
                    0 -> {
                        fragment.viewModel.loadTasks()
                    }
                    1 -> {
                        val tasks = state.data
                        // If the status is 1 but the data is null, the stub and the adapter are
                        // left as they were.
                        if (tasks != null) {
                            // Hides an error stub that an earlier status 2 may have shown.
                            fragment.binding.networkErrorStub.visibility = View.GONE
                            // 只保留需要展示的任务
                            val list = tasks
                                .filter { e -> e.id in TaskCatalog.shownIds }
                                .map { e -> TaskRow(e) }
                            val activeAdapter = fragment.tasksAdapter
                            activeAdapter.setTasks(list)
                            list.firstOrNull { r -> r.id == "task_004" && r.progress < r.target }
                        }
                    }
                    2 -> {
                        fragment.binding.networkErrorStub.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val rawList = value as SubscriptionStatus
                val adapter = fragment.tasksAdapter
                // The flag is set before notifyDataSetChanged so that every bound row rebinds with
                // the new VIP state.
                adapter.isVip = rawList.isVip
                adapter.notifyDataSetChanged()
                val isActive = rawList.isVip
                if (isActive) {
                    val rvb = fragment.binding
                    rvb.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_crown))
                    // The parent must be a ConstraintLayout or this cast throws; the edited params
                    // are assigned back so the view lays out again.
                    var lp = rvb.rightVip.layoutParams as ConstraintLayout.LayoutParams
                    // convert dp to px: value * metrics.density + 0.5f
                    val px = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 15f,
                        Resources.getSystem().displayMetrics
                    )
                    // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 15dp at
                    // density 2.0 gives 30 + 0.5, which becomes 30.
                    lp.setMarginStart((px + 0.5f).toInt())
                    rvb.rightVip.layoutParams = lp

                    lp = rvb.leftVip.layoutParams as ConstraintLayout.LayoutParams
                    val endPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 15f,
                        Resources.getSystem().displayMetrics
                    )
                    lp.setMarginEnd((endPx + 0.5f).toInt())
                    rvb.leftVip.layoutParams = lp

                    rvb.vipTitle.setText(R.string.vip_power_used)
                    rvb.vipBg.setBackgroundResource(R.color.white)
                } else {
                    val svb = fragment.binding
                    svb.rightVip.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.task_arrow))
                    var lp = svb.rightVip.layoutParams as ConstraintLayout.LayoutParams
                    // convert dp to px: value * metrics.density + 0.5f
                    val px = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 23f,
                        Resources.getSystem().displayMetrics
                    )
                    // The non-VIP layout uses 23dp start and 6dp end margins instead of 15dp for
                    // both; at density 1.5, 23dp gives 34.5 + 0.5, which becomes 35.
                    lp.setMarginStart((px + 0.5f).toInt())
                    svb.rightVip.layoutParams = lp

                    lp = svb.leftVip.layoutParams as ConstraintLayout.LayoutParams
                    val endPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6f,
                        Resources.getSystem().displayMetrics
                    )
                    lp.setMarginEnd((endPx + 0.5f).toInt())
                    svb.leftVip.layoutParams = lp

                    svb.vipTitle.setText(R.string.to_be_vip_reward)
                    // Non-VIP uses a drawable background, while VIP uses the plain white color
                    // resource.
                    svb.vipBg.setBackgroundResource(R.drawable.bg_vip_title)
                }
            }
        }
    }
}
