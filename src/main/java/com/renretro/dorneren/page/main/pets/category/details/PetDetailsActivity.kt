/*
 * Shows one pet's detail screen: the pet arrives in the launching intent, and the screen binds
 * three side drawers, a skin gallery, skill icons and a bottom bar that either buys the selected
 * skin or puts the pet on the desktop. bindIntentData fills mPet and wires the views, then
 * observeViewModel attaches observers to the view model and the shared login state, and those
 * observers call back into methods such as updateBuyButtons. Coroutines share the loading overlay
 * through loadingCount, and overlayVisible mirrors it so back presses are ignored while it shows.
 * bindIntentData must run before observeViewModel because the latter reads mPet, and onNewIntent
 * runs the same pair again. A guide step kept in preferences (20, 40, then 30) decides which guide
 * stub appears.
 */
package com.renretro.dorneren.page.main.pets.category.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.guide.PermissionRepairGuideActivity
import com.renretro.dorneren.view.DrawerView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import app.dorneren.async.FloatWindowManager
import app.dorneren.async.PetConfig2
import app.reward.ActivityPetDetailsBinding
import app.reward.AppPrefs
import app.reward.BaseActivity
import app.reward.BuyConfirmDialog
import app.reward.CallbackDispatcher
import app.reward.PetBackOrOpenListener
import app.reward.PetDefaultOrGuideCloseListener
import app.reward.PetBuyOrFingerEffectListener
import app.reward.DelayedAction
import app.reward.DesktopTracker
import app.reward.DialogResultListener
import app.reward.DimensionUtils
import app.reward.DispatchingObserver
import app.reward.DrawerHelper
import app.reward.DrawerInflateListener
import app.reward.EffectHelper
import app.reward.FingerEffectDialog
import app.reward.FingerPayRepository
import app.reward.FingerTask
import app.reward.PetBuyOrGuideResultListener
import app.reward.GotoFloatGuideCoroutine
import app.reward.InflateListener
import app.reward.LiveDataObserver
import app.reward.MultiActionClickListener
import app.reward.NetworkUtils
import app.reward.NewbieGuideRewardViewModel
import app.reward.ObserverDispatcher
import app.reward.PetAssets
import app.reward.PetDetailsListeners
import app.reward.PetsDetailViewModel
import app.reward.PetInfo
import app.reward.PetRepository
import app.reward.PetSkinAdapter
import app.reward.RoundedBackground
import app.reward.ServiceLocator
import app.reward.SkillBuyDialog
import app.reward.SkinItem
import app.reward.SkinItemTransformer
import app.reward.SkinSelectListener
import app.reward.StateObserver
import org.greenrobot.eventbus.Subscribe
import app.reward.TwoTaskConfirmDialog
import app.dorneren.async.GuideHost
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.PetStateEvent
import app.dorneren.async.showToast
import app.reward.ViewClickListener
import app.reward.downloadPetResourceIfOwned
import app.reward.openVipPage
import app.reward.reportNoviceTaskCompletedIfNeed
import app.reward.reportTaskCompletedIfNeed

/**
 * Also acts as a GuideHost, giving guide code its lifecycle scope and fragment manager through
 * hostScope and hostFragmentManager.
 */
class PetDetailsActivity : BaseActivity(), GuideHost {

    lateinit var mViewBinding: ActivityPetDetailsBinding
    /**
     * Number of updateLoading(true) calls not yet matched by updateLoading(false); it is never
     * left below 0.
     */
    var loadingCount = 0
    /**
     * Set from the "pets_data" extra in bindIntentData; petId and every method that reads it throw
     * if used before that.
     */
    lateinit var mPet: PetInfo
    /**
     * The "from" extra; the value "from_desktop" makes back return to MainActivity instead of the
     * previous screen.
     */
    lateinit var mFrom: String

    val viewModel by viewModels<PetsDetailViewModel>()
    /**
     * A login-state view model shared through ServiceLocator, separate from the activity-scoped
     * viewModel; its state supplies coins and VIP status, and its hasPet and hasPetSkin answer
     * ownership.
     */
    val petRepository: LoginInfoViewModel = ServiceLocator.provider.get(LoginInfoViewModel::class.java)

    /**
     * -1 means no drawer was asked for; 0, 1 and 2 open the wallpaper, avatar and dialog drawers.
     * Any value other than -1 also keeps bindSkins from starting the finger effect.
     */
    var materialSelect = -1
    var pendingFingerTask: FingerTask? = null
    /**
     * Read by checkFingerState: null leads to the network error toast, and a task that is not
     * owned leads to a payment state query.
     */
    var fingerTask: FingerTask? = null

