/*
 * Handles clicks for four different screens through one listener chosen by actionType. The untyped
 * target, payload and extra fields are cast per branch. Type 0 opens a bottom date picker that
 * sets a habit's end date. Type 1 records today's punch for a habit and saves it asynchronously.
 * Type 2 plays a pet skill after VIP and ownership checks. Any other type dismisses the finger
 * guide window and logs an analytics click. The caller must pass objects that match the chosen
 * type, or the casts throw ClassCastException.
 */
package app.reward

import app.dorneren.async.DateSelectorAdapter
import app.dorneren.async.HabitAdapter
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.BasePickerView
import com.bigkoo.pickerview.view.TimePickerView
import pet.FloatingWindowManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.view.ForegroundImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * @describe：多用途点击监听，按 actionType 区分处理
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class ViewClickListener: View.OnClickListener {

    /**
     * 0 选择打卡时间，1 打卡，2 宠物详情技能点击，其他为解锁技能/手指弹窗点击
     */
    val actionType: Int

    /**
     * AppCompatActivity or HabitAdapter or PetDetailsActivity or (Int) -> Unit
     */
    val target: Any?

    /**
     * PunchEndBinding or HabitViewHolder or SkillItem or String
     */
    val payload: Any?

    /**
     * Habit or ForegroundImageView or String
     */
    val extra: Any?

    constructor(
        target: Any?,
        payload: Any?,
        extra: Any?,
        actionType: Int
    ) {
        // Generic form: the types of target, payload and extra must match the branch that
        // actionType selects in onClick.
        this.actionType = actionType
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    /**
     * 打卡
     */
    constructor(
        healthData: Habit,
        adapter: HabitAdapter,
        viewHolder: HabitAdapter.HabitViewHolder
    ) {
        // Shortcut for the punch action, which is type 1.
        actionType = 1
        this.extra = healthData
        this.target = adapter
        this.payload = viewHolder
    }

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val activity = target as AppCompatActivity
                val binding = payload as PunchEndBinding
                val healthData = extra as Habit
                val config = PickerOptions(PickerOptions.TYPE_PICKER_TIME)
                config.context = activity
                // Turns on only the first three of the picker's six columns, which this library
                // orders as year, month and day.
                config.type = booleanArrayOf(true, true, true, false, false, false)
                config.cyclic = true
                // Picking starts from the current day, and a null endDate leaves no upper bound.
                config.startDate = Calendar.getInstance()
                config.endDate = null
                // The picked day becomes the habit's end date, shown as SavePresenter shows it.
                config.timeSelectListener = OnTimeSelectListener { date, _ ->
                    healthData.endDate = date.time
                    // Shows the picked day with slashes, for example a day in March shows as
                    // year/03/day.
                    binding.messageText.text = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date)
                }
                config.isDialog = true
                val picker: BasePickerView = TimePickerView(config)
                val dialog = picker.dialog
                // The bottom-anchored layout and slide animation are applied only when the picker
                // built a dialog.
                if (dialog != null) {
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                    params.leftMargin = 0
                    params.rightMargin = 0
                    picker.contentContainer.layoutParams = params
                    val window = dialog.window
                    if (window != null) {
                        window.setWindowAnimations(R.style.picker_view_slide_anim)
                        window.setGravity(Gravity.BOTTOM)
                    }
                }
                picker.show()
            }
            1 -> {
                val healthData = extra as Habit
                val adapter = target as HabitAdapter
                val viewHolder = payload as HabitAdapter.HabitViewHolder
                // Rapid repeated taps are dropped. The view must be non-null because of the !!.
                if (!ClickThrottle.isFastClick(view!!)) {
                    var records = healthData.punchCountType.punchRecords
                    // Gives the in-memory habit an empty record list so the date lookup below
                    // works on first use.
                    if (records == null) {
                        healthData.punchCountType.punchRecords = ArrayList()
                        records = healthData.punchCountType.punchRecords
                    }
                    val punchedDates = records!!.map { it.recode }
                    // Punches only if no record already has the selected yyyyMMdd date. Otherwise
                    // control falls through to the adapter's long-click handler.
                    if (!punchedDates.contains(selectedDate())) {
                        val activity = viewHolder.binding.root.context as MyHabitActivity
                        val model = activity.viewModel
                        val callback = PunchCallback(activity)
                        // The new record is added to the stored habit that has the same id, not to
                        // healthData. found may be null, and then nothing is added.
                        val habits = JsonStore.INSTANCE.habits
                        val found = habits.firstOrNull { it.id == healthData.id }
                        if (found?.punchCountType?.punchRecords == null) {
                            found?.punchCountType?.punchRecords = ArrayList()
                        }
                        found?.punchCountType?.punchRecords?.add(
                            CalendarDay(selectedDate(), System.currentTimeMillis().toString(), "")
                        )
                        // An exception in savePunch is routed to the callback's failure path with
                        // the same found habit.
                        model.viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                            callback.onPunchFailed(found)
                        }) {
                            model.savePunch(habits, callback, found)
                        }
                        // 打卡时间日志
                        val punchLog = "打卡时间：" + selectedDate()
                        return
                    }
                    adapter.onItemLongClick.invoke(healthData)
                }
            }
            2 -> {
                val activity: PetDetailsActivity = target as PetDetailsActivity
                val skill: SkillItem = payload as SkillItem
                val skillBinding: ForegroundImageView = extra as ForegroundImageView
                val pet: PetInfo = activity.mPet
                // A VIP pet opens the VIP page unless the user is already VIP, and the skill then
                // does not play.
                if (pet.isVip() && !activity.petRepository.isVip()) {
                    openVipPage(
                        activity,
                        "pet_detail_skill"
                    )
                    return
                } else {
                    SkillWindowManager.reportSkillUse(
                        activity,
                        activity.petId,
                        skill.name,
                        "petsdetail"
                    )
                    // Plays the skill for 10 * 1000L = 10000 milliseconds.
                    SkillWindowManager.play(
                        activity.petId,
                        skill,
                        10 * 1000L
                    )
                    // Only owned pets download the skill asset. A missing asset shows the network
                    // error toast, and an existing asset is downloaded only if it is not on disk
                    // yet.
                    if (activity.isPetOwned()) {
                        activity.skillAsset?.let {
                            if (!it.isDownloaded()) {
                                activity.lifecycleScope.launch {
                                    activity.downloadSkillAsset(it)
                                }
                            }
                        } ?: Toast.makeText(App.getInstance(), activity.getString(R.string.net_error),Toast.LENGTH_LONG).show()
                        // A skill not bought yet is offered for coins or a rewarded video.
                        activity.skillTask?.takeIf { !it.isOwned() }?.let { task ->
                            activity.lifecycleScope.launch { wish(activity, task) }
                        }
                    } else {
                        Toast.makeText(App.getInstance(), activity.getString(R.string.purchase_pet_unlock_skills),Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                // For this branch, target is a callback that receives 1 after the finger window is
                // dismissed.
                val finish = target as (Int) -> Unit
                val from = payload as String
                val flag = extra as String
                FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_UNLOCK_SKILL_FINGER)
                finish(1)
                // Whether from contains flag decides which event key is logged:
                // buy_skill_dialog_cl or buy_finger_dialog_cl.
                if (from.contains(flag)) {
                    val bundle = Bundle()
                    bundle.putString("buy_skill_dialog_cl", "default")
                    val map = HashMap<String, String>()
                    // Flattens the bundle into a String map, which is the form
                    // MobclickAgent.onEvent takes.
                    for (key in bundle.keySet()) {
                        map[key] = bundle.get(key).toString()
                    }
                    // Analytics errors are caught, so a failed report never breaks the click.
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {
                        // 统计失败不影响点击流程
                    }
                } else {
                    App.getInstance()
                    val bundle = Bundle()
                    bundle.putString("buy_finger_dialog_cl", "default")
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        map[key] = bundle.get(key).toString()
                    }
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {
                        // 统计失败不影响点击流程
                    }
                }
            }
        }
    }

    /**
     * 当前选中日期，格式 yyyyMMdd
     */
    private fun selectedDate(): Int {
        val year = DateSelectorAdapter.displayYear
        val month = DateSelectorAdapter.displayMonth
        // todayIndex is zero-based, so 1 is added to get the day of the month.
        val day = DateSelectorAdapter.todayIndex + 1
        // Zero-pads month and day and joins them after the year. For example, month 3 and day 7
        // append 0307, giving an integer such as yyyy0307 that orders by date.
        return (year.toString()
                + (if (month < 10) "0$month" else month.toString())
                + (if (day < 10) "0$day" else day.toString())).toInt()
    }


}
