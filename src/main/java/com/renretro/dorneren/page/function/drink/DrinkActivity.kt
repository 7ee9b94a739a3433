/*
 * Shows a daily water-intake screen. onCreate binds the views by hand, then fetches today's drink
 * history on the IO dispatcher; on success it stores drinkCount, fills the info text and posts a
 * DrinkUpdateRunnable. animateWave compares drinkCount with the stored goal to grow the wave view.
 * Clicks and fragment results go to small listener objects that hold this activity and an integer
 * selector. The companion shows or loads an interstitial at most once per three-minute window for
 * non-VIP users, and onDestroy detaches listeners from both shared ad managers.
 */
package com.renretro.dorneren.page.function.drink

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import com.applovin.sdk.R as AppLovinR
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.view.WaveView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.dorneren.async.ActivityDrinkBinding
import app.dorneren.async.AdAttributeRegistry
import app.reward.AppPrefs
import app.dorneren.async.BundleMaps
import app.dorneren.async.RewardAdManager
import app.dorneren.async.DrinkAdListener
import app.dorneren.async.DrinkClickListener
import app.dorneren.async.DrinkTapListener
import app.dorneren.async.DrinkUpdateRunnable
import app.dorneren.async.EventBundles
import app.dorneren.async.LoadingDialog
import app.dorneren.async.InterstitialManager
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.MultiCallback
import app.dorneren.async.MultiCallbackListener
import app.dorneren.async.RetrofitHolder
import app.dorneren.async.ServiceLocator2
import androidx.viewbinding.ViewBindings
import app.dorneren.async.WaveAnimatorListener

class DrinkActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun maybeShowDrinkAd(activity: DrinkActivity) {
            val loginInfoViewModel: LoginInfoViewModel = ServiceLocator2.instance.get(LoginInfoViewModel::class.java)
            if (!loginInfoViewModel.isVip()) {
                // A missing "drink_ad_time" reads as 0, so the interval check passes on first use;
                // 1000 * 60 * 3 is 180000 ms.
                val lastTime: Long = AppPrefs.prefs.getLong("drink_ad_time", 0L)
                if (System.currentTimeMillis() - lastTime > 1000 * 60 * 3) {
                    if (InterstitialManager.instance == null) {
                        synchronized(InterstitialManager::class.java) {
                            // Checks again inside the lock so a thread that waited does not
                            // replace a manager created meanwhile.
                            if (InterstitialManager.instance == null) {
                                InterstitialManager.instance = InterstitialManager()
                            }
                        }
                    }
                    val manager = InterstitialManager.instance
                    if (manager != null) {
                        // The listener is replaced on every call.
                        manager.listener = DrinkAdListener(manager)
                        // Show the ad when it is ready, otherwise start loading it
                        if (manager.isReady()) {
                            manager.show("drinkwater")
                        } else {
                            manager.load(activity)
                        }
                    }
                }
            }
        }

    }

    private val source: String by lazy {
        // The `!!` throws if the intent has no "from" extra; being lazy, that happens on first
        // read, which is in onResume.
        intent.getStringExtra("from")!!
    }
    /**
     * Stays 0 until a successful history response sets it; animateWave reads it.
     */
    var drinkCount = 0
    lateinit var viewBinding: ActivityDrinkBinding
    val calendarType = AdAttributeRegistry.AdType.DRINK_CALENAR
    /**
     * Built on first access only.
     */
    val drinkRepo: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 together with result code 1 opens the history screen.
        if (requestCode == 999 && resultCode == 1) {
            val intent = Intent(this, DrinkHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // Lets the layout draw behind a transparent status bar.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        val view = layoutInflater.inflate(R.layout.activity_drink, null, false)
        // A required view that is absent from the layout fails the inflation
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val addDrink = ViewBindings.findChildViewById(view, R.id.add_drink) as ImageView?
            ?: missingView(R.id.add_drink)
        val addSingle = ViewBindings.findChildViewById(view, R.id.add_single) as TextView?
            ?: missingView(R.id.add_single)
        val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView?
            ?: missingView(R.id.back)
        val drinkBg = ViewBindings.findChildViewById(view, R.id.drink_bg) as ImageView?
            ?: missingView(R.id.drink_bg)
        val editSet = ViewBindings.findChildViewById(view, R.id.edit_set) as ImageView?
            ?: missingView(R.id.edit_set)
        // This id comes from the AppLovin SDK's R class, not the app's.
        val info = ViewBindings.findChildViewById(view, AppLovinR.id.info) as TextView?
            ?: missingView(AppLovinR.id.info)
        val statistics = ViewBindings.findChildViewById(view, R.id.statistics) as ImageView?
            ?: missingView(R.id.statistics)
        val topGuide = ViewBindings.findChildViewById(view, R.id.top_guide) as Guideline?
            ?: missingView(R.id.top_guide)
        val wave = ViewBindings.findChildViewById(view, R.id.wave) as WaveView?
            ?: missingView(R.id.wave)
        val layout = view as ConstraintLayout
        viewBinding = ActivityDrinkBinding(
            layout, addDrink, addSingle, back, drinkBg, editSet, info, statistics, topGuide, wave
        )
        setContentView(layout)
        // The coroutine is tied to the activity lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // The two branches format differently: the formatter zero-pads, giving month
                    // and day like "03-05", while the Calendar path adds 1 to the zero-based MONTH
                    // and gives "3-5" with no padding.
                    val curDate: String = if (Build.VERSION.SDK_INT >= 24) {
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
                    } else {
                        val calendar = Calendar.getInstance()
                        calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                            calendar.get(Calendar.DAY_OF_MONTH)
                    }
                    // Report dates that came out malformed
                    if (curDate.contains("?")) {
                        val bundle = EventBundles.create("drink_water_time_error", "getNow")
                        val map = HashMap<String, String>()
                        // Copies each key of the event bundle into a string map for the analytics
                        // call.
                        bundle.keySet().forEach {
                            BundleMaps.copyEntry(bundle, it, map, it)
                        }
                        // A failure while reporting is swallowed so the history request below
                        // still runs.
                        runCatching {
                            HashMap<String, String>().putAll(map)
                            MobclickAgent.onEvent(App.getInstance(), "event", map)
                        }
                    }
                    return@withContext RetrofitHolder.api.getDrinkHistory(curDate)
                }
                if (response.isSuccess()) {
                    // drinkCount is set before the runnable is posted, so anything the runnable
                    // triggers sees the new count.
                    drinkCount = response.getData().drinkCount
                    viewBinding.info.text = getString(
                        R.string.drink_total_set,
                        response.getData().drinkCount,
                        AppPrefs.getDrinkGoal()
                    )
                    // Posting to drinkBg runs the update later on the main thread through that
                    // view's queue.
                    viewBinding.drinkBg.post(
                        DrinkUpdateRunnable(
                            response,
                            this@DrinkActivity,
                            15
                        )
                    )
                }
            } catch (e: Exception) {
            }
        }
        viewBinding.addSingle.text = getString(R.string.drink_dingle_set, AppPrefs.getDrinkCup())
        // The same listener classes serve several views; the second argument selects the action.
        viewBinding.addDrink.setOnClickListener(DrinkClickListener(this, 0))
        viewBinding.statistics.setOnClickListener(DrinkTapListener(this, 0))
        viewBinding.editSet.setOnClickListener(DrinkClickListener(this, 1))
        viewBinding.back.setOnClickListener(DrinkTapListener(this, 1))
        // Results under these keys are delivered only while this activity is at least started.
        supportFragmentManager.setFragmentResultListener(
            "start_act",
            this,
            MultiCallbackListener(this, 12)
        )
        supportFragmentManager.setFragmentResultListener(
            "unlock_unlock_function",
            this,
            MultiCallback(
                this,
                15
            )
        )
    }

    fun animateWave() {
        // Float division gives the filled fraction; for example, 1500 of a 2000 goal is 0.75, and
        // 2500 is 1.25, which is clamped to 1 so the wave never exceeds drinkBg.
        var preset = (drinkCount.toFloat() / AppPrefs.getDrinkGoal())
        val str = preset > 1f
        if (str) preset = 1f
        val intArray = intArrayOf(
            if (viewBinding.wave.visibility == View.VISIBLE) {
                // A visible wave animates from its current height.
                viewBinding.wave.height
            } else {
                // 如果当初是隐藏的来显示起点的最小高度采用 1
                1
            },
            (viewBinding.drinkBg.height * preset).toInt()
        )
        val animator = ValueAnimator.ofInt(*intArray)
        // With zero intake the animator still runs, but a hidden wave stays hidden.
        if (preset > 0) viewBinding.wave.visibility = View.VISIBLE
        animator.duration = 2000
        // Each animated height goes to WaveAnimatorListener with selector 2, over 2000 ms.
        animator.addUpdateListener(WaveAnimatorListener(this, 2))
        animator.start()
    }

    override fun onDestroy() {
        // Each manager is created if absent, then has its listener cleared before being torn down,
        // so no stored callback outlives this screen.
        if (RewardAdManager.instance == null) {
            synchronized(RewardAdManager::class.java) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = RewardAdManager()
                }
            }
        }
        val dataManager = RewardAdManager.instance
        if (dataManager != null) {
            dataManager.listener = null
            dataManager.destroy()
        }
        super.onDestroy()
        if (InterstitialManager.instance == null) {
            synchronized(InterstitialManager::class.java) {
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = InterstitialManager()
                }
            }
        }
        val manager = InterstitialManager.instance
        if (manager != null) {
            manager.listener = null
            // The interstitial manager receives this activity itself rather than being destroyed
            // outright.
            manager.onActivityDestroyed(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page-view event with the entry source on every resume, not only the first.
        MobclickAgent.onEvent(this, "dk_page_sw", mapOf("source" to source))
    }
}
