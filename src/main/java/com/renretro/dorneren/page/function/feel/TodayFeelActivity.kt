/*
 * A screen where the user writes today's feel, picks one item from a horizontal list, and saves
 * both through the view model. onCreate inflates the layout and looks up each child view, throwing
 * right away if one is missing. It then builds the binding that every later handler reads. The
 * date header is filled from year, month, day-of-month and day-of-week fields read from the clock
 * when the activity is constructed. The adapter's click callback sets selectedDate, and the record
 * button saves only when selectedDate and the text are both set. dispatchTouchEvent hides the
 * keyboard when the user taps outside the input field.
 */
package com.renretro.dorneren.page.function.feel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App

import java.util.Calendar
import java.util.Date
import java.util.HashMap

import app.reward.EdgeSpacingDecoration
import app.reward.FeelStore
import app.reward.FeelSwitchListener
import app.dorneren.async.DimenUtils
import app.dorneren.async.FeelAdapter
import app.dorneren.async.FeelItem
import app.dorneren.async.FeelViewModel
import app.dorneren.async.TodayFeelBinding

class TodayFeelActivity : AppCompatActivity() {
    lateinit var binding: TodayFeelBinding
    /**
     * Created lazily on first access from this activity's own ViewModelStore and default factory,
     * so it is scoped to this activity and survives configuration changes.
     */
    val viewModel: FeelViewModel by ViewModelLazy(
        FeelViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    private lateinit var feelAdapter: FeelAdapter
    /**
     * Holds the type of the currently selected feel item, or null when nothing is selected; the
     * record button refuses to save while it is null.
     */
    var selectedDate: String? = null
    /**
     * Set after the first text change so the input analytics event is sent at most once per
     * activity instance.
     */
    private var inputTracked = false
    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December; March
     * yields 2 + 1 = 3.
     */
    private val month = Date(System.currentTimeMillis()).let { date ->
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.get(Calendar.MONTH) + 1
    }
    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
     */
    private val dayOfWeek = Date(System.currentTimeMillis()).let { date ->
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.get(Calendar.DAY_OF_WEEK)
    }
    private val year = Date(System.currentTimeMillis()).let { date ->
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.get(Calendar.YEAR)
    }
    /**
     * Ranges 1 to 31 and selects the digit images in the date header.
     */
    private val dayOfMonth = Date(System.currentTimeMillis()).let { date ->
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Runs on every ACTION_DOWN before normal dispatch. It hides the soft keyboard when the
     * focused view is an EditText and the touch lies outside that view's window bounds, then
     * always passes the event on to super so taps still reach their targets.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // Hide the keyboard when the touch lands outside the focused input field
            var shouldHideInput = false
            if (v != null && v is EditText) {
                // getLocationInWindow fills in the x and y of the view's top-left corner in window
                // coordinates.
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = v.height + top
                val right = v.width + left
                // The comparisons are strict, so a touch exactly on an edge counts as outside and
                // hides the keyboard.
                if (!(me.x > left) || !(me.x < right) || !(me.y > top) || !(me.y < bottom)) {
                    shouldHideInput = true
                }
            }
            if (shouldHideInput) {
                // v cannot be null here because shouldHideInput is only set inside the null check.
                val token = v!!.windowToken
                // A view not attached to a window has no token, and hiding is skipped.
                if (token != null) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }

        return super.dispatchTouchEvent(me)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Sends a screen-view event each time the activity resumes; any exception is swallowed
            // so analytics cannot crash the screen.
            MobclickAgent.onEvent(App.getInstance(), "sw_today_feel")
        } catch (e: Throwable) {
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 23 and up this also requests dark status-bar icons; both branches let the layout
        // draw under the transparent status bar.
        window.decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= 23) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        val view = layoutInflater.inflate(R.layout.activity_today_feel, null, false)
        // Throws with the resource name of the missing ID; its Nothing return type lets each
        // lookup below use it after the elvis operator.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val date = ViewBindings.findChildViewById<LinearLayout>(view, R.id.date) ?: missingView(R.id.date)
        val feelContent = ViewBindings.findChildViewById<EditText>(view, R.id.feel_content)
            ?: missingView(R.id.feel_content)
        val guide = ViewBindings.findChildViewById<Space>(view, R.id.guide) ?: missingView(R.id.guide)
        val record = ViewBindings.findChildViewById<TextView>(view, R.id.record) ?: missingView(R.id.record)
        val remindTitle = ViewBindings.findChildViewById<TextView>(view, R.id.remind_title)
            ?: missingView(R.id.remind_title)
        val rnTitle = ViewBindings.findChildViewById<TextView>(view, R.id.rn_title) ?: missingView(R.id.rn_title)
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv) ?: missingView(R.id.rv)
        val switchButton = ViewBindings.findChildViewById<Switch>(view, R.id.switch_button)
            ?: missingView(R.id.switch_button)
        val time = ViewBindings.findChildViewById<TextView>(view, R.id.time) ?: missingView(R.id.time)
        val time1 = ViewBindings.findChildViewById<ImageView>(view, R.id.time1) ?: missingView(R.id.time1)
        val time2 = ViewBindings.findChildViewById<ImageView>(view, R.id.time2) ?: missingView(R.id.time2)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missingView(R.id.title)
        val titleBarBack = ViewBindings.findChildViewById<ImageView>(view, R.id.title_bar_back)
            ?: missingView(R.id.title_bar_back)
        val titleBarCalendar = ViewBindings.findChildViewById<ImageView>(view, R.id.title_bar_calendar)
            ?: missingView(R.id.title_bar_calendar)
        val today = ViewBindings.findChildViewById<TextView>(view, R.id.today) ?: missingView(R.id.today)
        val week = ViewBindings.findChildViewById<TextView>(view, R.id.week) ?: missingView(R.id.week)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        binding = TodayFeelBinding(
            root, date, feelContent, guide, record, remindTitle, rnTitle, rv, switchButton, time,
            time1, time2, title, titleBarBack, titleBarCalendar, today, week
        )
        setContentView(root)
        // Sizes the guide Space to the system status bar height so that content starts below the
        // bar it would otherwise draw under.
        binding.guide.apply {
            val params = layoutParams
            val resourceId = this@TodayFeelActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val height = this@TodayFeelActivity.resources.getDimensionPixelSize(resourceId)
            params.height = height
            layoutParams = params
        }
        binding.titleBack.setOnClickListener {
            finish()
        }
        binding.calendarButton.setOnClickListener {
            startActivity(Intent(this, FeelCalendarActivity::class.java))
        }
        // Calendar starts the week on Sunday (1); the weeks array starts on Monday
        binding.week.text = resources.getStringArray(R.array.weeks)[if (dayOfWeek == 1) 6 else dayOfWeek - 2]
        // Every index used below is a single digit from 0 to 9: day 27 shows tens image 2 and
        // units image 7, while day 5 hides the tens image and shows image 5.
        val numArray = resources.obtainTypedArray(R.array.num)
        if (dayOfMonth >= 10) {
            binding.timeTens.visibility = View.VISIBLE
            binding.timeTens.setImageDrawable(numArray.getDrawable(dayOfMonth / 10))
            binding.timeUnits.setImageDrawable(numArray.getDrawable(dayOfMonth % 10))
        } else {
            binding.timeTens.visibility = View.GONE
            binding.timeUnits.setImageDrawable(numArray.getDrawable(dayOfMonth))
        }
        // The TypedArray must be recycled once the drawables are read and must not be used
        // afterwards.
        numArray.recycle()
        // Shows the year and month without zero padding, so March appears as 3 after the slash.
        binding.timeCount.text =
            year.toString() + "/" + month
                .toString()

