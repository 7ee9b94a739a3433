/*
 * Shows a pomodoro countdown over a pet's stage image. start() passes the pet id as an intent
 * extra, and onCreate looks that pet up in the shared store, loads its image as the root view's
 * background and wires the pause and stop buttons. From onStart to onStop, a listener registered
 * with PetServiceManager under the "activity" key writes the countdown text and can open the pause
 * dialog or finish the screen.
 */
package com.renretro.dorneren.page.function.tomato

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.beautify.collection.pets.databinding.ActivityTomatoClockBinding
import kotlinx.coroutines.launch
import app.dorneren.async.ClickDispatcher
import app.dorneren.async.ClickHandler
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.PauseDialogFragment
import app.dorneren.async.ServiceLocator2
import app.dorneren.async.StopDialogFragment
import app.dorneren.async.ViewBackgroundTarget
import app.reward.PetServiceManager
import app.reward.reportNoviceTaskCompletedIfNeed

class TomatoClockActivity : AppCompatActivity() {

    private val petStore = ServiceLocator2.instance.get(LoginInfoViewModel::class.java)


    /**
     * Lazy, so the intent is read only on first use in onCreate. It is null when the extra is
     * missing.
     */
    private val petId by lazy { intent.getStringExtra(PET_ID) }
    private lateinit var viewBinding: ActivityTomatoClockBinding

    companion object {
        private const val PET_ID = "tomato_pet_id"

        @JvmStatic
        fun start(activity: Activity, petId: String?) {
            val intent = Intent(activity, TomatoClockActivity::class.java)
            intent.putExtra(PET_ID, petId)
            activity.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Ask for confirmation instead of leaving right away
        StopDialogFragment().show(supportFragmentManager, "stop")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        viewBinding = ActivityTomatoClockBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // A null id or an unknown pet leaves petSkins null. Glide is then given a null model.
        val pet = petId?.let { petStore.findPet(it) }
        val petSkins = pet?.stageImage
        Glide.with(this)
            .load(petSkins)
            .placeholder(R.drawable.pet_details_background)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(ViewBackgroundTarget(viewBinding.root))

        viewBinding.timePause.setOnClickListener(ClickHandler(this, 0))
        viewBinding.timeStop.setOnClickListener(ClickDispatcher(this, 26))

        reportNoviceTaskCompletedIfNeed("bg_task_011")


    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(this, "tomato_time_sw")
    }

    override fun onStart() {
        super.onStart()
        PetServiceManager.bindDisplay(
            "activity",
            object : PetServiceManager.PomodoroListener {
                override fun update(display: String) {
                    viewBinding.countdown.text = display
                }

                override fun pause() {
                    // whenStarted holds the block until the lifecycle is at least STARTED, so the
                    // dialog is not shown while the activity is stopped.
                    lifecycleScope.launch {
                        lifecycle.whenStarted {
                            // Rechecks the service state, because it may have changed between the
                            // callback and the block running.
                            if (PetServiceManager.isRunning() && PetServiceManager.paused) {
                                val fragmentManager = supportFragmentManager
                                // If no fragment has the tag "pause", findFragmentByTag returns
                                // null and contains(null) is false, so the dialog is shown. An
                                // attached pause dialog is not shown twice.
                                if (!fragmentManager.fragments
                                        .contains(fragmentManager.findFragmentByTag("pause"))
                                ) {
                                    PauseDialogFragment()
                                        .show(fragmentManager, "pause")
                                }
                            }
                        }
                    }
                }

                override fun stop() {
                    lifecycleScope.launch {
                        lifecycle.whenStarted {
                            // Like pause(), the finish waits until the activity is started.
                            finish()
                        }
                    }
                }
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // Uses the same key passed to bindDisplay in onStart, so each onStart/onStop pair adds and
        // removes one entry.
        PetServiceManager.displays.remove("activity")
    }
}
