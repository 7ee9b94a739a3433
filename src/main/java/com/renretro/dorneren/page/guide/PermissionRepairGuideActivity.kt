package com.renretro.dorneren.page.guide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.reward.BaseActivity
import app.reward.ClickDispatcher
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Job

/**
 * Translucent hint shown on top of the system overlay-permission page: it tells the user which
 * switch to turn on for the desktop pet. The close button only finishes it.
 */
class PermissionRepairGuideActivity : BaseActivity() {

    companion object {
        /**
         * The app-scope job that opens this guide after the settings page; a new request cancels
         * the previous one so only one guide is pending.
         */
        @JvmField
        var guideJob: Job? = null

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PermissionRepairGuideActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_repair_guide)
        findViewById<android.view.View>(R.id.close)?.setOnClickListener(ClickDispatcher(this, 22))
    }
}
