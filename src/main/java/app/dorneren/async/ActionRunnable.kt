package app.dorneren.async

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.emoji2.text.EmojiCompat
import app.reward.PetActions
import app.reward.PetConfig
import app.reward.PetRepository
import com.android.billingclient.api.TransactionResultTask
import com.android.billingclient.api.TransactionSuccessTask
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.suggestedevents.EventProcessor
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.installations.InstallationEntryValue
import com.google.firebase.installations.InstallationIdManager
import com.google.firebase.installations.InstallationRunnable
import com.google.firebase.installations.ProcessLock
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.recharge.activity.RechargeActivity
import java.util.Collections

// Runs the action selected by type against the given target
internal class ActionRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        // type decides both the cast of target and the action, so a mismatched pair throws
        // ClassCastException. Every type above 16 takes the RechargeFragment branch.
        when (type) {
            // emoji2 keeps its font-request metadata loader package-private; EmojiCompat.load()
            // has that loader fetch the font, build the metadata and report it to EmojiCompat.
            0 -> (target as EmojiCompat).load()
            // Reports success with a fixed message and an empty list.
            1 -> (target as TransactionSuccessTask).callback.onResult("TRANSACTION SUCCESSFUL", Collections.emptyList())
            2 -> {
                val t = target as TransactionResultTask
                t.callback.onResult(t.message, t.results)
            }
            // Clears loading state, destroys the old ad before dropping its reference, then
            // requests a new one for the same activity.
            3 -> {
                val t = target as InterstitialManager
                t.loading = false
                t.listener?.onLoadTimeOut()
                t.interstitialAd?.apply {
                    destroy()
                    t.interstitialAd = null
                }
                t.load(t.activity)
            }
            // Same reset-and-reload sequence as type 3, for the rewarded ad.
            4 -> {
                val t = target as RewardAdManager
                t.isLoading = false
                t.listener?.onLoadTimeOut()
                t.rewardedAd?.apply {
                    destroy()
                    t.rewardedAd = null
                }
                t.load()
            }
            5 -> com.applovin.exoplayer2.m.a.i.a(target as com.applovin.exoplayer2.m.a.i)
            6 -> (target as com.applovin.exoplayer2.ui.f).b()
            7 -> {
                // AppEventQueue and FlushReason are internal to facebook-core; the logger's flush()
                // queues the same flush of the stored events.
                val t = target as AppEventsLogger
                // Skipped while CrashShieldHandler blocks the class. Failures are reported against
                // that class rather than rethrown.
                if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger::class.java)) {
                    try {
                        t.flush()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventsLogger::class.java)
                    }
                }
            }
            8 -> {
                val t = target as EventProcessor
                if (!CrashShieldHandler.isObjectCrashing(EventProcessor::class.java)) {
                    try {
                        t.process()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, EventProcessor::class.java)
                    }
                }
            }
            // The Facebook SDK's ViewObserver is internal to facebook-core; its onGlobalLayout runs
            // the same pass that attaches click listeners to the activity's clickable views.
            9 -> (target as ViewTreeObserver.OnGlobalLayoutListener).onGlobalLayout()
            10 -> PendingTask.execute(target as PendingTask)
            11 -> (target as TaskScheduler.Task).execute()
            12 -> (target as JobQueue.Job).execute()
            13 -> generateInstallationId()
            14 -> {
                val t = target as DrinkActivity
                // Defers the wave animation by posting it to the drink background's queue, so it
                // runs after that view has its height.
                t.viewBinding.drinkBg.post(DrinkUpdateRunnable(null, t, 15))
            }
            15 -> {
                PetActions.fadeIn(PetRepository.instance, target as PetConfig)
            }
            16 -> {
                val t = target as RechargeActivity
                // Hides the success layout and handles the result before the activity finishes.
                t.viewBinding.successLayout.visibility = View.GONE
                t.handleBackResult()
                t.finish()
            }
            else -> {
                val t = target as RechargeFragment
                // Three items per row, leaving 14dp of spacing
                val itemWidth = (t.viewBinding.options.width
                        - (TypedValue.applyDimension(1, 14f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
                        - 1) / 3
                // Example: a 1000px container at density 3 gives (1000 - 42 - 1) / 3 = 319px per
                // item.
                for (item in t.optionViews) {
                    val root = item.root
                    val layoutParams = root.layoutParams
                    layoutParams.width = itemWidth
                    root.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * The class lock serializes threads in this process and the file lock serializes processes, so
     * only one caller creates and stores an id.
     */
    private fun generateInstallationId() {
        val t = target as InstallationIdManager
        val entry = synchronized(InstallationIdManager.generateLock) {
            val app = t.app
            app.checkNotDeleted()
            val lock = ProcessLock.acquire(app.context, "generatefid.lock")
            try {
                var current = t.entryStore.read()
                // An entry that already holds an id is returned unchanged.
                if (current.isNotGenerated()) {
                    val id = t.createInstallationId(current)
                    val store = t.entryStore
                    val builder = current.toBuilder() as InstallationEntryValue.Builder
                    builder.installationId = id
                    builder.setStatus(3)
                    current = builder.build()
                    store.write(current)
                }
                current
            } finally {
                // The lock may be null; it is released only if it was acquired.
                lock?.release()
            }
        }
        // The cache is updated after both locks are released, then follow-up work runs on the
        // background executor.
        t.updateCachedEntry(entry)
        t.backgroundExecutor.execute(InstallationRunnable(t, false, 1))
    }

}