    /** The pet's first skill as the server sells it; null until the pet's details arrive. */
    var skillTask: FingerTask? = null
    /**
     * checkFingerState calls enableFingerEffect on this when the queried payment state is not 0.
     */
    var fingerEffectController: FingerEffectDialog? = null

    var inTransition: Boolean = false
    /**
     * Kept equal to "loading overlay is visible" by setLoadingVisibility; onBackPressed returns
     * early while it is true.
     */
    var overlayVisible = false

    val drawerHelper by lazy { DrawerHelper(this) }

    /**
     * The guide steps remove this callback before adding it again, so it is registered at most
     * once at a time.
     */
    val backCallback by lazy { BackPressCallback(this) }

    /**
     * Registered as a property initializer because AndroidX allows registerForActivityResult only
     * before the activity reaches STARTED.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PetDetailsListeners(this))

    companion object Navigator {

        // Fragment result key for skin purchases; onCreate routes its results to a
        // CallbackDispatcher.
        private const val KEY_BUY_SKIN = "key_buy_skin"

        // Puts the pet, the origin tag and the auto-open flag into the intent that bindIntentData
        // and onCreate read back.
        fun start(
            context: Context,
            pet: PetInfo,
            from: String = "from_other",
            openFingerEffect: Boolean = false
        ) {
            val intent = Intent(context, PetDetailsActivity::class.java).apply {
                putExtra("pets_data", pet)
                putExtra("from", from)
                putExtra("open_finger_effect", openFingerEffect)
            }
            // A non-activity context such as the application needs FLAG_ACTIVITY_NEW_TASK to start
            // an activity, and CLEAR_TASK makes this screen the only one in that task.
            if (context is App) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }

        // counts nested loading requests, the overlay hides when the last one finishes
        fun PetDetailsActivity.updateLoading(show: Boolean) {
            if (show) {
                setLoadingVisibility(View.VISIBLE)
                loadingCount += 1
            } else {
                loadingCount -= 1
                if (loadingCount <= 0) {
                    setLoadingVisibility(View.GONE)
                    loadingCount = 0
                }
            }
        }

        fun getDrawerHelper(activity: PetDetailsActivity): DrawerHelper {
            return activity.drawerHelper
        }

        // Fills the three skill slots with icons from the pet's "skin0" assets, in listing order.
        // The index advances for every listed skill, even one whose icon fails to load, so slot n
        // always belongs to the n-th listed skill and a skill without a bitmap leaves its slot as
        // it was.
        fun bindSkins(activity: PetDetailsActivity) {
            val skillOverlayViews = arrayOf(
                activity.mViewBinding.petSkill0,
                activity.mViewBinding.petSkill1,
                activity.mViewBinding.petSkill2,
            )
            var overlayIndex = 0
            PetAssets.listSkills(PetRepository, activity.petId, "skin0").forEach { skill ->
                val index = overlayIndex++
                val bitmap = PetAssets.`loadSkillIcon$default`(PetRepository, activity.petId, "skin0", skill, 2)
                if (bitmap != null) {
                    skillOverlayViews[index].let { overlayView ->
                        overlayView.visibility = View.VISIBLE
                        overlayView.setImageBitmap(bitmap)
                        overlayView.setOnClickListener(
                            ViewClickListener(
                                activity,
                                skill,
                                overlayView,
                                2
                            )
                        )
                    }
                }
            }

            // Runs only when no drawer was requested, no newbie guide is due and the first slot
            // got an icon. With the "show_mask" preference set, the finger effect starts at once;
            // otherwise a DelayedAction is posted to the first skill view so it runs after that
            // view's pending layout pass.
            if (activity.materialSelect == -1 && !activity.shouldShowNewbieGuide()) {
                if (activity.mViewBinding.petSkill0.visibility == View.VISIBLE) {
                    if (AppPrefs.prefs.getBoolean("show_mask", false)) {
                        activity.startFingerEffect()
                    } else {
                        activity.mViewBinding.petSkill0.post(DelayedAction(activity, 0))
                    }
                }
            }
        }
    }

    /**
     * Keeps overlayVisible in step with the overlay so onBackPressed can tell when a load is
     * running.
     */
    override fun setLoadingVisibility(visibility: Int) {
        mViewBinding.loading.visibility = visibility
        overlayVisible = visibility == View.VISIBLE
    }

