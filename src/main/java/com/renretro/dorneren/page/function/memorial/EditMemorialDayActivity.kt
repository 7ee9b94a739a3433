/*
 * Screen for creating a new memorial day or editing an existing one, which shows a live "already N
 * days" or "N days until" title and stores the record in the pet database. On creation, an
 * optional "edit_memorial" extra switches the screen into edit mode and preloads the record's
 * title and time. Saving runs through saveUpMemorial, which is called directly in edit mode or
 * from a RefreshEvent on the default EventBus. It updates or inserts on the IO dispatcher and then
 * returns to MemorialRecordActivity.
 */
package com.renretro.dorneren.page.function.memorial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.beautify.collection.pets.databinding.ActivityEditMemorialBinding
import app.dorneren.async.ActionClickListener2
import app.dorneren.async.EventFocusListener
import app.dorneren.async.MemorialClickListener
import app.dorneren.async.MemorialDayLimitCheck
import app.dorneren.async.MultiCallback
import app.dorneren.async.RefreshEvent
import app.dorneren.async.PetDatabaseHolder
import app.dorneren.async.TimeHelper
import app.reward.reportTaskCompletedIfNeed
import com.renretro.dorneren.model.MemorialInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class EditMemorialDayActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate before any listener is attached; every other member reads it, so
     * nothing may touch it before onCreate runs.
     */
    lateinit var viewBinding: ActivityEditMemorialBinding

    /**
     * True only when the intent carried a memorial. It selects update versus insert in
     * saveUpMemorial and makes the save button skip the limit check.
     */
    private var isEditing = false

    /**
     * The record being edited, which saveUpMemorial changes in place and passes to update; it
     * stays null for a new day.
     */
    private var memorial: MemorialInfo? = null

    // 默认事件时间 2021/10/13 17:35:28（北京时间）
    var eventTimeMillis: Long = 1634117728000

    override fun onCreate(savedInstanceState: Bundle?) {
        window.apply {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        // Registration must last as long as onPaymentEvent should react to events, and it is
        // balanced by unregister in onDestroy.
        EventBus.getDefault().register(this)
        viewBinding = ActivityEditMemorialBinding.inflate(layoutInflater).also {
            ViewCompat.getWindowInsetsController(it.root)?.isAppearanceLightStatusBars = true
        }
        setContentView(viewBinding.root)

        val editMemorial: MemorialInfo? = intent.getParcelableExtra("edit_memorial")
        if (editMemorial == null) {
            // A negative day difference picks the "already" text and any other value picks
            // "until". abs keeps the number positive, so a difference of -5 shows as 5 with the
            // already string.
            if (TimeHelper.dayDifference(eventTimeMillis) < 0) {
                viewBinding.eventTitle.text = getString(
                    R.string.already,
                    getString(R.string.huduoduo_born),
                    abs(TimeHelper.dayDifference(eventTimeMillis))
                )
            } else {
                viewBinding.eventTitle.text = getString(
                    R.string.until_day,
                    getString(R.string.huduoduo_born),
                    abs(TimeHelper.dayDifference(eventTimeMillis))
                )
            }
        } else {
            // The stored time replaces the default, so the title, the date label and a later save
            // all use the record's own time.
            eventTimeMillis = editMemorial.eventTime
            viewBinding.eventContent.setText(editMemorial.title)
            memorial = editMemorial
            if (TimeHelper.dayDifference(eventTimeMillis) < 0) {
                viewBinding.eventTitle.text = getString(
                    R.string.already,
                    editMemorial.title,
                    abs(TimeHelper.dayDifference(eventTimeMillis))
                )
            } else {
                viewBinding.eventTitle.text = getString(
                    R.string.until_day,
                    editMemorial.title,
                    abs(TimeHelper.dayDifference(eventTimeMillis))
                )
            }
            isEditing = true
        }
        // Only the calendar date in yyyy/MM/dd form is shown, so two times on the same day look
        // the same here.
        viewBinding.eventTime.text = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(Date(eventTimeMillis))

        viewBinding.eventContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rebuilds the title from the typed text on every change, using the current
            // eventTimeMillis. Clearing the field leaves the title with an empty name.
            override fun afterTextChanged(s: Editable) {
                if (TimeHelper.dayDifference(eventTimeMillis) < 0) {
                    viewBinding.eventTitle.text = getString(
                        R.string.already,
                        s.toString(),
                        abs(TimeHelper.dayDifference(eventTimeMillis))
                    )
                } else {
                    viewBinding.eventTitle.text = getString(
                        R.string.until_day,
                        s.toString(),
                        abs(TimeHelper.dayDifference(eventTimeMillis))
                    )
                }
            }
        })

        viewBinding.eventContent.onFocusChangeListener = EventFocusListener
        viewBinding.eventTime.setOnClickListener(MemorialClickListener(this, 0))
        viewBinding.back.setOnClickListener(ActionClickListener2(this, 27))


        viewBinding.eventTimeContent.setOnClickListener(MemorialClickListener(this, 1))
        // The limit counts the days there are, so it applies to adding a day; an edit saves at once.
        viewBinding.save.setOnClickListener {
            // A new day first goes through MemorialDayLimitCheck, which is invoked inside a
            // lifecycle coroutine, while an edit saves immediately.
            if (isEditing) saveUpMemorial() else lifecycleScope.launch { MemorialDayLimitCheck(this@EditMemorialDayActivity)() }
        }
        supportFragmentManager.setFragmentResultListener("request_get_reward", this, MultiCallback(this, 18))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentEvent(event: RefreshEvent) {
        // Any RefreshEvent posted while this screen is registered triggers a save on the main
        // thread.
        saveUpMemorial()
    }


    /**
     * 保存纪念日
     */
    fun saveUpMemorial() {
        // The text is used if it is not blank, otherwise the hint is used, and if both are blank
        // nothing is saved. For example, input of only spaces saves the hint.
        val eventContent: String = if (viewBinding.eventContent.text.toString().isNotBlank()) {
            viewBinding.eventContent.text.toString()
        } else if (viewBinding.eventContent.hint.isNotBlank()) {
            viewBinding.eventContent.hint.toString()
        } else {
            return
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // In edit mode with no record held, nothing is written, but the event is still
                // logged and the screen still navigates away.
                if (isEditing) {
                    val editMemorial = memorial
                    if (editMemorial != null) {
                        val memorialDao = PetDatabaseHolder.database.memorialDao()
                        editMemorial.eventTime = eventTimeMillis
                        editMemorial.title = eventContent
                        memorialDao.update(editMemorial)
                    }
                } else {
                    val memorialDao = PetDatabaseHolder.database.memorialDao()
                    val memorial = MemorialInfo()
                    // Only new records get a creation time; an update keeps the existing one.
                    memorial.createTime = System.currentTimeMillis()
                    memorial.eventTime = eventTimeMillis
                    memorial.title = eventContent
                    memorialDao.insertMemorial(memorial)
                    // Task completion is reported only when a day is added, not when one is
                    // edited.
                    reportTaskCompletedIfNeed("bg_task_013")
                }
                // The same analytics event is logged for both adding and editing.
                MobclickAgent.onEvent(this@EditMemorialDayActivity, "add_ml")
                // CLEAR_TOP removes activities stacked above an existing MemorialRecordActivity,
                // and finish closes this screen even if none existed.
                startActivity(
                    Intent(
                        this@EditMemorialDayActivity, MemorialRecordActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops RefreshEvents from reaching a destroyed activity and its binding.
        EventBus.getDefault().unregister(this)
    }
}