        binding.rv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                EdgeSpacingDecoration(
                    DimenUtils.applyDimension(1, 17F, 0.5F).toInt(),
                    true,
                    DimenUtils.applyDimension(1, 20F, 0.5F).toInt()
                )
            )
            // Marks only the item equal to data as selected, or none when data is null. It stores
            // that item's type in selectedDate and switches the record button between the
            // not-saved background and the active one.
            feelAdapter = FeelAdapter { data: FeelItem? ->
                for (item in feelAdapter.items) {
                    item.isSelected = item == data
                }
                // Rebinds the whole list because the loop may have changed the selection flag on
                // any item.
                feelAdapter.notifyDataSetChanged()
                selectedDate = data?.type
                if (data == null) binding.record.background =
                    ContextCompat.getDrawable(
                        this@TodayFeelActivity,
                        R.drawable.bg_record_not_save
                    )
                else binding.record.background = ContextCompat.getDrawable(
                    this@TodayFeelActivity,
                    R.drawable.bg_tomato_start
                )
            }
            adapter = feelAdapter
        }
        binding.record.setOnClickListener {
            // Both non-empty text and a selected item are required; otherwise only the
            // write_feel_today toast is shown and nothing is saved.
            if (TextUtils.isEmpty(binding.feelContent.text.toString()) || selectedDate == null) {
                Toast.makeText(
                    this@TodayFeelActivity,
                    getString(R.string.write_feel_today),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Saves the selected type and the entered text, leaving the other two FeelSave
                // fields empty.
                viewModel.put(
                    FeelSaveBean(
                        FeelSave(
                            selectedDate!!,
                            binding.feelContent.text.toString(),
                            "",
                            ""
                        )
                    )
                )
                // The activity stays open; the caller receives RESULT_OK only once this activity
                // finishes.
                setResult(Activity.RESULT_OK)
            }
        }
        binding.feelContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the first edit reports the feel_input event; the bundle is flattened into a
            // string map for MobclickAgent, and failures are ignored.
            override fun afterTextChanged(s: Editable) {
                if (!inputTracked) {
                    val bundle = Bundle()
                    bundle.putString("feel_input", "default")
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        map[key] = bundle.get(key).toString()
                    }
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "event", map)
                    } catch (e: Throwable) {
                    }
                    inputTracked = true
                }
            }
        })

        // Restores the switch from the record_feel_switch preference, off by default, before
        // attaching the listener, so restoring it does not trigger that listener.
        binding.switchButton.apply {
            val perfs = FeelStore.prefs
            isChecked = perfs.getBoolean("record_feel_switch", false)
            setOnCheckedChangeListener(FeelSwitchListener.INSTANCE)
        }
    }

}