    override fun hostScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * Plays only when the intent asked for it. cancelAnimation restarts the animation from its
     * beginning, and repeatCount 2 gives three plays in all before the end listener added in
     * bindIntentData hides the view.
     */
    fun playFingerGuide() {
        if (!intent.getBooleanExtra("show_finger_effect_guide", false)) return

        mViewBinding.effectGuide.apply {
            cancelAnimation()
            visibility = View.VISIBLE
            repeatCount = 2
            playAnimation()
        }
    }

    override fun hostFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Removing backCallback lets later back presses reach onBackPressed again once this guide is
     * gone.
     */
    fun hideStepTwoGuide() {
        mViewBinding.openFpGuide.visibility = View.GONE
        backCallback.remove()
    }

    fun hideStepOneGuide() {
        mViewBinding.openDorneRenGuide.visibility = View.GONE
        backCallback.remove()
    }

    /**
     * 0 while the login state has not arrived yet.
     */
    val balance: Int
        get() = petRepository.state.value?.coins ?: 0

    val petViewModel: PetsDetailViewModel
        get() = viewModel

    val petId: String
        get() = mPet.getPetId()

    /**
     * The order matters here: the binding must exist before bindIntentData, and the listeners set
     * there must exist before performClick can open the finger effect. The EventBus registration
     * is matched by the unregister in onDestroy. The window flags let content draw under the
     * transparent status bar, and the insets listener set last receives the system bar insets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = ContextCompat.getColor(this@PetDetailsActivity, R.color.black)
        }
        mViewBinding = ActivityPetDetailsBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        bindIntentData()
        observeViewModel()
        // Runs in the background and is not awaited, so the screen shows before the pet's
        // resources are ready.
        lifecycleScope.launch { downloadPetResourceIfOwned() }
        if (intent.getBooleanExtra("open_finger_effect", false)) {
            mViewBinding.btnFingerEffect.performClick()
        }
        EventBus.getDefault().register(this)
        // Each fragment result listener is tied to this activity's lifecycle, so it is dropped
        // when the screen is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "insufficient2task_confirmed", this, PetDetailsListeners(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "skill_buy_unlock_confirmed", this, DialogResultListener(this, 5)
        )
        if (shouldShowNewbieGuide()) {
            showNewbieGuide()
        }
        supportFragmentManager.setFragmentResultListener(
            "pet_buy_confirmed", this, PetBuyOrGuideResultListener(this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            KEY_BUY_SKIN, this, CallbackDispatcher(this, 13)
        )
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding.root, PetDetailsListeners(this))
    }

    override fun onDestroy() {
        // Key format is "<petId>*PetDetailsActivity", for example "p12*PetDetailsActivity". The
        // pet's window is released only when its config keeps it inside this screen.
        val tag = petId + '*' + this::class.java.simpleName
        val entry = FloatWindowManager.getHelper(tag)
        var config: PetConfig2? = null
        if (entry != null) {
            config = entry.config
        }
        if (config?.showPattern == 1) {
            FloatWindowManager.dismiss(tag)
        }
        // Unregistered before super.onDestroy so that no pet state event reaches a screen that is
        // being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * setIntent is needed so that later reads of intent extras, such as shouldShowNewbieGuide and
     * playFingerGuide, see the new launch instead of the old one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        bindIntentData()
        observeViewModel()
        lifecycleScope.launch {
            updateLoading(true)
            // Forces a fresh download of the pet's resource; skills are rebound only if
            // petResource reports it ready.
            petViewModel.downloadPetResource(mPet, true)
            // The loading counter is decreased whether or not the download succeeds.
            if (petViewModel.petResource.await()) {
                Navigator.bindSkins(this@PetDetailsActivity)
            }
            updateLoading(false)
        }
        // Refreshes the derivatives that the drawers show for the new pet.
        petViewModel.queryPetDerivatives(petId)
        if (shouldShowNewbieGuide()) {
            showNewbieGuide()
        }
    }

    /**
     * EventBus delivers this on the main thread, so views can be changed here; events for other
     * pets are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPetStateChange(event: PetStateEvent) {
        if (event.petId == mPet.getPetId()) {
            updateBuyButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a screen view on every resume, including returns from other screens.
        reportEvent("sw_pets_detail", Bundle().apply { putString("petId", petId) })
    }

    /**
     * Turns every bundle value into a string with toString, so a null value becomes "null". Any
     * Throwable thrown by the analytics call is swallowed, so reporting cannot end the screen.
     */
    private fun reportEvent(eventId: String, bundle: Bundle) {
        val map = HashMap<String, String>()
        for (key in bundle.keySet()) {
            map[key] = bundle.get(key).toString()
        }
        try {
            HashMap<String, String>().putAll(map)
            MobclickAgent.onEvent(App.getInstance(), eventId, map)
        } catch (e: Throwable) {
        }
    }

