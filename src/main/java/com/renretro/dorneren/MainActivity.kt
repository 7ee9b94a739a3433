/*
 * Runs the app's main screen: a five-page ViewPager2 switched only by a bottom tab bar, plus
 * overlays for the newbie guide, a reward-pets card and a loading veil. onCreate inflates the
 * layout, builds ActivityMainBinding by hand, wires the tabs, then reads the saved
 * "pet_detail_guide_step" preference to decide which guide stage to resume. Login requests go from
 * showLoginDialog into LoginListener, whose from tag picks the follow-up action after success. The
 * companion functions move the guide step forward, show the farm and completed-guide overlays, and
 * swap the shared guideCallback on the back-press dispatcher.
 */
@file:Suppress("UNCHECKED_CAST")

package com.renretro.dorneren

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity
import com.renretro.dorneren.page.function.todo.TodosActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.view.RoundImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dorneren.async.ActivityMainBinding
import app.dorneren.async.AdAttributeRegistry
import app.dorneren.async.RetrofitHolder
import app.reward.AppPrefs
import app.dorneren.async.AppState
import app.dorneren.async.ServiceLocator2
import app.dorneren.async.BookContentManager
import app.dorneren.async.BaseDialogFragment
import app.reward.BookFragment
import app.reward.CanRewardPetRequest
import app.dorneren.async.CompletedGuideInflateListener
import app.reward.DrinkDialog
import app.dorneren.async.ExtraRewardAdListener
import app.reward.FarmFragment
import app.reward.DrawerInflateListener
import app.reward.FunctionsFragment
import app.dorneren.async.GUIDE_BOOK_STEPS
import app.dorneren.async.GuideLoginInflateListener
import app.dorneren.async.GuideNewbieLoginBinding
import app.reward.JsonStore
import app.dorneren.async.HomeAdDialog
import app.dorneren.async.HomeNativeAdViewCreator
import app.dorneren.async.NewbieGuideContinuation
import app.dorneren.async.InterstitialManager
import app.dorneren.async.LoadingDialog
import app.dorneren.async.LoginCallback
import app.dorneren.async.LoginDialogFragment
import app.dorneren.async.ActionResultObserver
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.LoginManager
import app.dorneren.async.UserInfoResponse
import app.dorneren.async.rewardPetsCoroutine2
import app.reward.MainPagerAdapter
import app.dorneren.async.MainResultListener
import app.dorneren.async.MineFragment
import app.dorneren.async.NativeAdListener
import app.dorneren.async.NativeAdLoader
import app.dorneren.async.continueNewbieGuideCoroutine
import app.dorneren.async.GuideHost
import app.reward.PetInfo
import app.dorneren.async.PetsFragment
import app.dorneren.async.RemoteConfig
import app.dorneren.async.RemoteConfigObserver
import app.dorneren.async.RewardAdManager
import app.dorneren.async.RewardPetsCardBinding
import app.dorneren.async.TestCenterClickListener
import app.dorneren.async.WorkInfoHelper
import app.dorneren.async.isNetworkAvailable
import app.reward.NewbieGuideResumeCoroutine
import app.reward.reportTaskCompletedIfNeed
import app.dorneren.async.openPetsRecharge
import app.dorneren.async.openPomodoro
import app.dorneren.async.showConfirmAbandonGuideDialog
import app.dorneren.async.showToast
import app.dorneren.async.showYuanQiToast

/**
 * Implements GuideHost by handing the guide helpers this activity's lifecycleScope,
 * supportFragmentManager and loading overlay.
 */
