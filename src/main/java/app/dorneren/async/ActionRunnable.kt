package app.dorneren.async

import app.reward.ViewClickListener
import androidx.sqlite.util.ProcessLock
import androidx.emoji2.text.MetadataListReader
import android.content.res.Resources
import android.os.Trace
import android.util.TypedValue
import android.view.View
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
            0 -> {
                val t = target as androidx.emoji2.text.e.b
                synchronized(t.d) { if (t.h == null) return }
                // A non-zero result code or any failure while building goes to the catch, and
                // t.b() runs on both paths.
                try {
                    val fr = t.d()
                    val result = fr.resultCode
                    if (result == 2) synchronized(t.d) {}
                    if (result != 0) throw RuntimeException("fetchFonts result is not OK. ($result)")
                    val metadata: androidx.emoji2.text.f
                    try {
                        // Each beginSection is closed in a finally, so trace sections stay
                        // balanced when building throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceLoader.impl.createFromFontInfo(t.a, null, arrayOf(fr), 0)
                        val buffer = FontFileUtils.mapFile(t.a, null, fr.uri)
                        if (buffer == null || typeface == null) throw RuntimeException("Unable to open file.")
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadata = androidx.emoji2.text.f(typeface, MetadataListReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(t.d) { t.h?.b(metadata) }
                    t.b()
                } catch (e: Throwable) {
                    synchronized(t.d) { t.h?.a(e) }
                    t.b()
                }
            }
            // Reports success with a fixed message and an empty list.
            1 -> (target as TransactionSuccessTask).callback.onResult("TRANSACTION SUCCESSFUL", Collections.emptyList())
            2 -> {
                val t = target as TransactionResultTask
                t.callback.onResult(t.message, t.results)
            }
            // Clears loading state, destroys the old ad before dropping its reference, then
            // requests a new one for the same activity.
            3 -> {
                val t = target as InterstitialAdLoader
                t.isLoading = false
                t.listener?.onLoadTimeOut()
                t.interstitialAd?.apply {
                    destroy()
                    t.interstitialAd = null
                }
                t.loadAd(t.activity)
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
                val t = target as FlushReason
                // Skipped while CrashGuard blocks the class. Failures are reported against that
                // class rather than rethrown.
                if (!CrashGuard.isBlocked(EventQueue::class.java)) {
                    try {
                        EventQueue.flush(t)
                    } catch (e: Throwable) {
                        CrashGuard.report(e, EventQueue::class.java)
                    }
                }
            }
            8 -> {
                val t = target as EventProcessor
                if (!CrashGuard.isBlocked(EventProcessor::class.java)) {
                    try {
                        t.process()
                    } catch (e: Throwable) {
                        CrashGuard.report(e, EventProcessor::class.java)
                    }
                }
            }
            9 -> {
                val t = target as ClickableViewTracker
                if (!CrashGuard.isBlocked(ClickableViewTracker::class.java)) {
                    try {
                        // This inner catch swallows every Exception, so only Errors reach
                        // CrashGuard.report.
                        try {
                            val rootView = CommonUtils.getRootView(t.activityReference.get())
                            val activity = t.activityReference.get()
                            // get() is read twice, and both results must be non-null before any
                            // listener is attached.
                            if (rootView != null && activity != null) {
                                for (view in ViewTreeUtils.getClickableViews(rootView)) {
                                    if (SensitiveDataFilter.isSensitive(view)) {
                                        continue
                                    }
                                    val text = ViewTreeUtils.getText(view)
                                    // Only views with a short, non-empty text get a listener
                                    if (text.isNotEmpty() && text.length <= 300) {
                                        ViewClickListener.attach(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.report(e, ClickableViewTracker::class.java)
                    }
                }
            }
            10 -> PendingTask.execute(target as PendingTask)
            11 -> (target as TaskScheduler.Task).execute()
            12 -> (target as JobQueue.Job).execute()
            13 -> generateInstallationId()
            14 -> {
                val t = target as DrinkActivity
                // Defers the follow-up action by posting it to the content view's queue on the
                // main thread.
                t.viewBinding.contentView.post(DeferredAction(t, 17))
            }
            15 -> {
                PetWindowManager.applyConfig(PetManager, target as PetConfig)
            }
            16 -> {
                val t = target as RechargeActivity
                // Hides the overlay and handles the result before the activity finishes.
                t.mViewBinding.overlayView.visibility = View.GONE
                t.handleBackResult()
                t.finish()
            }
            else -> {
                val t = target as RechargeFragment
                // Three items per row, leaving 14dp of spacing
                val itemWidth = (t.binding.itemContainer.width
                        - (TypedValue.applyDimension(1, 14f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
                        - 1) / 3
                // Example: a 1000px container at density 3 gives (1000 - 42 - 1) / 3 = 319px per
                // item.
                for (item in t.itemBindings) {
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
