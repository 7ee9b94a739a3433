/*
 * Builds and posts the app's single ongoing pet notification. buildNotification reads several
 * inputs: whether a pet is shown, the open pet's id and skin, its effect state, and a
 * "bubble_full" preference. It fills a collapsed and an expanded RemoteViews whose buttons fire
 * activity PendingIntents with distinct actions. showNotification gets the NotificationManager
 * from this instance's context and posts what the shared singleton builds under a fixed id, so
 * each call replaces the previous notification. An instance without a context, such as
 * defaultInstance, posts nothing.
 */
package app.dorneren.async

import app.reward.AppPrefs
import app.reward.EffectHelper
import app.reward.PetAssets
import app.reward.PetRepository
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Pair
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App

/**
 * 处理通知内容
 */
class PetNotificationManager(@JvmField var context: Context?) {
    companion object {
        /**
         * Lazily created shared instance that holds the application context, so it does not keep
         * any Activity passed to getInstance alive.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: PetNotificationManager? = null

        /**
         * Instance with a null context; calling showNotification on it does nothing because the
         * context chain stops at the first step.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        val defaultInstance = PetNotificationManager()

        /**
         * Double-checked creation: the first caller's application context is kept and later
         * contexts are ignored, so the result is non-null once this returns.
         */
        fun getInstance(context: Context): PetNotificationManager? {
            if (instance == null) {
                synchronized(PetNotificationManager::class.java) {
                    if (instance == null) {
                        instance = PetNotificationManager(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }

    fun buildNotification(): Pair<Int, Notification> {
        // Fixed id returned with the notification; posting again under the same id updates the
        // existing notification instead of adding another.
        val NOTIFICATION_ID = 73745
        val ac = App.getInstance()
        // Every PendingIntent here uses request code 0, but they stay distinct because each Intent
        // has a different action, and the action counts when PendingIntents are matched. From
        // Android 12 a mutability flag is mandatory, hence FLAG_IMMUTABLE; older versions use
        // FLAG_UPDATE_CURRENT. This one fires when the notification body is tapped.
        val pendingIntent = PendingIntent.getActivity(
            ac, 0,
            Intent("com.renretro.beautify.collection.pets.action.PET_NOTIFY").setPackage(ac.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )


        // Wired to the home button in both layouts.
        val pendingIntent2 = PendingIntent.getActivity(
            ac, 0,
            Intent("com.renretro.beautify.collection.pets.action.TO_HOME").setPackage(ac.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = "notification_channel"
        val notificationManager = ac.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8, and creating an existing channel id again is
        // harmless, so this runs on every build. On 8+ IMPORTANCE_LOW governs; the PRIORITY_MAX
        // set below only affects older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "notification_name"
            val importance = NotificationManager.IMPORTANCE_LOW
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    importance
                )
            )
        }


        // Wired to the pet button; it is the intent attached to the button that shows the
        // actions_pet_hide image.
        val intent = PendingIntent.getActivity(
            ac, 0,
            Intent("com.renretro.beautify.collection.pets.action.CLOSE_PET").setPackage(ac.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Wired to the settings button, not the pet button.
        val intent2 = PendingIntent.getActivity(
            ac, 0,
            Intent("com.renretro.beautify.collection.pets.action.OPEN_PET").setPackage(ac.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val intent3 = PendingIntent.getActivity(
            ac, 0,
            Intent("com.renretro.beautify.collection.pets.action.TOGGLE_EFFECT").setPackage(ac.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Attached only in the expanded view, since the compact layout sets no skill click target.
        val intent4 = PendingIntent.getActivity(
            ac, 0,
            Intent("com.renretro.beautify.collection.pets.action.SHOW_SKILL").setPackage(ac.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(ac, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        // Keeps the system header and decoration around the custom collapsed and expanded views.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        var remoteViews: RemoteViews
        // Collapsed view. When logged in, it uses the compact layout with four buttons. Otherwise
        // it uses the full layout with the icon row hidden and prompt text, with no button
        // intents, so a tap falls through to the content intent.
        if (PetManager2.instance.isLoggedIn()) {
            remoteViews = RemoteViews(ac.packageName, R.layout.notification_small_boost)
            if (PetManager2.instance.isLoggedIn()) {
                remoteViews.setImageViewResource(R.id.pet, R.drawable.actions_pet_hide)
                // The effect image is the inverse of the current state: effect_off while the
                // effect is on and effect_open while it is off. Both cases send TOGGLE_EFFECT.
                if (EffectHelper.isOpened(
                        App.getInstance(),
                        PetManager2.instance.getOpenPetsId()
                    )
                ) {
                    remoteViews.setImageViewResource(R.id.effect, R.drawable.effect_off)
                } else {
                    remoteViews.setImageViewResource(R.id.effect, R.drawable.effect_open)
                }
            } else {
                remoteViews.setImageViewResource(R.id.effect, R.drawable.effect_open)
                remoteViews.setImageViewResource(R.id.pet, R.drawable.pet_open)
            }

            remoteViews.setOnClickPendingIntent(R.id.pet, intent)
            remoteViews.setOnClickPendingIntent(R.id.home, pendingIntent2)
            remoteViews.setOnClickPendingIntent(R.id.settings, intent2)
            remoteViews.setOnClickPendingIntent(R.id.effect, intent3)
        } else {
            remoteViews = RemoteViews(ac.packageName, R.layout.notification_boost)
            remoteViews.setTextViewText(R.id.title, ac.getString(R.string.not_show_pet))
            remoteViews.setTextViewText(R.id.info, ac.getString(R.string.click_open_pet))
            remoteViews.setViewVisibility(R.id.icons, View.GONE)
        }

        builder.setCustomContentView(remoteViews)
        // The expanded view is a new RemoteViews of the full layout, filled independently of the
        // collapsed one.
        remoteViews = RemoteViews(ac.packageName, R.layout.notification_boost)

        val title: String?
        val info: String?
        if (PetManager2.instance.isLoggedIn()) {
            remoteViews.setViewVisibility(R.id.icons, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.pet, R.drawable.actions_pet_hide)
            // The skill button is shown only when the open pet, with its current skin, lists at
            // least one skill; its image is the icon of the first listed skill.
            if (PetAssets.listSkills(
                    PetRepository,
                    PetManager2.instance.getOpenPetsId(), PetManager2.instance.getOpenSkinCode()
                ).isNotEmpty()
            ) {
                remoteViews.setViewVisibility(R.id.skill, View.VISIBLE)
                val skill = PetAssets.listSkills(
                    PetRepository,
                    PetManager2.instance.getOpenPetsId(), PetManager2.instance.getOpenSkinCode()
                ).firstOrNull()

                if (skill == null) {
                    remoteViews.setImageViewBitmap(R.id.skill, null)
                } else {
                    remoteViews.setImageViewBitmap(
                        R.id.skill,
                        PetAssets.`loadSkillIcon$default`(
                            PetRepository,
                            PetManager2.instance.getOpenPetsId(), null, skill, 2
                        )
                    )
                }

            } else {
                remoteViews.setViewVisibility(R.id.skill, View.GONE)
            }
            if (EffectHelper.isOpened(
                    App.getInstance(),
                    PetManager2.instance.getOpenPetsId()
                )
            ) {
                remoteViews.setImageViewResource(R.id.effect, R.drawable.effect_off)
            } else {
                remoteViews.setImageViewResource(R.id.effect, R.drawable.effect_open)
            }
            // The "bubble_full" preference picks one of two title/info string pairs. The same
            // strings become the plain content title and text below.
            if (AppPrefs.prefs.getBoolean("bubble_full", false)) {
                title = ac.getString(R.string.full_of_yuanqi)
                remoteViews.setTextViewText(R.id.title, title)
                info = ac.getString(R.string.click_collect)
                remoteViews.setTextViewText(R.id.info, info)
            } else {
                title = ac.getString(R.string.give_yuanqi)
                remoteViews.setTextViewText(R.id.title, title)
                info = ac.getString(R.string.play_with)
                remoteViews.setTextViewText(R.id.info, info)
            }
        } else {
            title = ac.getString(R.string.not_show_pet)
            remoteViews.setTextViewText(R.id.title, title)
            info = ac.getString(R.string.click_open_pet)
            remoteViews.setTextViewText(R.id.info, info)
            remoteViews.setViewVisibility(R.id.icons, View.GONE)
        }
        // These click targets are set in every branch; when the icon row is GONE, they have no
        // visible view to receive taps.
        remoteViews.setOnClickPendingIntent(R.id.pet, intent)
        remoteViews.setOnClickPendingIntent(R.id.home, pendingIntent2)
        remoteViews.setOnClickPendingIntent(R.id.settings, intent2)
        remoteViews.setOnClickPendingIntent(R.id.effect, intent3)
        remoteViews.setOnClickPendingIntent(R.id.skill, intent4)


        builder.setCustomBigContentView(remoteViews)
        // Combined with setOngoing, the user cannot swipe the notification away, but it is removed
        // when the body is tapped.
        builder.setAutoCancel(true)
        // The literal is used only if title is null; the info fallback below works the same way.
        builder.setContentTitle(title ?: "\u840c\u5ba0\u5c0f\u5c4b")
        builder.setContentText(info ?: "\u66f4\u591a\u5ba0\u7269\u7b49\u4f60\u6765\u73a9\u513f")
        builder.setContentIntent(pendingIntent)
        builder.setOngoing(true)
        builder.priority = NotificationCompat.PRIORITY_MAX
        val notification: Notification = builder.build()

        // android.util.Pair: first is the notification id and second is the built notification,
        // read by showNotification.
        return Pair.create(NOTIFICATION_ID, notification)
    }

    constructor() : this(null)

    /**
     * Posts, or replaces, the notification. It needs this instance's context only to reach the
     * system service.
     */
    fun showNotification() {
        context?.run {
            // Yields the manager only when the service really is a NotificationManager; otherwise
            // the second run block is skipped.
            val service = getSystemService(Context.NOTIFICATION_SERVICE)
            if (service is NotificationManager) service
            else null
        }?.run {
            // Builds through the singleton, creating it from the App instance if needed, so the
            // content does not depend on which instance is called.
            val sInstance = getInstance(App.getInstance())!!
            val notification = sInstance.buildNotification()
            notify(notification.first, notification.second)
        }
    }
}