class MainActivity : AppCompatActivity(), GuideHost {
    /**
     * Handles the outcome of one LoginManager.login call. from is the tag passed to
     * showLoginDialog and decides what runs after a successful login. Every callback hides the
     * loading overlay and resets AppState.isLoggingIn and canShowLogin, so a later login dialog
     * can open again.
     */
    inner class LoginListener(private val from: String) : LoginCallback {
        /**
         * On failure, show an error toast. If the login came from the newbie-guide overlay, that
         * overlay is put back on its login step so the user can try again.
         */
        override fun onFailure() {
            setLoadingVisibility(8)
            showToast(R.string.error_login)
            if (from == "guide_newbie_login") {
                newbieGuide.showLoginStep()
            }
            // Both flags must be reset here. The dialog's buttons set canShowLogin to false, so
            // without this reset every later showLoginDialog call would return early.
            AppState.isLoggingIn = false
            canShowLogin = true
        }

        override fun onSuccess(response: UserInfoResponse, loginType: LoginManager.LoginType) {
            setLoadingVisibility(8)
            // A response that arrives but is not a success skips all follow-up work. It still
            // reaches the flag reset at the end of this method.
            if (response.isSuccess()) {
                MobclickAgent.onEvent(this@MainActivity, "login_success")
                // data() is asserted non-null once isSuccess() holds. The saved state is then
                // passed to WorkInfoHelper only if the view model holds a value.
                loginInfoViewModel.saveUserInfo(response.data()!!)
                loginInfoViewModel.state.value?.let { WorkInfoHelper.onLogin(it, loginInfoViewModel) }
                BookContentManager.refreshContent()

                // Picks the follow-up action by the tag of the screen that asked for login. Every
                // tag except the guide one hands its action to continueAfterLogin, which passes it
                // to rewardPetsCoroutine2 inside lifecycleScope. Tags not listed, such as "book"
                // or the default "unspecified", call rewardPetsCoroutine2 with no action.
                when (from) {
                    "guide_newbie_login" -> {
                        MobclickAgent.onEvent(this@MainActivity, "login_success_guide")
                        // Writing 20 moves the guide to the stage that onCreate resumes by opening
                        // the guide pet's details for a logged-in user.
                        AppPrefs.prefs.edit {
                            putInt("pet_detail_guide_step", 20)
                        }
                        // Tears down the login overlay: reset the step, hide the stub and
                        // unregister its back handler, so back presses reach the activity again.
                        newbieGuide.let {
                            it.step = -1
                            it.mainBinding.guideNewbieLogin.setVisibility(View.GONE)
                            it.backCallback.remove()
                        }
                        // The next guide stage runs on Dispatchers.IO inside lifecycleScope, so it
                        // is cancelled if the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            NewbieGuideStepRoutine(this@MainActivity).showNewbieGuide()
                        }
                    }
                    "habit" -> continueAfterLogin(this@MainActivity) {
                        val userInfo = ServiceLocator2.instance.get(LoginInfoViewModel::class.java).state.value?.user
                        // Checks for habits. If the user info is missing or reports no habits, the
                        // code falls back to the locally stored habit list. For example, hasHabit
                        // false with two stored habits still opens MyHabitActivity, while none
                        // anywhere opens AddHabitActivity.
                        val hasHabits = if (userInfo == null || !userInfo.hasHabit) {
                            JsonStore.INSTANCE.getHabits().isNotEmpty()
                        } else {
                            true
                        }
                        if (hasHabits) {
                            MyHabitActivity.start(this@MainActivity)
                        } else {
                            startActivity(Intent(this@MainActivity, AddHabitActivity::class.java))
                        }
                    }
                    "memorial_day" -> continueAfterLogin(this@MainActivity) {
                        startActivity(Intent(this@MainActivity, EditMemorialDayActivity::class.java))
                    }
                    "pets_recharge" -> continueAfterLogin(this@MainActivity) {
                        openPetsRecharge(this@MainActivity, "mine")
                    }
                    "function_tomato" -> continueAfterLogin(this@MainActivity) {
                        openPomodoro(this@MainActivity)
                    }
                    "function_todos" -> continueAfterLogin(this@MainActivity) {
                        startActivity(
                            Intent(this@MainActivity, TodosActivity::class.java)
                                .putExtra("todo_from", "todo_from_page")
                        )
                    }
                    "function_drink" -> continueAfterLogin(this@MainActivity) {
                        DrinkDialog().show(
                            supportFragmentManager, "MainActivity"
                        )
                    }
                    "feel" -> continueAfterLogin(this@MainActivity) {
                        (fragments[1] as FunctionsFragment).openFeel()
                    }
                    else -> lifecycleScope.launch { rewardPetsCoroutine2(null) }
                }
                // This event is logged for every successful login, whatever the tag, after the
                // follow-up has been started.
                MobclickAgent.onEvent(this@MainActivity, "google_login_success")
            }
            AppState.isLoggingIn = false
            canShowLogin = true

        }