    /**
     * Shows or removes the pet on the desktop through DesktopTracker, tagged "petsDetail" and
     * using the selected skin code. Only opening reports the two task completions. The buttons are
     * refreshed afterwards because whether the pet is current on the desktop decides between
     * uiOpened and petOpen.
     */
    fun updateDesktopState(
        open: Boolean, userConfirmed: Boolean
    ) {
        if (open) {
            DesktopTracker.showPet(
                petId, "petsDetail", petViewModel.skinCode, userConfirmed
            )
            reportTaskCompletedIfNeed("task_001")
            reportNoviceTaskCompletedIfNeed("bg_task_001")
        } else {
            DesktopTracker.closePet(
                petId, "petsDetail", true, petViewModel.skinCode
            )
        }
        updateBuyButtons()
    }

    fun bindIntentData() {
        // Both extras are required: start always sets them, and a launch without them throws here.
        mPet = intent.getParcelableExtra("pets_data")!!
        mFrom = intent.getStringExtra("from")!!
        // start never sets "material_select", so screens opened through it get -1.
        materialSelect = intent.getIntExtra("material_select", -1)
        mViewBinding.btnBack.setOnClickListener(PetBackOrOpenListener(this, 0))
        val metrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Real metrics give the full physical display width, including areas covered by system
        // bars.
        windowManager.defaultDisplay.getRealMetrics(metrics)
        val screenWidth = metrics.widthPixels
        mViewBinding.drawerWallpaper.run {
            setPetInfo(mPet)
            setOnRefreshHandler { petViewModel.queryPetDerivatives(petId) }
            updateLayoutParams<FrameLayout.LayoutParams> {
                width = screenWidth
                // The drawer is as wide as the screen and pushed almost fully off it. Example: on
                // a 1080 px screen where toPixels turns 33 into 99 px, leftMargin is 981, so only
                // a 99 px strip stays visible.
                leftMargin = screenWidth - DimensionUtils.toPixels(1, 33.0f, 0.5f).toInt()
            }
        }
        mViewBinding.drawerAvatar.run {
            setPetInfo(mPet)
            // The VIP badge shows only when the pet's VIP flag is exactly 1.
            if (mPet.getVipFlag() == 1) {
                this@PetDetailsActivity.mViewBinding.petVipFlag.visibility = View.VISIBLE
            } else {
                this@PetDetailsActivity.mViewBinding.petVipFlag.visibility = View.GONE
            }
            setOnRefreshHandler { petViewModel.queryPetDerivatives(petId) }
            updateLayoutParams<FrameLayout.LayoutParams> {
                width = screenWidth
                leftMargin = screenWidth - DimensionUtils.toPixels(1, 33.0f, 0.5f).toInt()
            }
        }
        mViewBinding.drawerDialog.run {
            setPetInfo(mPet)
            setOnRefreshHandler { petViewModel.queryPetDerivatives(petId) }
            updateLayoutParams<FrameLayout.LayoutParams> {
                width = screenWidth
                leftMargin = screenWidth - DimensionUtils.toPixels(1, 33.0f, 0.5f).toInt()
            }
        }
        mViewBinding.bottomBar.run {
            petBuy.setOnClickListener(PetBuyOrFingerEffectListener(this@PetDetailsActivity, 0))
            petClose.background = RoundedBackground(0, 0, 3)
            petClose.setOnClickListener(MultiActionClickListener(this@PetDetailsActivity, 0))
            petSettings.setOnClickListener(PetDefaultOrGuideCloseListener(this@PetDetailsActivity, 0))
            petOpen.setOnClickListener(PetBackOrOpenListener(this@PetDetailsActivity, 1))
        }
        mViewBinding.btnFingerEffect.setOnClickListener(PetBuyOrFingerEffectListener(this, 1))
        Glide.with(mViewBinding.iconFingerEffect)
            .load(mPet.getFingerEffectIcon())
            .into(mViewBinding.iconFingerEffect)
        val stageRequest = Glide.with(mViewBinding.stage)
            .load(mPet.getStageImage())
            .placeholder(R.drawable.pet_details_background)
        val transition = DrawableTransitionOptions()
        // With cross-fade disabled, the placeholder is not faded out; the stage image fades in
        // over it during 300 ms.
        transition.crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
        stageRequest.transition(transition).into(mViewBinding.stage)
        val skins = mPet.getSkins()?.map { PetSkinAdapter.SkinEntry(petId, it) }
        // The gallery appears only for two or more skins. With one skin, that skin is selected
        // directly. With none or a null list, skinState becomes null and updateBuyButtons returns
        // without changing the bar.
        if (skins?.size?.let { it >= 2 } == true) {
            mViewBinding.gridSkins.run {
                visibility = View.VISIBLE
                adapter = PetSkinAdapter(
                    petRepository, skins, SkinSelectListener(this@PetDetailsActivity)
                )
            }
        } else {
            mViewBinding.gridSkins.visibility = View.GONE
            petViewModel.skinState.value = mPet.getSkins()?.firstOrNull()
        }

        // Runs on every bind, including binds from onNewIntent, so the finger effect button is set
        // up again for the new pet.
        startFingerEffect()
        mViewBinding.drawerWallpaper.post(
            DelayedAction(this, 1)
        )

        val drawerDialog = mViewBinding.drawerDialog
        // Example: on a 1080 px screen where toPixels turns the 135 offset into 405 px, the dialog
        // content becomes 675 px wide.
        drawerDialog.offset = 135.0f
        val content = drawerDialog.mViewBinding.content
        // content width is the real screen width minus the drawer offset
        content.updateLayoutParams<ViewGroup.LayoutParams> {
            val contentMetrics = DisplayMetrics()
            val contentWindowManager =
                content.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            contentWindowManager.defaultDisplay.getRealMetrics(contentMetrics)
            width = contentMetrics.widthPixels -
                    DimensionUtils.toPixels(1, drawerDialog.offset, 0.5f).toInt()
        }

        // attach installs this layout manager on the skin list; the item transformer styles the
        // items around the selection, and selections go to PetDetailsListeners.
        val layoutManager = GalleryLayoutManager(0)
        layoutManager.attach(mViewBinding.gridSkins)
        layoutManager.setItemTransformer(SkinItemTransformer())
        layoutManager.setOnItemSelectedListener(PetDetailsListeners(this))

        // Hides the guide animation when it ends, so it does not stay on its last frame.
        mViewBinding.effectGuide.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mViewBinding.effectGuide.visibility = View.GONE
            }
        })

        // Opens at most one drawer; -1 and any other value leave all of them closed.
        when (materialSelect) {
            0 -> mViewBinding.drawerWallpaper.show()
            1 -> mViewBinding.drawerAvatar.show()
            2 -> mViewBinding.drawerDialog.show()
        }
    }

    /**
     * Uses this activity as lifecycle owner, so delivery stops when it is destroyed. Setting
     * skinState after the observers are attached resets the selection to the first skin on every
     * call, including calls from onNewIntent, and the skinState observer receives that skin.
     */
    fun observeViewModel() {
        petViewModel.purchaseResult.observe(this, StateObserver(this, 7))
        petViewModel.skinState.observe(this, ObserverDispatcher(this, 9))
        petViewModel.skinState.value = mPet.getSkins()?.firstOrNull()
        petRepository.state.observe(this, DispatchingObserver(this, 3))
        petViewModel.derivativesResult.observe(this, LiveDataObserver(this, 2))
    }

    /**
     * Chooses the bottom bar for the selected skin. A VIP-flagged skin for a user who is not VIP
     * shows "to_be_vip", even if the skin is owned. Otherwise an owned skin switches to the
     * dress/open buttons, and an unowned one shows a buy label and price. Example for the VIP
     * branch: a skin costing 50 whose pet's default skin costs 100 and is not owned shows 150.
     */
    fun updateBuyButtons() {
        val selectedSkin = petViewModel.skinState.value ?: return
        val vipFlag = selectedSkin.getVipFlag()
        val bottomButton = mViewBinding.bottomBar
        // A login state that has not loaded yet counts as not VIP.
        if (vipFlag == 1 && petRepository.state.value?.isVip != true) {
            bottomButton.uiBuy.setVisibility(View.VISIBLE)
            bottomButton.uiOpened.setVisibility(View.GONE)
            bottomButton.petOpen.setVisibility(View.GONE)
            bottomButton.petBuy.setText(getString(R.string.to_be_vip))
            if (selectedSkin.isVip()) {
                bottomButton.petPrice.setText(selectedSkin.getAmount().toString())
            } else {
                val selectedPet = mPet.getDefaultSkin()
                if (petRepository.hasPetSkin(petId, selectedPet)) {
                    bottomButton.petPrice.setText(selectedSkin.getAmount().toString())
                } else {
                    val price =
                        (selectedPet?.getAmount() ?: 0) + selectedSkin.getAmount()
                    bottomButton.petPrice.setText(price.toString())
                }
            }
            return
        }

        // Ownership here comes from the shared login state, not from the skin's own isOwned flag
        // used below.
        val ownsSelectedSkin =
            petRepository.hasPetSkin(petId, selectedSkin)
        if (ownsSelectedSkin) {
            updateDressButton()
        } else {
            bottomButton.uiBuy.setVisibility(View.VISIBLE)
            bottomButton.uiOpened.setVisibility(View.GONE)
            bottomButton.petOpen.setVisibility(View.GONE)
            if (selectedSkin.isVip()) {
                bottomButton.petPrice.setText(selectedSkin.getAmount().toString())
                bottomButton.petBuy.setText(R.string.btn_buy_pet)
            } else {
                val selectedPet = mPet.getDefaultSkin()
                // Example: if the skin is flagged owned and the default skin costs 100, the bar
                // shows 100 with "buy pet and dress". If the default skin is owned instead, it
                // shows only the skin's price with "buy dress".
                if (selectedSkin.isOwned()) {
                    bottomButton.petPrice.setText(selectedPet?.getAmount().toString())
                    bottomButton.petBuy.setText(R.string.btn_buy_pet_and_dress)
                } else if (petRepository.hasPetSkin(petId, selectedPet)) {
                    bottomButton.petPrice.setText(selectedSkin.getAmount().toString())
                    bottomButton.petBuy.setText(R.string.btn_buy_dress)
                } else {
                    val price =
                        (selectedPet?.getAmount() ?: 0) + selectedSkin.getAmount()
                    bottomButton.petPrice.setText(price.toString())
                    bottomButton.petBuy.setText(R.string.btn_buy_pet_and_dress)
                }
            }
        }
    }

    /**
     * The "opened" state appears only when the network is available and DesktopTracker reports
     * this pet and skin as the current desktop pet. Offline, the open button is always shown.
     */
    fun updateDressButton() {
        mViewBinding.bottomBar.run {
            uiBuy.setVisibility(View.GONE)
            if (NetworkUtils.isAvailable(this@PetDetailsActivity)) {
                val petsId = this@PetDetailsActivity.petId
                val skinId = petViewModel.skinCode
                val isCurrentPet = DesktopTracker.isCurrentPet(petsId, skinId)
                if (isCurrentPet) {
                    uiOpened.setVisibility(View.VISIBLE)
                    petOpen.setVisibility(View.GONE)
                    return
                }
            }
            uiOpened.setVisibility(View.GONE)
            petOpen.setVisibility(View.VISIBLE)
        }
    }

    fun isPetOwned(): Boolean {
        return petRepository.hasPet(petId)
    }

    /**
     * The archive that carries the pet's skills: the pet itself while it has a download address,
     * null when the server gave none.
     */
    val skillAsset: PetInfo?
        get() = mPet.takeIf { !it.zipUrl.isNullOrEmpty() }

    /**
     * Downloads [pet]'s archive again so its skills can play; the loading overlay shows meanwhile
     * and a failed download is told with the network error toast.
     */
    suspend fun downloadSkillAsset(pet: PetInfo) {
        // The download is requested before the overlay is shown, and the overlay is lowered before
        // the failure toast appears.
        petViewModel.downloadPetResource(pet, true)
        updateLoading(true)
        val ready = petViewModel.petResource.await()
        updateLoading(false)
        if (!ready) {
            showToast(this, R.string.net_error)
        }
    }

    /**
     * Reports the tap, then reports "pets_on_desktop" at most once per 86,400,000 ms (24 h),
     * counting from the time stored under "report". A stored 0 means the first call always
     * reports. It then waits for the pet's resource. If the resource is not ready, it starts a
     * forced re-download and shows a toast, and the user has to tap again.
     */
    fun onOpenDorneRen(userConfirmed: Boolean) {
        reportEvent("clk_open_desktop", Bundle().apply { putString("petId", petId) })
        val params = mapOf(
            "pet_id" to petId,
            "skin_id" to petViewModel.skinCode,
        )

        val appPrefs = AppPrefs.prefs
        if (System.currentTimeMillis() - appPrefs.getLong("report", 0L) >= 24 * 60 * 60 * 1000L) {
            MobclickAgent.onEvent(this, "pets_on_desktop", params)
            appPrefs.edit { putLong("report", System.currentTimeMillis()) }
        }
        petViewModel.downloadPetResource(mPet)

        lifecycleScope.launch {
            updateLoading(true)
            val ready = petViewModel.petResource.await()
            updateLoading(false)
            if (ready) {
                gotoGuide(userConfirmed)
            } else {
                petViewModel.downloadPetResource(mPet, true)
                showToast(this@PetDetailsActivity, R.string.error_open_pets_for_source_unready)
            }
        }
    }

    /**
     * show is the userConfirmed flag from onOpenDorneRen. When the overlay permission is granted,
     * the open goes on at once, and a confirmed open also closes guide step one.
     */
    private fun gotoGuide(show: Boolean) {
        if (!DesktopTracker.canDrawOverlays(this)) {
            // Once the user comes back from the settings page with the permission, the open goes
            // on as in the branch below.
            DesktopTracker.requestPermissionFromActivity(this) { granted ->
                if (granted) {
                    if (show) finishGuideStep()
                    updateDesktopState(true, show)
                }
            }
            // The repair guide opens from the application scope over the settings page, so it
            // survives leaving this screen. Any previous pending guide is cancelled so only one runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val job = App.getInstance().scope.launch {
                    GotoFloatGuideCoroutine.gotoFloatGuide(this@PetDetailsActivity)
                }
                PermissionRepairGuideActivity.guideJob?.cancel(null)
                PermissionRepairGuideActivity.guideJob = job
            }
        } else {
            if (show) {
                finishGuideStep()
            }
            updateDesktopState(true, show)
        }
    }

    /**
     * Returns true only when a finger task exists and is owned. For an unowned task, it returns
     * false at once and queries the payment state in the background. State 0 offers the
     * SkillBuyDialog at the task's price; any other state enables the effect.
     */
    fun checkFingerState(): Boolean {
        val task = fingerTask
        if (task != null && !task.isOwned()) {
            lifecycleScope.launch {
                val state = FingerPayRepository.queryState(petId, task.getCode())
                // Showing a dialog after the state is saved would throw, and the activity may have
                // finished while the query ran, so both cases are skipped.
                if (!supportFragmentManager.isStateSaved && !isDestroyed && !isFinishing) {
                    if (state == 0) {
                        val price = task.getAmount()
                        SkillBuyDialog().apply {
                            arguments = Bundle().apply {
                                putString("from", "FINGER_BUY_UNLOCK")
                                putInt("price", price)
                            }
                        }.show(supportFragmentManager, "FINGER_BUY_UNLOCK")
                    } else {
                        fingerEffectController?.enableFingerEffect()
                    }
                }
            }
            return false
        }

        if (task == null) {
            Toast.makeText(
                App.getInstance(), getString(R.string.net_error), Toast.LENGTH_LONG
            ).show()
            return false
        }

        return true
    }

    /**
     * If the effect was already shown for this pet, the button simply appears. Otherwise it slides
     * in from the right across its own width in 300 ms. Because the width can still be 0 before
     * layout, the start value is read again inside post. Example: a 120 px wide button moves from
     * translationX 120 to 0.
     */
    fun startFingerEffect() {
        val btm = mViewBinding.btnFingerEffect

        if (EffectHelper.hasShown(this, mPet.getPetId())) {
            btm.visibility = View.VISIBLE
            playFingerGuide()
        } else {
            val animtor = ObjectAnimator.ofFloat(
                btm, View.TRANSLATION_X, btm.width.toFloat(), 0f
            ).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                doOnStart {
                    btm.visibility = View.VISIBLE
                }
                doOnEnd {
                    playFingerGuide()
                }
            }

            btm.post {
                animtor.setFloatValues(btm.width.toFloat(), 0f)
                animtor.start()
            }

        }

    }

    /**
     * Works out the price, label and ad count, then opens the purchase confirmation. Users who are
     * not VIP are sent to the VIP page for VIP-flagged skins. Without a default skin, nothing
     * happens. Example of the combined case: a default skin at 100 coins and 3 ads plus a skin at
     * 50 and 2 gives 150 coins and 5 ads.
     */
    fun purchasePet(selectedSkin: SkinItem) {
        val paramsStr: String
        if (selectedSkin.getVipFlag() == 1 && petRepository.state.value?.isVip != true) {
            val b = Bundle().apply { putString("click_pet_vip", "default") }
            reportEvent("clicktwo", b)
            openVipPage(this, "pet_detail")
            return
        }
        var price: Int
        val selectedPet = mPet.getDefaultSkin()
        if (selectedPet == null) {
            return
        } else {
            if (selectedSkin.isVip() || isPetOwned()) {
                if (isPetOwned()) {
                    petViewModel.setAdNum(selectedSkin.getSkinAdNum())
                } else {
                    val skinAdNum = selectedSkin.getSkinAdNum()
                    // For a VIP skin of a pet not yet owned, pendingAdNum is set only when it is
                    // still 0, so an earlier value is kept.
                    if (petViewModel.pendingAdNum == 0) {
                        petViewModel.pendingAdNum = skinAdNum
                    }
                }
                price = selectedSkin.getAmount()
                paramsStr =
                    if (selectedSkin.isVip()) getString(R.string.permanent_buy_pet) else getString(
                        R.string.permanent_buy_skin
                    )
            } else if (!selectedSkin.isOwned()) {
                val skinAdNum = selectedSkin.getSkinAdNum()
                petViewModel.setAdNum(selectedPet.getSkinAdNum() + skinAdNum)
                price =
                    (selectedSkin.getAmount() + selectedPet.getAmount())
                paramsStr = getString(R.string.permanent_buy_pet_skin)
            } else {
                petViewModel.setAdNum(selectedPet.getSkinAdNum())
                price = selectedPet.getAmount()
                paramsStr = getString(R.string.permanent_buy_pet_skin)
            }
        }

        // This check comes after the ad-number updates, so those updates stay in place even when
        // no dialog can be shown.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved || paused) return

        val adCount =
            petViewModel.adCount

        val adNum = adCount

        // The dialog tag matches the "pet_buy_confirmed" result key that onCreate listens on.
        BuyConfirmDialog(mPet, selectedSkin, adNum, price, paramsStr).apply {
            viewModel = petViewModel
        }.show(supportFragmentManager, "pet_buy_confirmed")
    }

    /**
     * Skipped when the fragment manager can no longer show a dialog, or while paused; the
     * analytics event is sent only when the dialog is shown.
     */
    fun showBuyDialog() {
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved || paused) return
        MobclickAgent.onEvent(this, "sw_yuanqi_dg")
        TwoTaskConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("from", "DETAILS_BUY")
            }
        }.show(
            supportFragmentManager, "2TaskConfirmDialog"
        )
    }

    /**
     * Decided only by the intent extra; which guide step appears comes from preferences in
     * showNewbieGuide.
     */
    fun shouldShowNewbieGuide(): Boolean {
        val showGuide = intent.getBooleanExtra("show_newbie_guide", false)
        return showGuide
    }

    /**
     * The saved step defaults to 10. Step 20 shows guide one and fetches the reward info; step 40
     * shows guide two. Other steps such as 10 and 30 show nothing. The back callback is removed
     * and then added again, so it is registered only once and is the most recently added. The
     * abandon result listener is attached only for steps 20 and 40.
     */
    fun showNewbieGuide() {
        val prefs =
            AppPrefs.prefs
        val savedStep = prefs.getInt("pet_detail_guide_step", 10)
        when (savedStep) {
            20 -> {
                mViewBinding.openDorneRenGuide.setOnInflateListener(InflateListener(this))
                ServiceLocator.provider.get(NewbieGuideRewardViewModel::class.java).fetchInfo()
                mViewBinding.openDorneRenGuide.visibility = View.VISIBLE
                backCallback.remove()
                onBackPressedDispatcher.addCallback(
                    this, backCallback
                )
            }

            40 -> {
                prefs.edit { putInt("pet_detail_guide_step", 40) }
                mViewBinding.openFpGuide.setOnInflateListener(
                    DrawerInflateListener(
                        this, 2
                    )
                )
                mViewBinding.openFpGuide.visibility = View.VISIBLE
                backCallback.remove()
                onBackPressedDispatcher.addCallback(
                    this, backCallback
                )
            }
        }
        val shouldListenForAbandon = prefs.getInt(
            "pet_detail_guide_step", 10
        ) == 20 || prefs.getInt(
            "pet_detail_guide_step", 10
        ) == 40
        if (shouldListenForAbandon) {
            hostFragmentManager().setFragmentResultListener(
                "request_abandon_newbie", this, PetBuyOrGuideResultListener(this, 1)
            )
        }
    }

    /**
     * Step 30 is handled by neither branch of showNewbieGuide, so later launches with the guide
     * flag show no guide.
     */
    fun finishGuideStep() {
        hideStepOneGuide()
        AppPrefs.prefs.edit { putInt("pet_detail_guide_step", 30) }
    }

    /**
     * Checks in order: a visible loading overlay swallows the press; otherwise the first open
     * DrawerView found is closed. Screens opened from the desktop go to MainActivity, and
     * CLEAR_TOP finishes anything above an existing MainActivity instance. Any other screen uses
     * the default back handling.
     */
    override fun onBackPressed() {
        if (overlayVisible) {
            return
        }
        val drawer = mViewBinding.drawer
        for (child in drawer.children) {
            if (child is DrawerView && child.isOpen) {
                child.hide()
                return
            }
        }

        if (mFrom == "from_desktop") {
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }

    }

}
