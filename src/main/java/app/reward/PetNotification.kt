/*
 * Builds the foreground-task notification for the pet, with a collapsed and an expanded custom
 * view. Both layouts depend on whether DesktopTracker reports a current pet. The effect icon,
 * skill icon and texts come from EffectHelper, PetAssets and AppPrefs, read each time
 * buildNotification runs, so the notification reflects the state at the moment it is built. Each
 * button opens an activity through a PendingIntent chosen by its intent action.
 */
package app.reward

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.ak.ForegroundTask
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App

class PetNotification(tag: Int) : ForegroundTask(tag) {

    override fun buildNotification(): Notification {
        val app = App.getInstance()

        //打开主页
        val openIntent = PendingIntent.getActivity(app, 0, Intent("com.renretro.beautify.collection.pets.action.PET_NOTIFY"), PendingIntent.FLAG_UPDATE_CURRENT)
        val homeIntent = PendingIntent.getActivity(app, 0, Intent("com.renretro.beautify.collection.pets.action.TO_HOME"), PendingIntent.FLAG_UPDATE_CURRENT)
        val obj = app.getSystemService("notification")
        val manager = obj as NotificationManager
        // Notification channels exist only from API 26. The id created here must match the channel
        // id given to the builder below, or the notification has no channel on those versions.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel("notification_channel", "notification_name", NotificationManager.IMPORTANCE_LOW))
        }

        //宠物
        val closeIntent = PendingIntent.getActivity(app, 0, Intent("com.renretro.beautify.collection.pets.action.CLOSE_PET"), PendingIntent.FLAG_UPDATE_CURRENT)
        val openPetIntent = PendingIntent.getActivity(app, 0, Intent("com.renretro.beautify.collection.pets.action.OPEN_PET"), PendingIntent.FLAG_UPDATE_CURRENT)

        //特效
        val effectIntent = PendingIntent.getActivity(app, 0, Intent("com.renretro.beautify.collection.pets.action.TOGGLE_EFFECT"), PendingIntent.FLAG_UPDATE_CURRENT)

        //技能
        val skillIntent = PendingIntent.getActivity(app, 0, Intent("com.renretro.beautify.collection.pets.action.SHOW_SKILL"), PendingIntent.FLAG_UPDATE_CURRENT)

