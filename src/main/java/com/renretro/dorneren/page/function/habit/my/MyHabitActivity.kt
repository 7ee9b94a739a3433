/*
 * Shows the user's habits for a chosen date and lets them add habits, pick a month or open a
 * calendar. The view model holds LiveData for the month, the selected calendar day and the
 * selected week; listeners and adapters observe them. A click in the date bar posts a new
 * CalendarInfo and week, which refresh the date bar and the punch list. onStop saves a per-user
 * JSON snapshot of the habits, and onResume compares it with the current store so the list is
 * rebuilt only when the habits changed elsewhere. onDestroy detaches the reward ad manager and
 * resets the date bar's shared indices.
 */
package com.renretro.dorneren.page.function.habit.my

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.applovin.sdk.R as AppLovinR
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.reward.ObserverDispatcher
import app.dorneren.async.AdAttributeRegistry
import app.reward.BaseActivity
import com.bigkoo.pickerview.view.BasePickerView
import app.dorneren.async.RewardAdManager
import app.dorneren.async.DateSelectorAdapter
import app.dorneren.async.HabitCalendarLauncher
import app.reward.JsonStore
import app.reward.CalendarInfo
import app.reward.Habit
import app.dorneren.async.HabitLoadExceptionHandler
import app.dorneren.async.ListenerAdapter
import app.dorneren.async.LoginManager
import app.dorneren.async.MultiCallback
import app.dorneren.async.MyHabitAddClickListener
import app.dorneren.async.MyHabitBinding
import app.dorneren.async.MyHabitClickListener
import app.dorneren.async.MyHabitListener
import com.bigkoo.pickerview.configure.PickerOptions
import app.dorneren.async.PunchAdapter
import app.dorneren.async.LoadingDialog
import app.dorneren.async.PunchListObserver
import com.bigkoo.pickerview.view.TimePickerView
class MyHabitActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No intent flags are added, so the context is expected to be an Activity; the
            // platform rejects a non-activity context without FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, MyHabitActivity::class.java))
        }
    }

    /**
     * ViewModelLazy looks up the store and factory through the two getters only on first access.
     * The instance therefore survives configuration changes, but it must not be read before the
     * activity is attached to its application.
     */
    val viewModel: MyHabitViewModel by ViewModelLazy(
        MyHabitViewModel::class,
        ViewModelStoreGetter(this),
        DefaultFactoryGetter(this)
    )
    /**
     * The adapter object belongs to this activity, but displayYear, selectedIndex and todayIndex
     * live on its class and are shared by every screen that uses it.
     */
    private val dateSelector = DateSelectorAdapter()
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: MyHabitBinding

    // Date picker shown as a dialog that slides in from the bottom
    val datePicker by lazy {
        val listener = MyHabitListener(this)
        val options = PickerOptions(2)
        options.context = this
        options.timeSelectListener = listener
        // Only the first two of the six picker columns are enabled; in this picker library those
        // are year and month.
        options.type = booleanArrayOf(true, true, false, false, false, false)
        options.textContentTitle = getString(R.string.myhabit_selector_date)
        options.isDialog = true
        val picker: BasePickerView = TimePickerView(options)
        val dialog: Dialog? = picker.dialog
        if (dialog != null) {
            // Full width with zero side margins, pinned to the bottom, so the picker content spans
            // the screen edge to edge under the slide animation.
            val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            picker.contentContainer.layoutParams = layoutParams
            dialog.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)
                it.setGravity(Gravity.BOTTOM)
            }
        }
        picker
    }
    val punchDialog by lazy {
        LoadingDialog(this@MyHabitActivity)
    }
    val habitType = AdAttributeRegistry.AdType.HABIT_CALENAR_YUANQI

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == 1) {
            // The cast requires viewModel.habits to be an ArrayList at runtime; any other List
            // type throws ClassCastException here.
            HabitCalendarLauncher.openHabitCalendar(this, "my_habit", viewModel.habits as ArrayList<Habit>)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // Binds every child view of the layout, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_my_habit, null, false)
        // id always holds the last id looked up, so when one lookup returns null the exception
        // names exactly that view. For example, a missing month_selector leaves id at
        // R.id.month_selector.
        var id = R.id.add_habit
        viewBinding = run bind@{
            val addHabit = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.back
            val back = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.calendar_view
            val calendarView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.date_selector_list
            val dateSelectorList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind null
            id = R.id.month_selector
            val monthSelector = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.no_content
            val noContent = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind null
            id = R.id.no_content_icon
            val noContentIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.no_content_tv
            val noContentTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.punch_time_list
            val punchTimeList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind null
            // This id comes from the AppLovin SDK's R class rather than the app's own, so the
            // layout's title view must use that id name.
            id = AppLovinR.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.title_bar_line
            val titleBarLine = ViewBindings.findChildViewById<View>(view, id) ?: return@bind null
            id = R.id.tv_month
            val tvMonth = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            // The cast requires the layout's root element to be a ConstraintLayout.
            MyHabitBinding(view as ConstraintLayout, addHabit, back, calendarView, dateSelectorList, monthSelector,
                    noContent, noContentIcon, noContentTv, punchTimeList, title, titleBarLine, tvMonth)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(viewBinding.root)

        ViewCompat.getWindowInsetsController(viewBinding.root)?.isAppearanceLightStatusBars = true

        viewBinding.run {
            back.setOnClickListener(MyHabitClickListener(this@MyHabitActivity, 0))
            monthSelector.setOnClickListener(MyHabitAddClickListener(this@MyHabitActivity, 0))
            // Observing with this activity as lifecycle owner stops delivery once it is destroyed.
            viewModel.monthData.observe(this@MyHabitActivity, ObserverDispatcher(this@MyHabitActivity, 0))

            // daybar related part
            dateSelector.onItemClickListener = { v: View ->
                val tag = v.tag as Array<Int>
                val selId = tag[0]
                val selectWeek = tag[1]
                viewModel.calendarData.postValue(
                        CalendarInfo(
                            DateSelectorAdapter.displayYear,
                            DateSelectorAdapter.displayMonth,
                            DateSelectorAdapter.dayCount,
                            selectWeek,
                            selId
                        )
                )
                viewModel.weekdayData.postValue(selectWeek)
            }
            // The click handler above expects each item's tag to be an Array<Int> of selected
            // index then week. It posts both values, so the calendar and punch-list observers
            // update on the main thread afterwards.
            dateSelectorList.adapter = dateSelector
            viewModel.calendarData.observe(this@MyHabitActivity, ListenerAdapter(dateSelector, this@MyHabitActivity, 1))

            // punch list for the selected week
            val punchAdapter = PunchAdapter(viewModel)
            punchTimeList.adapter = punchAdapter
            // Every new week value reaches the punch adapter through this observer, so the list
            // shown always follows the last date clicked.
            viewModel.weekdayData.observe(this@MyHabitActivity, PunchListObserver(this@MyHabitActivity, punchAdapter))
            addHabit.setOnClickListener(MyHabitAddClickListener(this@MyHabitActivity, 1))
            calendarView.setOnClickListener(MyHabitClickListener(this@MyHabitActivity, 1))
        }

        // Fragment results are matched by these request keys, so a fragment must use exactly the
        // same string for its result to arrive here.
        supportFragmentManager.setFragmentResultListener("request_get_reward", this, MyHabitListener(this))
        supportFragmentManager.setFragmentResultListener("unlock_unlock_function", this, MultiCallback(this, 17))
        // Running in viewModelScope keeps the load alive across rotation and cancels it when the
        // view model is cleared. Failures go to HabitLoadExceptionHandler together with the view
        // model.
        viewModel.viewModelScope.launch(HabitLoadExceptionHandler(CoroutineExceptionHandler.Key, viewModel)) {
            viewModel.loadHabitList()
        }
        // Finishes any add or edit habit screens still held in their static instance fields, so
        // they are not left on the back stack beneath this page.
        AddHabitActivity.instance?.finish()
        EditHabitActivity.instance?.finish()
    }

    override fun onDestroy() {
        // The RewardAdManager is created under double-checked locking if none exists. That way the
        // callback is always dropped and the ad destroyed before the activity goes away.
        if (RewardAdManager.instance == null) {
            synchronized(RewardAdManager::class.java) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = RewardAdManager()
                }
            }
        }
        val dataManager = RewardAdManager.instance
        if (dataManager != null) {
            dataManager.listener = null
            dataManager.destroy()
        }
        // The indices are reset after super.onDestroy because they are shared on the class.
        // Without this, the next opening of the page would start from the old selection.
        super.onDestroy()
        DateSelectorAdapter.selectedIndex = 0
        DateSelectorAdapter.todayIndex = 0
    }

    override fun onResume() {
        super.onResume()
        JsonStore.INSTANCE.getHabits()
        // The comparison and reset run only once the date bar has a positive display year.
        if (DateSelectorAdapter.displayYear > 0) {
            val currentHabitList = JsonStore.read()
            // The key is per user; for user id 42 it is "last_habit_list_42". A null result is
            // treated as an empty string, so any stored list then counts as changed.
            val lastHabitList = JsonStore.getPrefs().getString("last_habit_list" + '_' + LoginManager.userId, "")
            if (currentHabitList != (lastHabitList ?: "")) {
                // If the habits were unchanged since onStop, nothing is reloaded; if another
                // screen edited them, the list is rebuilt from the store.
                viewModel.resetHabits(JsonStore.INSTANCE.getHabits())
            }
        }
        MobclickAgent.onEvent(App.getInstance(), "sh_my_habit_page")
    }

    override fun onStop() {
        super.onStop()
        val list = JsonStore.read()
        // apply() writes asynchronously. The snapshot still pairs with the check in onResume,
        // which reads through the same preferences object.
        JsonStore.getPrefs().edit().putString(
            "last_habit_list" + '_' + LoginManager.userId,
             list
        ).apply()
    }
}
