package com.renretro.dorneren.util

import android.content.Context
import app.reward.DesktopTracker

/**
 * Whether the app may draw the desktop pet over other apps.
 */
object FloatPermission {
    fun isGranted(context: Context) = DesktopTracker.canDrawOverlays(context)
}