        // DecoratedCustomViewStyle keeps the system header and icon around the custom RemoteViews
        // set below.
        val builder = NotificationCompat.Builder(app, "notification_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        //普通通知
        val mRemoteViewsSmall: RemoteViews
        // With a pet shown, the small layout gets the pet, home, settings and effect buttons.
        // Without one, it reuses the large layout with its icon row hidden and only two prompt
        // lines.
        if (DesktopTracker.hasCurrentPet()) {
            mRemoteViewsSmall = RemoteViews(app.packageName, R.layout.notification_small_boost)
            if (DesktopTracker.hasCurrentPet()) {
                mRemoteViewsSmall.setImageViewResource(R.id.pet, R.drawable.actions_pet_hide)
                // While the pet's effect is opened, the button shows the effect_off image.
                // Otherwise it shows effect_open.
                if (EffectHelper.isOpened(App.getInstance(), DesktopTracker.openPetsId)) {
                    mRemoteViewsSmall.setImageViewResource(R.id.effect, R.drawable.effect_off)
                } else {
                    mRemoteViewsSmall.setImageViewResource(R.id.effect, R.drawable.effect_open)
                }
            } else {
                mRemoteViewsSmall.setImageViewResource(R.id.effect, R.drawable.effect_open)
                mRemoteViewsSmall.setImageViewResource(R.id.pet, R.drawable.pet_open)
            }
            // The pet button sends the CLOSE_PET action and the settings button sends OPEN_PET.
            mRemoteViewsSmall.setOnClickPendingIntent(R.id.pet, closeIntent)
            mRemoteViewsSmall.setOnClickPendingIntent(R.id.home, homeIntent)
            mRemoteViewsSmall.setOnClickPendingIntent(R.id.settings, openPetIntent)
            mRemoteViewsSmall.setOnClickPendingIntent(R.id.effect, effectIntent)
        } else {
            mRemoteViewsSmall = RemoteViews(app.packageName, R.layout.notification_boost)
            mRemoteViewsSmall.setTextViewText(R.id.title, app.getString(R.string.not_show_pet))
            mRemoteViewsSmall.setTextViewText(R.id.info, app.getString(R.string.click_open_pet))
            mRemoteViewsSmall.setViewVisibility(R.id.icons, View.GONE)
        }
        builder.setCustomContentView(mRemoteViewsSmall)
        //放大的通知
        val mRemoteViewsLarge = RemoteViews(app.packageName, R.layout.notification_boost)
        val title: String?
        val info: String?
        if (DesktopTracker.hasCurrentPet()) {
            mRemoteViewsLarge.setViewVisibility(R.id.icons, View.VISIBLE)
            mRemoteViewsLarge.setImageViewResource(R.id.pet, R.drawable.actions_pet_hide)
            // The skill button appears only when the open pet and skin have at least one skill.
            // Its image is the icon of the first skill in the list.
            if (!PetAssets.listSkills(PetRepository, DesktopTracker.openPetsId, DesktopTracker.openSkinId).isEmpty()) {
                mRemoteViewsLarge.setViewVisibility(R.id.skill, View.VISIBLE)
                val skill: SkillItem? = PetAssets.listSkills(PetRepository, DesktopTracker.openPetsId, DesktopTracker.openSkinId).firstOrNull()
                mRemoteViewsLarge.setImageViewBitmap(R.id.skill, if (skill != null) PetAssets.`loadSkillIcon$default`(PetRepository, DesktopTracker.openPetsId, null, skill, 2) else null)
            } else {
                mRemoteViewsLarge.setViewVisibility(R.id.skill, View.GONE)
            }
            if (EffectHelper.isOpened(App.getInstance(), DesktopTracker.openPetsId)) {
                mRemoteViewsLarge.setImageViewResource(R.id.effect, R.drawable.effect_off)
            } else {
                mRemoteViewsLarge.setImageViewResource(R.id.effect, R.drawable.effect_open)
            }
            // The stored "bubble_full" flag, false when absent, chooses between the "collect"
            // wording and the "give" wording for both title and info.
            if (AppPrefs.prefs.getBoolean("bubble_full", false)) {
                title = app.getString(R.string.full_of_yuanqi)
                mRemoteViewsLarge.setTextViewText(R.id.title, title)
                info = app.getString(R.string.click_collect)
                mRemoteViewsLarge.setTextViewText(R.id.info, info)
            } else {
                title = app.getString(R.string.give_yuanqi)
                mRemoteViewsLarge.setTextViewText(R.id.title, title)
                info = app.getString(R.string.play_with)
                mRemoteViewsLarge.setTextViewText(R.id.info, info)
            }
        } else {
            title = app.getString(R.string.not_show_pet)
            mRemoteViewsLarge.setTextViewText(R.id.title, title)
            info = app.getString(R.string.click_open_pet)
            mRemoteViewsLarge.setTextViewText(R.id.info, info)
            // Hiding the icons group also hides the buttons whose click intents are still attached
            // below.
            mRemoteViewsLarge.setViewVisibility(R.id.icons, View.GONE)
        }
        // Click targets are set in both branches. Without a pet they are present but not visible.
        mRemoteViewsLarge.setOnClickPendingIntent(R.id.pet, closeIntent)
        mRemoteViewsLarge.setOnClickPendingIntent(R.id.home, homeIntent)
        mRemoteViewsLarge.setOnClickPendingIntent(R.id.settings, openPetIntent)
        mRemoteViewsLarge.setOnClickPendingIntent(R.id.effect, effectIntent)
        mRemoteViewsLarge.setOnClickPendingIntent(R.id.skill, skillIntent)
        builder.setCustomBigContentView(mRemoteViewsLarge)

        builder.setAutoCancel(true)
        // The plain title and text repeat the strings put on the expanded view. They are used
        // where the custom views are not shown.
        builder.setContentTitle(title ?: "\u5143\u6c14\u9171")
        builder.setContentText(info ?: "\u66f4\u591a\u5ba0\u7269\u7b49\u4f60\u6765\u73a9\u513f")
        builder.setContentIntent(openIntent)
        // Ongoing keeps the notification from being swiped away even though auto-cancel is set.
        builder.setOngoing(true)
        // The value 2 is NotificationCompat.PRIORITY_MAX, which applies on versions before
        // channels. On newer versions the low-importance channel governs instead.
        builder.setPriority(2)
        return builder.build()
    }

    override fun fallbackStop() {

    }

    override fun release() {

    }
}