        /**
         * Behaves exactly like onFailure: a cancelled login gets the same toast, guide reset and
         * flag reset as a failed one.
         */
        override fun cancel() {
            setLoadingVisibility(8)
            showToast(R.string.error_login)
            if (from == "guide_newbie_login") {
                newbieGuide.showLoginStep()
            }
            AppState.isLoggingIn = false
            canShowLogin = true
        }
    }

    /**
     * Controls the newbie-guide login overlay held in the guideNewbieLogin ViewStub. step is -1
     * while hidden, 1 on the welcome screen and 2 on the login prompt. show makes the stub visible
     * before it touches binding; making a ViewStub visible inflates it and fires the listener set
     * in init, which receives this instance. binding is lateinit, so reading it before it has been
     * assigned throws.
     */
    inner class Inner(val mainBinding: ActivityMainBinding) {
        lateinit var binding: GuideNewbieLoginBinding
        var step = -1
        /**
         * Created enabled, but only registered with the dispatcher by show. On step 1, back moves
         * on to the login step instead of leaving. On any other step, back asks the user to
         * confirm abandoning the guide.
         */
        val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (step == 1) {
                    showLoginStep()
                } else {
                    showConfirmAbandonGuideDialog("guide_newbie_login")
                }
            }
        }

        init {
            mainBinding.guideNewbieLogin.setOnInflateListener(GuideLoginInflateListener(this, this@MainActivity))
        }


        fun show() {
            step = 1
            mainBinding.guideNewbieLogin.setVisibility(View.VISIBLE)
            // The callback is tied to this activity's lifecycle. The guide teardown paths remove
            // it explicitly through backCallback.remove().
            onBackPressedDispatcher.addCallback(this@MainActivity, backCallback)
            (binding.title as TextView).setText(R.string.welcome_to_renretro)
        }

        fun showLoginStep() {
            // This guard keeps repeated failures or back presses from reapplying the same text and
            // button changes. step goes back to -1 only when the overlay is torn down.
            if (step == 2) return
            step = 2
            (binding.title as TextView).setText(R.string.login_get_gift)
            (binding.nextButton as TextView).setVisibility(View.GONE)
            (binding.loginButton as TextView).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Assigned in onCreate before anything reads it. The lazy tabs and newbieGuide both read it,
     * so touching them earlier throws.
     */
    lateinit var viewBinding: ActivityMainBinding
    /**
     * Resolved once when the activity is constructed. The habit branch in LoginListener fetches
     * the same type from ServiceLocator2 again.
     */
    val loginInfoViewModel = ServiceLocator2.instance.get(LoginInfoViewModel::class.java)

    /**
     * The order fixes the indices used across this class: 0 pets, 1 functions, 2 book, 3 farm, 4
     * mine. onNewIntent and the "feel" branch cast fragments[0] and fragments[1] by these
     * positions.
     */
    val fragments: Array<Fragment> = arrayOf(
        PetsFragment(),
        FunctionsFragment(),
        BookFragment(),
        FarmFragment(),
        MineFragment(),

        )

    /**
     * Tab layouts in the same order as fragments, so a tab's position is also its page index.
     */
    private val tabs by lazy {
        viewBinding.run { arrayOf(tabPet, tabFunc, tabBook, tabFarm, tabMine) }
    }

    /**
     * dismissCurrentDialog closes this dialog when it is non-null.
     */
    var currentDialog: BaseDialogFragment? = null

    private val extraRewardPosition = AdAttributeRegistry.AdType.EXTRA_YUANQI

    /**
     * Shown by tryShowExtraReward while a reward ad is pending. It is dismissed at once when an ad
     * is already loaded, and again in onDestroy.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Set to true in onCreate only when the saved guide step is one of GUIDE_BOOK_STEPS.
     */
    var isInNewbieGuide = false
    private val homeAdPosition = AdAttributeRegistry.AdType.HOME_AD
    private val adViewCreator = HomeNativeAdViewCreator(this, null)
    /**
     * Keeps the loader created by the last loadHomeAd call so onDestroy can destroy it.
     */
    var homeAdLoader: NativeAdLoader? = null

    /**
     * Lazy, so Inner's init, which sets the stub's inflate listener, runs only once viewBinding
     * exists.
     */
    val newbieGuide by lazy {
        Inner(viewBinding)
    }

    /**
     * One back handler shared by the farm and completed-guide overlays. Callers remove it before
     * adding it, so it is registered at most once.
     */
    val guideCallback by lazy {
        MainActivityBackCallback(this)
    }

    /**
     * Mirrors whether the loading overlay is visible. onBackPressed ignores back while this is
     * true.
     */
    var isLoading = false
    /**
     * Cleared when either login button is tapped and set again by every LoginListener outcome, so
     * only one login dialog flow runs at a time.
     */
    var canShowLogin = true

    /**
     * Needs network first. When the extra-reward ad slot is enabled, it shows the loading dialog,
     * creates the RewardAdManager singleton if needed, and points it at this activity with an
     * ExtraRewardAdListener. It then either shows a ready ad or starts a load. When the slot is
     * disabled, onSkip runs instead.
     */
    fun tryShowExtraReward(onSkip: () -> Unit) {
        val msg = "tryShowExtraReward - ${isExtraRewardEnabled()}"

        // Without network, neither the ad nor onSkip runs; the user only sees a toast.
        if (!isNetworkAvailable()) {
            showToast(R.string.video_load_fail)
            return
        }
        if (isExtraRewardEnabled()) {
            if (isExtraRewardEnabled()) {
                loadingDialog.show()
                if (RewardAdManager.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a manager.
                    synchronized(RewardAdManager::class.java) {
                        if (RewardAdManager.instance == null) {
                            RewardAdManager.instance = RewardAdManager()
                        }
                    }
                }
                RewardAdManager.instance?.apply {
                    activity = this@MainActivity
                    listener = ExtraRewardAdListener(this@MainActivity, this)
                    // A preloaded ad is shown at once with the "newuser" tag. Otherwise load() is
                    // called and the loading dialog stays up.
                    if (isLoaded()) {
                        loadingDialog.dismiss()
                        show("newuser")
                    } else {
                        load()
                    }
                }
            } else {
                showToast(R.string.video_load_fail)
            }
        } else {
            onSkip()
        }
    }

    override fun hostScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * Keeps isLoading in step with the overlay. Passing View.VISIBLE sets isLoading true; any
     * other value sets it false.
     */
    override fun setLoadingVisibility(visibility: Int) {
        viewBinding.loading.visibility = visibility
        isLoading = visibility == View.VISIBLE
    }

    override fun hostFragmentManager(): FragmentManager {
        return this.supportFragmentManager
    }

    /**
     * Hides the reward-pets card and resets the navigation bar colour to white.
     */
    fun hideRewardPetsCard() {
        (viewBinding.rewardPetsCard.container as FrameLayout) .setVisibility(View.GONE)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
    }

    /**
     * Back is ignored while loading. If the reward-pets card is open, back closes the card instead
     * of leaving. Otherwise the default handling runs, which goes through onBackPressedDispatcher
     * and so reaches any guide callback registered there.
     */
    override fun onBackPressed() {
        if (isLoading) return
        if ((viewBinding.rewardPetsCard.container as FrameLayout).visibility == View.VISIBLE) {
            hideRewardPetsCard()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)
        // Closes a home-ad dialog that the fragment manager restored after recreation, so the home
        // ad appears only when loadHomeAd shows it with a fresh adView.
        supportFragmentManager.findFragmentByTag("homeAdDialog").let {
            if (it is BaseDialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }

        window.addFlags(Int.MIN_VALUE)
        window.statusBarColor = Color.TRANSPARENT
        // The light status bar flag exists only from API 23, hence the version check. Content is
        // laid out under the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Looks up a child of the inflated layout, failing with the missing view's resource name
        fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The layout is inflated without a parent, and each child is looked up by id. A missing
        // child fails fast with its resource name before setContentView is called.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val bottomTabBar = view.requireChild<LinearLayout>(R.id.bottom_tab_bar)
        val completedNewbieGuide = view.requireChild<ViewStub>(R.id.completed_newbie_guide)
        val root = view as ConstraintLayout
        val farmNewbieGuide = view.requireChild<ViewStub>(R.id.farm_newbie_guide)
        val guideNewbieLogin = view.requireChild<ViewStub>(R.id.guide_newbie_login)
        val iconMine = view.requireChild<ImageView>(R.id.icon_mine)
        val loading = view.requireChild<FrameLayout>(R.id.loading)
        val cardView = view.requireChild<View>(R.id.reward_pets_card)
        val body = cardView.requireChild<ConstraintLayout>(R.id.body)
        val btnGet = cardView.requireChild<TextView>(R.id.btn_get)
        val card = cardView as FrameLayout
        val imgPets = cardView.requireChild<RoundImageView>(R.id.img_pets)
        val tvSubTitle = cardView.requireChild<TextView>(R.id.tv_sub_title)
        val tvTitle = cardView.requireChild<TextView>(R.id.tv_title)
        val tvWelcomeMsg = cardView.requireChild<TextView>(R.id.tv_welcome_msg)
        // The card's children are looked up inside the nested card view. The card FrameLayout
        // fills two constructor slots, the first and the fourth; other code reads the fourth as
        // container.
        val rewardPetsCard = RewardPetsCardBinding(card, body, btnGet, card, imgPets, tvSubTitle, tvTitle, tvWelcomeMsg)
        val tabBook = view.requireChild<LinearLayout>(R.id.tab_book)
        val tabBookText = view.requireChild<TextView>(R.id.tab_book_text)
        val tabFarm = view.requireChild<LinearLayout>(R.id.tab_farm)
        val tabFarmText = view.requireChild<AppCompatTextView>(R.id.tab_farm_text)
        val tabFunc = view.requireChild<LinearLayout>(R.id.tab_func)
        val tabFuncText = view.requireChild<TextView>(R.id.tab_func_text)
        val tabMine = view.requireChild<LinearLayout>(R.id.tab_mine)
        val tabPet = view.requireChild<LinearLayout>(R.id.tab_pet)
        val testCenter = view.requireChild<TextView>(R.id.test_center)
        val viewPager = view.requireChild<ViewPager2>(R.id.viewPager)
        // root likewise fills two slots of ActivityMainBinding.
        viewBinding = ActivityMainBinding(
            root, bottomTabBar, completedNewbieGuide, root, farmNewbieGuide, guideNewbieLogin, iconMine,
            loading, rewardPetsCard, tabBook, tabBookText, tabFarm, tabFarmText, tabFunc, tabFuncText,
            tabMine, tabPet, testCenter, viewPager
        )
        testCenter.setOnClickListener(TestCenterClickListener(this, 0))

        setContentView(viewBinding.root)

        val pagesContent = viewBinding.viewPager
        // Swiping is turned off, so pages change only through selectTab.
        pagesContent.setUserInputEnabled(false)
        pagesContent.setAdapter(MainPagerAdapter(this))
        // Each tab's click selects the page with the same index.
        tabs.forEachIndexed { i, layout ->

            layout.setOnClickListener { v ->
                selectTab(i)
            }
        }

        updateTabSelection(0)
        // Starts on tab 0, but a launch intent with relocate=farm opens the farm tab instead.
        // Other relocate values are handled only in onNewIntent.
        when (intent?.getStringExtra("relocate")) {
            "farm" -> selectTab(3)
        }

        loginInfoViewModel.fetchUserInfo(null)

        // Resume the newbie guide from the saved step
        val mPref = AppPrefs.prefs
        // The saved guide step defaults to 10 when the key is absent. For 10, a logged-in user
        // jumps straight to 70; otherwise the guide starts. For 20 or 40, a logged-in user gets
        // the guide pet's details. 50 and 60 resume the farm and completed stages. Any other value
        // does nothing here.
        when (mPref.getInt("pet_detail_guide_step", 10)) {
            10 -> {
                if (LoginManager.isLoggedIn()) {
                    mPref.edit {
                        putInt("pet_detail_guide_step", 70)
                    }
                } else {
                    lifecycleScope.launch { continueNewbieGuideCoroutine(this@MainActivity) }
                }
            }
            20, 40 -> {
                if (loginInfoViewModel.isLoggedIn()) {
                    loginInfoViewModel.getGuidePet()?.let { openPetDetails(it, "main_guide_not_end") }
                }
            }
            50 -> {

                // Uses the app.reward continuation, which is distinct from the imported
                // NewbieGuideContinuation invoked after this when block.
                lifecycleScope.launch { app.reward.NewbieGuideContinuation(this@MainActivity) }
            }
            60 -> {

                // withResumed holds the overlay back until the activity is RESUMED, then shows it.
                lifecycleScope.launch { withResumed { showCompletedGuide(this@MainActivity) } }
            }
        }
        // The step is read again because case 10 may just have written 70. Steps in
        // GUIDE_BOOK_STEPS mark the activity as in the guide and register the abandon result
        // listeners. Any other step, 70 included, launches the imported continuation.
        if (mPref.getInt("pet_detail_guide_step", 10) in GUIDE_BOOK_STEPS) {
            isInNewbieGuide = true
            // Both abandon requests share a MainResultListener built with 0, while the start_act
            // request below uses 1.
            hostFragmentManager().setFragmentResultListener("request_abandon_newbie", this, MainResultListener(this, 0))
            hostFragmentManager().setFragmentResultListener("request_abandon_end_newbie", this, MainResultListener(this, 0))
        } else {
            lifecycleScope.launch { NewbieGuideContinuation(this@MainActivity)() }
        }
        hostFragmentManager().setFragmentResultListener("start_act", this, MainResultListener(this, 1))

        if (loginInfoViewModel.isLoggedIn()) {
            // A logged-in user with the drink-water switch on has task bg_task_012 reported on
            // every creation, subject to reportTaskCompletedIfNeed's own check.
            if (AppPrefs.isDrinkWaterSwitchOn()) {
                reportTaskCompletedIfNeed("bg_task_012")
            }
        }
        loginInfoViewModel.let { viewModel ->
            WorkInfoHelper.workInfos.observe(this, ActionResultObserver(viewModel, 1))
        }
        BookContentManager.refreshContent()
        RemoteConfig.configData.observe(this, RemoteConfigObserver())
    }

    /**
     * Releases the home ad loader, the loading dialog, and the reward and interstitial ad
     * managers. The interstitial singleton is destroyed, detached from its listener and set to
     * null, so the null-check pattern builds a new one on next use. The reward manager instance is
     * destroyed but stays assigned.
     */
    override fun onDestroy() {

        homeAdLoader?.let(NativeAdLoader::destroy)
        loadingDialog.dismiss()
        if (RewardAdManager.instance == null) {
            synchronized(RewardAdManager::class.java) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = RewardAdManager()
                }
            }
        }
        RewardAdManager.instance?.destroy()
        if (InterstitialManager.instance == null) {
            synchronized(InterstitialManager::class.java) {
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = InterstitialManager()
                }
            }
        }
        InterstitialManager.instance?.let {
            it.destroy()
            it.listener = null
            InterstitialManager.instance = null
        }

        super.onDestroy()
    }

    /**
     * Routes the relocate extra of an intent delivered to the running activity. book and buy_pets
     * only switch tabs. farm can also show its guide once resumed. function_drink opens
     * DrinkActivity when drinking water is set, or else the drink dialog on the functions tab.
     * function_pomodoro opens the pomodoro screen from the functions tab. pets switches to the
     * pets tab.
     */
    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)

        when (intent?.getStringExtra("relocate")) {
            "book" -> selectTab(2)
            "buy_pets" -> selectTab(0)
            "farm" -> {
                selectTab(3)
                // The farm guide appears only when show_farm_guide is true, and only after the
                // activity reaches RESUMED.
                if (intent?.getBooleanExtra("show_farm_guide", false) == true) {
                    lifecycleScope.launch {
                        lifecycle.withResumed {
                            showFarmGuide(this@MainActivity)
                        }
                    }
                }
            }
            "function_drink" -> {
                val drinkPermission = AppPrefs.isDrinkWaterSet()
                if (drinkPermission) {
                    reportTaskCompletedIfNeed("bg_task_012")
                    // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
                    App.getInstance().startActivity(
                        Intent(App.getInstance(), DrinkActivity::class.java)
                            .putExtra("from", "home")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    selectTab(1)
                    DrinkDialog().run {
                        show(supportFragmentManager, "MainActivity")
                    }
                }
            }
            "function_pomodoro" -> {
                selectTab(1)
                openPomodoro(this)
            }
            "pets" -> {

                selectTab(0)
                // PetsFragment.selectPage(2) runs one second after the tab switch, on the main
                // thread. It is cancelled if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    (fragments[0] as PetsFragment).selectPage(2)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppState.isBackgroundStart = false
    }

    /**
     * Claims the login gift on Dispatchers.IO. It returns the pet only for code 200, and that pet
     * may itself be null. Any other code, or any exception, yields null; for example, code 500
     * gives null.
     */
    suspend fun getRewardPet(): PetInfo? = try {
        val responseData = withContext(Dispatchers.IO) {
            RetrofitHolder.api.claimLoginGift()
        }
        val msg = "getRewardPet: ${responseData.code} & hasPet?=${responseData.pet != null}"
        if (responseData.code == 200) {
            responseData.pet
        } else null
    } catch (e: Exception) {
        null
    }

    /**
     * A missing attribute for the slot counts as disabled.
     */
    fun isExtraRewardEnabled() = AdAttributeRegistry.INSTANCE.getAttribute(extraRewardPosition)?.isEnabled ?: false

    /**
     * Builds a fresh loader for the home slot and keeps it in homeAdLoader. When an ad view
     * arrives, the dialog is shown only if the fragment state is not saved and the activity is
     * neither finishing nor destroyed; otherwise the loaded view is dropped.
     */
    fun loadHomeAd() {
        val loader = NativeAdLoader(homeAdPosition, this, object : NativeAdListener() {
            override fun onAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {

                nativeAdView?.let { loadedView ->
                    if (!supportFragmentManager.isStateSaved && !isFinishing && !isDestroyed) {
                        HomeAdDialog().apply {
                            adView = loadedView
                        }.run {
                            show(supportFragmentManager, "homeAdDialog")
                        }
                    }
                }
            }
        })
        // The view binder is attached before load() starts the request.
        loader.viewBinder = adViewCreator.create()
        homeAdLoader = loader
        loader.load(homeAdPosition, "")
    }
 /**
  * Any result other than RESULT_OK abandons the guide. The step becomes -1, and either the login
  * overlay or the farm and completed overlays, along with their shared back handler, are torn
  * down. RESULT_OK from the login overlay opens the login dialog tagged for the guide. RESULT_OK
  * from any other source does nothing.
  */
 fun onNewbieGuideResult(resultCode: Int, from: String?) {

        if (resultCode != RESULT_OK) {
            AppPrefs.prefs.edit {
                putInt("pet_detail_guide_step", -1)
            }
            if (from == "guide_newbie_login") {
                newbieGuide.let {
                    it.step = -1
                    it.mainBinding.guideNewbieLogin.setVisibility(View.GONE)
                    it.backCallback.remove()
                }
            } else {
                guideCallback.remove()
                viewBinding.farmNewbieGuide.visibility = View.GONE
                viewBinding.completedNewbieGuide.visibility = View.GONE
            }
        } else if (from == "guide_newbie_login") {
            showLoginDialog("guide_newbie_login")

        }
    }

    /**
     * Jumps to the page without animation, then updates the highlight. Opening the book tab (index
     * 2) while logged out also asks for login tagged "book". After a successful login, that tag
     * falls to the default rewardPetsCoroutine2(null) branch.
     */
    fun selectTab(index: Int) {
        viewBinding.viewPager.setCurrentItem(index, false)
        updateTabSelection(index)
        if (index == 2 && !loginInfoViewModel.isLoggedIn()) {
            showLoginDialog("book")
        }
    }

    /**
     * Only the tab whose position equals index is selected. An index outside 0..4 leaves no tab
     * selected.
     */
    fun updateTabSelection(index: Int) {

        tabs.forEachIndexed { i, layout ->

            layout.isSelected = index == i
        }
    }

    /**
     * Returns early while a login is pending. Tapping either login option blocks further dialogs
     * and closes this one. It then starts LoginManager with a LoginListener carrying from, whose
     * callbacks set canShowLogin back to true.
     */
    fun showLoginDialog(from: String = "unspecified") {

        if (!canShowLogin) return
        MobclickAgent.onEvent(this, "sw_login")
        // Set as soon as the dialog opens. The LoginListener callbacks are what clear it again.
        AppState.isLoggingIn = true
        val dialog = LoginDialogFragment()
        dialog.horizontalMargin = 0
        dialog.gravity = 80
        dialog.listener = object : LoginDialogFragment.LoginListener {
            override fun onFacebookLogin() {
                canShowLogin = false
                dialog.dismissAllowingStateLoss()
                LoginManager.login(LoginManager.LoginType.FACEBOOK, this@MainActivity, LoginListener(from))
            }

            override fun onGoogleLogin() {
                canShowLogin = false
                dialog.dismissAllowingStateLoss()
                LoginManager.login(LoginManager.LoginType.GOOGLE, this@MainActivity, LoginListener(from))
            }
        }


        dialog.show(supportFragmentManager, "login_dialog")
    }

    /**
     * Waits until the activity is resumed before showing the toast, then refetches user info.
     */
    fun showObtainExtraYuanQiToast(amount: Int) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                showYuanQiToast(amount)
                loginInfoViewModel.fetchUserInfo()
            }
        }
    }
  /**
   * Always asks the details screen to show its newbie guide, whatever from is.
   */
  fun openPetDetails(myAddedPetsData: PetInfo, from: String) {

        val intent = Intent(this, PetDetailsActivity::class.java)
            .putExtra("pets_data", myAddedPetsData)
            .putExtra("from", from)
            .putExtra("show_newbie_guide", true)

        startActivity(intent)
    }

    companion object {

        /**
         * Codes 200 and 9014 both count as eligible. Any other code, or any exception during the
         * request, gives false.
         */
        suspend fun canRewardPet(activity: MainActivity): Boolean = try {
            val responseData = withContext(Dispatchers.IO) { CanRewardPetRequest().request() }
            val msg = "canRewardPet: ${responseData.code} & hasPet?=${responseData.pet != null}"

            responseData.code == 200 || responseData.code == 9014
        } catch (e: Exception) {
            false
        }

        /**
         * Closes the current dialog if there is one, then always launches the guide resume
         * coroutine, even when no dialog was open.
         */
        fun dismissCurrentDialog(activity: MainActivity) {
            activity.currentDialog?.dismissAllowingStateLoss()
            activity.lifecycleScope.launch { NewbieGuideResumeCoroutine(activity)() }
        }

        /**
         * Saves step 50, so onCreate's 50 branch picks up this stage next time. It then inflates
         * the farm guide stub with its listener and registers guideCallback, removing it first so
         * it is never registered twice.
         */
        fun showFarmGuide(activity: MainActivity) {

            AppPrefs.prefs.edit {
                putInt("pet_detail_guide_step", 50)
            }
            activity.viewBinding.farmNewbieGuide.setOnInflateListener(DrawerInflateListener(activity, 0))
            activity.viewBinding.farmNewbieGuide.setVisibility(View.VISIBLE)
            activity.guideCallback.remove()
            activity.onBackPressedDispatcher.addCallback(activity, activity.guideCallback)
        }

        /**
         * Saves step 60 and refetches user info. It then shows the completed-guide stub with its
         * inflate listener, re-registers the shared back handler just once, and returns to the
         * pets tab.
         */
        fun showCompletedGuide(activity: MainActivity) {
            AppPrefs.prefs.edit {
                putInt("pet_detail_guide_step", 60)
            }
            activity.loginInfoViewModel.fetchUserInfo()

            activity.viewBinding.completedNewbieGuide.run {
                setOnInflateListener(CompletedGuideInflateListener(activity, 0))
                visibility = View.VISIBLE
            }
            activity.guideCallback.remove()
            activity.onBackPressedDispatcher.addCallback(activity, activity.guideCallback)
            activity.selectTab(0)
        }

        /**
         * The action, which may be null, is passed to rewardPetsCoroutine2 inside the activity's
         * lifecycleScope.
         */
        fun continueAfterLogin(activity: MainActivity, action: (() -> Unit)?) {
            activity.lifecycleScope.launch { activity.rewardPetsCoroutine2(action) }
        }

        /**
         * Relaunches MainActivity by sending a PendingIntent for an explicit intent that starts a
         * new task and clears the existing one. A cancelled PendingIntent is silently ignored.
         */
        fun restartApp(context: Context) {

            val intent = Intent(context, MainActivity::class.java).setPackage(context.packageName).apply {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

                addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            PendingIntent.getActivity(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 every PendingIntent must declare its mutability, so that
                    // branch passes FLAG_MUTABLE; older versions use FLAG_UPDATE_CURRENT.
                    PendingIntent.FLAG_MUTABLE
                } else PendingIntent.FLAG_UPDATE_CURRENT
            ).run {
                try {
                    this.send()
                } catch (e: PendingIntent.CanceledException) {
                }
            }

        }
    }
}
