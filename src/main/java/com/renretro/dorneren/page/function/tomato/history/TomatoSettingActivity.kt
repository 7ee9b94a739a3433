package com.renretro.dorneren.page.function.tomato.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.dorneren.async.ActivePetHolder
import app.dorneren.async.AdAttributeRegistry
import app.dorneren.async.ClickDispatcher
import app.dorneren.async.ClickDispatcher2
import app.dorneren.async.ClickHandler
import app.dorneren.async.InterstitialManager
import app.dorneren.async.MultiCallbackListener
import app.dorneren.async.PetBinding
import app.dorneren.async.PomodoroRecord
import app.dorneren.async.TomatoInputBinding
import app.reward.PetServiceManager
import app.reward.TitleBarBinding
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.tomato.TomatoClockActivity
import java.util.UUID

/**
 * Pomodoro setting: the user types the minutes to focus and starts the clock with the pet open on
 * the desktop. The history icon opens the record calendar, for members at once, for others after
 * the unlock dialog (a VIP purchase, answered under request code 999, or a reward video).
 */
class TomatoSettingActivity : AppCompatActivity() {
    /**
     * What the unlock dialog unlocks: 1 the history calendar, 2 the daily count. Set before the
     * dialog is shown; its result handler reads it.
     */
    @JvmField
    var mode = defaultState

    @JvmField
    val eventSource = AdAttributeRegistry.AdType.TOMATO_SHOW

    /**
     * The pet that keeps the user company during the session; null when no pet is open.
     */
    var selectedPet: PetBinding? = null

    val viewModel: TomatoViewModel by viewModels()

    companion object {
        @JvmField
        val defaultState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tomato_setting)
        val titleBar = TitleBarBinding.bind(ActivityCompat.requireViewById(this, R.id.title_bar_layout))
        titleBar.titleView.setText(R.string.open_tomato)
        titleBar.backButton.setOnClickListener(ClickHandler(this, 2))
        // Types from 29 up reach ClickDispatcher's default branch: the history icon.
        ActivityCompat.requireViewById<View>(this, R.id.history).setOnClickListener(ClickDispatcher(this, 29))
        val input = TomatoInputBinding.bind(ActivityCompat.requireViewById(this, R.id.input))
        ActivityCompat.requireViewById<View>(this, R.id.start).setOnClickListener(ClickDispatcher2(input, this, 9))
        selectedPet = ActivePetHolder.current()

        val loading = ActivityCompat.requireViewById<ProgressBar>(this, R.id.loading)
        viewModel.loading.observe(this) {
            loading.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        supportFragmentManager.setFragmentResultListener("unlock_unlock_function", this, MultiCallbackListener(this, 18))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The recharge page answers a member's return with 1 (calendar) or 2 (daily count).
        if (requestCode == 999 && (resultCode == 1 || resultCode == 2)) {
            onUnlocked(resultCode)
        }
    }

    /**
     * The function [result] names was unlocked; 1 opens the record calendar. The daily count (2)
     * has no page of its own here: the next start is simply allowed.
     */
    fun onUnlocked(result: Int) {
        mode = defaultState
        if (result == 1) {
            startActivity(Intent(this, TomatoRecordActivity::class.java))
        }
    }

    /**
     * Starts a focus session of [minutes] and opens the clock. [showAd] is true for users without
     * membership, who see an interstitial when one is ready.
     */
    fun startTomato(minutes: Int, showAd: Boolean) {
        val millis = minutes * 60_000L
        PomodoroRecord.current = PomodoroRecord(UUID.randomUUID().toString(), System.currentTimeMillis(), 0L, minutes.toLong(), 0L, "")
        PetServiceManager.startCountDown(millis)
        if (showAd) {
            val ads = InterstitialManager.instance
            if (ads != null && ads.isReady()) {
                ads.show("tomato")
            }
        }
        TomatoClockActivity.start(this, selectedPet?.petId)
    }
}
