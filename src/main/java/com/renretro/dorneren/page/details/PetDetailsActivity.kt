/*
 * Shows one pet's detail screen. The activity reads the pet and launch options from its intent,
 * builds its view binding by hand, and wires up the skin gallery, three drawers and a bottom bar
 * whose buy/open state follows the selected skin's price and ownership. View-model LiveData,
 * account changes and EventBus pet-state events all lead back to refreshPriceLabel, which redraws
 * that bar. Opening the pet on the desktop runs markPet, an awaited syncPetState, a permission
 * check and finally PetStateManager. A loading counter shared by these coroutines drives the
 * overlay, back presses are ignored while it shows, and newbie guides advance through a step
 * number kept in shared preferences.
 */
package com.renretro.dorneren.page.details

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
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.guide.PermissionRepairGuideActivity
import com.renretro.dorneren.view.DrawerView
import com.renretro.dorneren.view.ForegroundImageView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pet.ActivityPetDetailsBinding
import app.reward.BottomBarBinding
import pet.BundleFactory
import pet.BundleParamPutter
import pet.BuyPetDialog
import pet.CacheRegistry
import pet.ChangeObserver
import pet.ClickListener
import pet.CloseClickListener
import pet.CrossFadeConfig
import pet.DelayedTask
import pet.DetailsBuyDialog
import pet.DetailsClickListener
import pet.DimenUtils
import pet.EventBusWrapper
import pet.EventParams
import pet.EventSubscriber
import pet.FadeTransition
import pet.FingerBuyDialog
import pet.FingerCallback
import pet.FingerPermissionChecker
import pet.FingerTask
import pet.FragmentResultHandler
import pet.GuideManager
import pet.GuideShowTask
import pet.InflateListener
import pet.LoadingHost
import pet.Navigator
import pet.NetworkUtils
import pet.ParamPutter
import pet.PermissionCallback
import pet.PermissionChecker
import pet.PermissionRepairTask
import pet.PetCatalog
import pet.PetDetailsViewModel
import pet.PetInfo
import pet.PetManager
import pet.PetRepository
import pet.PetSkinKey
import pet.PetStateEvent
import pet.PetStateManager
import pet.PetStateObserver
import pet.Prefs
import pet.PrefsWriter
import pet.PriceInfo
import pet.ResultCallback
import pet.ServiceLocator
import pet.SettingsClickListener
import pet.SkillUnlockListener
import pet.SkinAdapter
import pet.SkinClickListener
import pet.SkinItemTransformer
import pet.SkinLoader
import pet.SkinObserver
import pet.SkinRepository
import pet.SkinSelectCallback
import pet.SpUtils
import pet.StringUtils
import pet.TaskTracker
import pet.WalletObserver
import pet.WindowInsetsHandler

/**
 * 宠物详情页
 */
class PetDetailsActivity : AppCompatActivity(), LoadingHost {
    /**
     * Assigned by hand in onCreate before any other method runs, and every view access in the
     * class goes through it.
     */
    private lateinit var viewBinding: ActivityPetDetailsBinding
    /**
     * Number of operations currently holding the loading overlay. Only updateLoadingCount changes
     * it, and it is reset to 0 whenever it drops to 0 or below.
     */
    private var loadingCount = 0
    /**
     * lateinit and set by readIntentExtras, so calling getPetId, observeViewModel or anything else
     * that reads pet before then throws.
     */
    private lateinit var pet: PetInfo
    private lateinit var from: String
    var pendingTask: FingerTask? = null
    /**
     * checkFingerState treats null as a network error, and a non-null task must report isReady()
     * before the finger effect may proceed.
     */
    var fingerTask: FingerTask? = null
    /**
     * Receives onFailed when the lock query in checkFingerState returns a non-zero value.
     */
    var fingerCallback: FingerCallback? = null
    var mustShowGuide = false
    /**
     * Mirrors whether the loading overlay is visible, since only setLoadingVisibility writes it.
     * onBackPressed swallows back presses while it is true.
     */
    private var drawerVisible = false
    private val viewModel by viewModels<PetDetailsViewModel>()
    /**
     * Fetched from ServiceLocator while the activity object is being constructed, so PetManager
     * must already be registered when the system creates this activity.
     */
    private val petManager: PetManager = ServiceLocator.services.get(PetManager::class.java)
    /**
     * Drawer to open on launch, taken from the "material_select" extra. 0, 1 and 2 open the
     * wallpaper, avatar and dialog drawers. -1 (the default, and what start produces since it
     * never sets this extra) opens none and lets bindSkinViews offer the finger hint.
     */
    private var materialSelect = -1
    /**
     * Lazy so that getGuideCallback always hands out one shared instance. The guide code removes
     * it and then re-adds it to the back dispatcher, which only works on the same object.
     */
    private val adapter = lazy {
        GuideBackCallback(this)
    }
    /**
     * Registered in a field initializer, which runs during construction and therefore before the
     * STARTED state, as the Activity Result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this)
    )

    companion object Launcher {
        fun start(
            context: Context,
            pet: PetInfo,
            from: String = "from_other",
            openFingerEffect: Boolean = false
        ) {
            // The extras written here are the ones readIntentExtras reads back with !!. Any other
            // way of launching this activity must also supply "pets_data" and "from".
            context.startActivity(Intent(context, PetDetailsActivity::class.java).apply {
                putExtra("pets_data", pet)
                putExtra("from", from)
                putExtra("open_finger_effect", openFingerEffect)
                // The application context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK also drops any activities already in
                // that task, leaving this screen as its root.
                if (context is App) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            })
        }

        // Reference counting for the overlay: each start shows it and adds one, and each end
        // subtracts one and hides it only at zero. With two overlapping syncs the count goes 1, 2,
        // 1, 0, and the overlay disappears only on the last end. An unmatched end takes the count
        // to -1, which hides the overlay and clamps the count back to 0.
        fun updateLoadingCount(instance: PetDetailsActivity, isStart: Boolean) {
            if (isStart) {
                instance.setLoadingVisibility(View.VISIBLE)
                instance.loadingCount += 1
            } else {
                instance.loadingCount -= 1
                if (instance.loadingCount <= 0) {
                    instance.setLoadingVisibility(View.GONE)
                    instance.loadingCount = 0
                }
            }
        }

        // The skin at index i of the list SkinLoader returns for "skin0" is drawn into skill view
        // i. Only skins whose bitmap loads become visible and clickable. A view whose skin has no
        // bitmap keeps whatever state it already had.
        fun bindSkinViews(instance: PetDetailsActivity) {
            val views = arrayOf(
                instance.viewBinding.petSkill0,
                instance.viewBinding.petSkill1,
                instance.viewBinding.petSkill2
            )
            SkinLoader.getSkins(
                SkinRepository,
                instance.getPetId(),
                "skin0"
            ).forEachIndexed { index, skin ->
                val bitmap =
                    SkinLoader.getSkinBitmap(SkinRepository, instance.getPetId(), null, skin, 2)
                if (bitmap != null) {
                    val skinView = views[index]
                    skinView.visibility = View.VISIBLE
                    skinView.setImageBitmap(bitmap)
                    skinView.setOnClickListener(
                        SkinClickListener(
                            instance,
                            skin,
                            skinView
                        )
                    )
                }
            }
            // The finger hint is offered only when no drawer was requested, no newbie guide is
            // running and the first skill view received a bitmap.
            if (instance.materialSelect == -1) {
                if (!instance.hasNewbieGuide()) {
                    if (instance.viewBinding.petSkill0.visibility == View.VISIBLE) {
                        // finger effect
                        if (Prefs.sharedPrefs().getBoolean("show_mask", false)) {
                            instance.showFingerEffect()
                        } else {
                            instance.viewBinding.petSkill0.post(
                                GuideShowTask(
                                    instance,
                                    5
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads pet, so it must run after readIntentExtras. onCreate and onNewIntent both call the two
     * in that order.
     */
    fun observeViewModel() {
        viewModel.petState.observe(this, PetStateObserver(this, 0))
        viewModel.priceLiveData.observe(
            this,
            ChangeObserver(
                this,
                2
            )
        )
        // Seeds the selected price with the pet's first skin, or null if it has none, so the
        // bottom bar has a value before the user picks anything.
        viewModel.priceLiveData.value = pet.skins()?.firstOrNull()
        petManager.accountState.observe(this, WalletObserver(this, 0))
        viewModel.skinState.observe(this, SkinObserver(this, 0))
    }

    /**
     * Also called from onNewIntent after setIntent, so every field, listener and image here is
     * reapplied from the latest intent.
     */
    fun readIntentExtras() {
        // !! throws if the extra is missing, failing before any view is bound to pet data.
        pet = intent.getParcelableExtra<PetInfo>("pets_data")!!
        from = intent.getStringExtra("from")!!
        materialSelect = intent.getIntExtra("material_select", -1)
        viewBinding.btnBack.setOnClickListener(ClickListener(this, 0))

        // Real metrics include the system bars, so width is the full physical screen width rather
        // than the app window's width.
        DisplayMetrics().run {
            getSystemService(Context.WINDOW_SERVICE).run {
                this as WindowManager
            }.defaultDisplay.getRealMetrics(this)
            widthPixels
        }.also { width ->
            viewBinding.drawerWallpaper.run {
                this.setPetInfo(pet)
                this.setOnRefreshHandler {
                    viewModel.loadSkins(getPetId())
                }
                // Each drawer is made as wide as the screen and pushed right by the width minus
                // the applyDimen result, so only that strip stays on screen until show() is
                // called. With a width of 1080 and a result of 99, leftMargin is 981.
                layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                    this.width = width
                    leftMargin =
                        width - DimenUtils.applyDimen(1, 33f, 0.5f).toInt()
                }
            }
            viewBinding.drawerAvatar.run {
                this.setPetInfo(pet)
                // Kind 1 shows the VIP flag and every other kind hides it. Hiding matters when
                // onNewIntent swaps in a different pet.
                if (pet.kind() == 1) {
                    viewBinding.petVipFlag.visibility = View.VISIBLE
                } else {
                    viewBinding.petVipFlag.visibility = View.GONE
                }
                this.setOnRefreshHandler {
                    viewModel.loadSkins(getPetId())
                }
                layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                    this.width = width
                    leftMargin =
                        width - DimenUtils.applyDimen(1, 33f, 0.5f).toInt()
                }
            }
            viewBinding.drawerDialog.run {
                this.setPetInfo(pet)
                this.setOnRefreshHandler {
                    viewModel.loadSkins(getPetId())
                }
                layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                    this.width = width
                    leftMargin =
                        width - DimenUtils.applyDimen(1, 33f, 0.5f).toInt()
                }
            }

        }
        viewBinding.bottomBar.petBuy.setOnClickListener(DetailsClickListener(this, 0))
        viewBinding.bottomBar.petClose.background = RoundedBackground()
        viewBinding.bottomBar.petClose.setOnClickListener(CloseClickListener(this, 0))
        viewBinding.bottomBar.petSettings.setOnClickListener(SettingsClickListener(this, 0))
        viewBinding.bottomBar.petOpen.setOnClickListener(
            ClickListener(
                this,
                1
            )
        )
        viewBinding.btnFingerEffect.setOnClickListener(DetailsClickListener(this, 1))

        Glide.with(viewBinding.iconFingerEffect)
            .load(pet.coverUrl())
            .into(viewBinding.iconFingerEffect)
        Glide.with(viewBinding.stage)
            .load(pet.backgroundUrl())
            .placeholder(R.drawable.pet_details_background)
            .transition(FadeTransition().apply { factory = CrossFadeConfig(300, false) })
            .into(viewBinding.stage)
        val skins = pet.skins()
            ?.map { skin -> SkinAdapter.SkinAdapterItem(getPetId(), skin) }
        // With zero or one skin there is nothing to choose from, so the gallery is hidden and the
        // price falls back to the first skin again.
        if (skins == null || skins.size < 2) {
            viewBinding.gridSkins.visibility = View.GONE
            viewModel.priceLiveData.value = pet.skins()?.firstOrNull()
        } else {
            viewBinding.gridSkins.also { grid ->
                grid.visibility = View.VISIBLE
                grid.adapter = SkinAdapter(
                    petManager,
                    skins,
                    SkinSelectCallback(this)
                )
            }
        }
        // Runs after the listeners above are set, because showFingerEffect may make
        // btnFingerEffect visible straight away.
        showFingerEffect()
        viewBinding.drawerWallpaper.post(
            DelayedTask(
                this,
                5
            )
        )
        // angle is passed both to the drawer and to applyDimen. The container becomes the real
        // screen width minus that result.
        viewBinding.drawerDialog.run {
            angle = 135f
            val container = mViewBinding.container
            container.updateLayoutParams<ViewGroup.LayoutParams> {
                width = DisplayMetrics().run {
                    (container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.getRealMetrics(this)
                    widthPixels
                } - DimenUtils.applyDimen(1, angle, 0.5f).toInt()
            }
        }

        // Attached only after gridSkins has its adapter. The selection listener reports the
        // centred item through FragmentResultHandler.
        GalleryLayoutManager(RecyclerView.HORIZONTAL).also { manager ->
            manager.attach(viewBinding.gridSkins)
            manager.setItemTransformer(SkinItemTransformer())
            manager.setOnItemSelectedListener(FragmentResultHandler(this, 2))
        }
        // The Lottie guide hides itself once its repeats finish, so playFingerGuideAnimation only
        // has to make it visible.
        viewBinding.effectGuide.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewBinding.effectGuide.visibility = View.GONE
            }
        })
        // Any other value, including the default -1, opens no drawer.
        when (materialSelect) {
            0 -> {
                viewBinding.drawerWallpaper.show()
            }
            1 -> {
                viewBinding.drawerAvatar.show()
            }
            2 -> {
                viewBinding.drawerDialog.show()
            }
        }
    }

    /**
     * Redraws the bottom bar for the skin held in priceLiveData and does nothing while that value
     * is null. A type 1 price on an account that is not VIP gets the VIP button. An owned skin
     * hands off to updateButtonState. Anything else gets a buy button.
     */
    fun refreshPriceLabel() {
        viewModel.priceLiveData.value?.let { price ->
            if (price.type() == 1 && petManager.accountState.value?.isVip() != true) {
                viewBinding.bottomBar.uiBuy.visibility = View.VISIBLE
                viewBinding.bottomBar.uiOpened.visibility = View.GONE
                viewBinding.bottomBar.petOpen.visibility = View.GONE
                viewBinding.bottomBar.petBuy.text = getString(R.string.to_be_vip)
                if (price.isDirectPrice()) {
                    viewBinding.bottomBar.petPrice.text = price.amount().toString()
                } else {
                    // The pet-package price is added only while the default skin is unowned. With
                    // a default skin at 100 and a dress at 30, the label shows 130 while unowned
                    // and 30 once owned.
                    val pkgPrice = if (!petManager.isSkinOwned(
                            getPetId(),
                            pet.defaultSkin()
                        )
                    ) pet.defaultSkin()?.amount() ?: 0 else 0
                    val dressPrice = price.amount()
                    val finalPrice = pkgPrice + dressPrice
                    viewBinding.bottomBar.petPrice.text = finalPrice.toString()
                }
            } else if (petManager.isSkinOwned(
                    getPetId(),
                    price
                )
            ) {
                // For an owned skin the buy area is hidden and the open/opened state takes over.
                updateButtonState()
            } else {
                viewBinding.bottomBar.uiBuy.visibility = View.VISIBLE
                viewBinding.bottomBar.uiOpened.visibility = View.GONE
                viewBinding.bottomBar.petOpen.visibility = View.GONE

                // A direct price is shown on its own. Otherwise both the label and the button text
                // depend on whether the default skin is owned.
                if (price.isDirectPrice()) {
                    viewBinding.bottomBar.petPrice.text = price.amount().toString()
                    viewBinding.bottomBar.petBuy.text =
                        getString(R.string.btn_buy_pet)
                } else {
                    val defaultSkin = pet.defaultSkin()
                    val dressPrice = price.amount()
                    // With the default skin unowned, the button offers pet plus dress at the
                    // summed price. With it owned, it offers only the dress at its own price.
                    if (!petManager.isSkinOwned(
                            getPetId(),
                            defaultSkin
                        )
                    ) {
                        val pkgPrice = defaultSkin?.amount() ?: 0
                        val finalPrice = pkgPrice + dressPrice
                        viewBinding.bottomBar.petPrice.text = finalPrice.toString()
                        viewBinding.bottomBar.petBuy.text = getString(
                            R.string.btn_buy_pet_and_dress
                        )
                    } else {

                        viewBinding.bottomBar.petPrice.text = dressPrice.toString()
                        viewBinding.bottomBar.petBuy.text = getString(
                            R.string.btn_buy_dress
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks ownership of the pet itself. refreshPriceLabel instead checks ownership of the
     * default skin.
     */
    internal fun isPetUnlocked(): Boolean {
        return petManager.isPetOwned(getPetId())
    }

    /**
     * Returns 0 while the account state has not loaded, so any non-zero price then counts as
     * unaffordable.
     */
    fun getBalance(): Int {
        return petManager.accountState.value?.balance() ?: 0
    }

    fun getViewModel() = viewModel

    fun getPetId(): String {
        return pet.id()
    }

    fun buySkin(priceInfo: PriceInfo) {
        // A type 1 price on an account that is not VIP never reaches the purchase dialogs. It logs
        // a click event, opens the VIP page and stops.
        if (priceInfo.type() == 1 && petManager.accountState.value?.isVip() != true) {
            val bundle = EventParams.of("click_pet_vip", "default")
            val params = HashMap<String, String>()
            for (key in bundle.keySet()) {
                BundleParamPutter.put(bundle, key, params, key)
            }
            // Failures from the analytics call are swallowed so that reporting cannot break the
            // VIP navigation after it.
            try {
                HashMap<String, String>().putAll(params)
                MobclickAgent.onEvent(App.getInstance(), "clicktwo", params)
            } catch (e: Throwable) {
            }
            Navigator.openVip(this@PetDetailsActivity, "pet_detail")
            return
        }
        // If the pet has no default skin, neither dialog is shown.
        val skin = pet.defaultSkin() ?: return
        val defaultSkinPrice = skin.amount()
        val skinPrice = priceInfo.amount()
        // The pet's own price is added only for a non-direct price on a locked pet. A skin at 30
        // with a default at 100 gives 130; a direct price or an unlocked pet gives 30.
        val finalPrice =
            if (priceInfo.isDirectPrice() || isPetUnlocked()) skinPrice else skinPrice + defaultSkinPrice
        // A result of 0 skips the balance check. With a balance of 50 and a price of 130, the
        // insufficient-funds dialog opens instead of the purchase dialog.
        if (finalPrice != 0 && getBalance() < finalPrice) {
            // Showing a DialogFragment through a finishing or destroyed activity's fragment
            // manager can throw, so both dialogs are guarded this way.
            if (!isFinishing && !isDestroyed) {
                MobclickAgent.onEvent(this@PetDetailsActivity, "sw_yuanqi_dg")
                DetailsBuyDialog("DETAILS_BUY").show(
                    supportFragmentManager,
                    "2TaskConfirmDialog"
                )
            }
            return
        }
        if (!isFinishing && !isDestroyed) {
            BuyPetDialog(pet, priceInfo).show(
                supportFragmentManager,
                "buyPetConfirmDialog"
            )
        }
    }

    /**
     * Read from the current intent on every call, so after onNewIntent it reflects the newest
     * launch.
     */
    fun hasNewbieGuide(): Boolean {
        return intent.getBooleanExtra("show_newbie_guide", false)
    }

    /**
     * Delivered on the main thread once onCreate has registered this activity. Events for other
     * pets are ignored.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPetStateChange(event: PetStateEvent) {
        if (event.petId == pet.id()) {
            refreshPriceLabel()
        }
    }

    /**
     * Returns true only when a task exists and is ready. If the task is not ready, the lock query
     * runs in a coroutine while the method returns false at once, before that query finishes. The
     * coroutine then either opens the unlock dialog (query result 0) or reports failure to
     * fingerCallback.
     */
    fun checkFingerState(): Boolean {
        if (fingerTask == null) {
            Toast.makeText(App.getInstance(), getString(R.string.net_error), Toast.LENGTH_LONG)
                .show()
            return false
        }
        // Non-null after the check above; the !! re-reads the mutable property.
        val task = fingerTask!!
        if (!task.isReady()) {
            lifecycleScope.launch {
                val price =
                    PetRepository.queryFingerLock(getPetId(), task.skinId())
                if (price == 0) {
                    FingerBuyDialog().apply {
                        arguments = Bundle().apply {
                            putString("from", "FINGER_BUY_UNLOCK")
                            // The dialog is given the task's own price, not the value the query
                            // returned.
                            putInt("price", task.price())
                        }
                    }.show(
                        supportFragmentManager,
                        "FINGER_BUY_UNLOCK"
                    )
                } else {
                    fingerCallback?.onFailed()
                }
            }
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout extends under a transparent status bar. The insets listener registered at the
        // end of onCreate deals with the resulting offsets.
        window.run {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            statusBarColor = Color.TRANSPARENT
        }
        val w: Window = window
        // The navigation bar colour comes from a colour resource in the openadsdk package's R
        // class.
        val color = ContextCompat.getColor(this, com.bytedance.sdk.openadsdk.R.color.black)
        w.navigationBarColor = color
        // Inflated without a parent; setContentView attaches it further down.
        val rootView = layoutInflater.inflate(R.layout.activity_pet_details, null, false)

        // 缺少必需的子视图时直接抛出异常
        fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each required view is looked up by id, and a missing one throws NullPointerException
        // naming the resource, so a layout change that drops an id fails here at startup.
        val bottomBarView = ViewBindings.findChildViewById<View>(rootView, R.id.bottom_bar)
            ?: throw missingView(rootView, R.id.bottom_bar)
        val petBuy = ViewBindings.findChildViewById<AppCompatTextView>(bottomBarView, R.id.pet_buy)
            ?: throw missingView(bottomBarView, R.id.pet_buy)
        val petClose = ViewBindings.findChildViewById<AppCompatTextView>(bottomBarView, R.id.pet_close)
            ?: throw missingView(bottomBarView, R.id.pet_close)
        val petOpen = ViewBindings.findChildViewById<TextView>(bottomBarView, R.id.pet_open)
            ?: throw missingView(bottomBarView, R.id.pet_open)
        val petPrice = ViewBindings.findChildViewById<TextView>(bottomBarView, R.id.pet_price)
            ?: throw missingView(bottomBarView, R.id.pet_price)
        val petSettings = ViewBindings.findChildViewById<AppCompatTextView>(bottomBarView, R.id.pet_settings)
            ?: throw missingView(bottomBarView, R.id.pet_settings)
        val uiBuy = ViewBindings.findChildViewById<ConstraintLayout>(bottomBarView, R.id.ui_buy)
            ?: throw missingView(bottomBarView, R.id.ui_buy)
        val uiOpened = ViewBindings.findChildViewById<LinearLayout>(bottomBarView, R.id.ui_opened)
            ?: throw missingView(bottomBarView, R.id.ui_opened)
        // The bottom-bar children are searched inside bottomBarView, not the root. The bar itself
        // must be a FrameLayout, or the cast throws.
        val bottomBar = BottomBarBinding(
            bottomBarView as FrameLayout, petBuy, petClose, petOpen, petPrice, petSettings, uiBuy, uiOpened
        )
        val btnBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btn_back)
            ?: throw missingView(rootView, R.id.btn_back)
        val btnFingerEffect = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.btn_finger_effect)
            ?: throw missingView(rootView, R.id.btn_finger_effect)
        val drawer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.drawer)
            ?: throw missingView(rootView, R.id.drawer)
        val drawerAvatar = ViewBindings.findChildViewById<DrawerView>(rootView, R.id.drawer_avatar)
            ?: throw missingView(rootView, R.id.drawer_avatar)
        val drawerDialog = ViewBindings.findChildViewById<DrawerView>(rootView, R.id.drawer_dialog)
            ?: throw missingView(rootView, R.id.drawer_dialog)
        val drawerWallpaper = ViewBindings.findChildViewById<DrawerView>(rootView, R.id.drawer_wallpaper)
            ?: throw missingView(rootView, R.id.drawer_wallpaper)
        val effectGuide = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.effect_guide)
            ?: throw missingView(rootView, R.id.effect_guide)
        val gridSkins = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.grid_skins)
            ?: throw missingView(rootView, R.id.grid_skins)
        val iconFingerEffect = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon_finger_effect)
            ?: throw missingView(rootView, R.id.icon_finger_effect)
        val loading = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.loading)
            ?: throw missingView(rootView, R.id.loading)
        val openDorneRenGuide = ViewBindings.findChildViewById<ViewStub>(rootView, R.id.open_desktop_pet_guide)
            ?: throw missingView(rootView, R.id.open_desktop_pet_guide)
        val openFpGuide = ViewBindings.findChildViewById<ViewStub>(rootView, R.id.open_fp_guide)
            ?: throw missingView(rootView, R.id.open_fp_guide)
        val petDress = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pet_dress)
            ?: throw missingView(rootView, R.id.pet_dress)
        val petDressPeak = ViewBindings.findChildViewById<Guideline>(rootView, R.id.pet_dress_peak)
            ?: throw missingView(rootView, R.id.pet_dress_peak)
        val petDressPlatform = ViewBindings.findChildViewById<Guideline>(rootView, R.id.pet_dress_platform)
            ?: throw missingView(rootView, R.id.pet_dress_platform)
        val petSkill0 = ViewBindings.findChildViewById<ForegroundImageView>(rootView, R.id.pet_skill0)
            ?: throw missingView(rootView, R.id.pet_skill0)
        val petSkill1 = ViewBindings.findChildViewById<ForegroundImageView>(rootView, R.id.pet_skill1)
            ?: throw missingView(rootView, R.id.pet_skill1)
        val petSkill2 = ViewBindings.findChildViewById<ForegroundImageView>(rootView, R.id.pet_skill2)
            ?: throw missingView(rootView, R.id.pet_skill2)
        val petSkillsBottom = ViewBindings.findChildViewById<Guideline>(rootView, R.id.pet_skills_bottom)
            ?: throw missingView(rootView, R.id.pet_skills_bottom)
        val petSkillsTop = ViewBindings.findChildViewById<Guideline>(rootView, R.id.pet_skills_top)
            ?: throw missingView(rootView, R.id.pet_skills_top)
        val petVipFlag = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pet_vip_flag)
            ?: throw missingView(rootView, R.id.pet_vip_flag)
        val stage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.stage)
            ?: throw missingView(rootView, R.id.stage)
        val tvFingerEffect = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_finger_effect)
            ?: throw missingView(rootView, R.id.tv_finger_effect)
        val tvFingerEffectTips = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_finger_effect_tips)
            ?: throw missingView(rootView, R.id.tv_finger_effect_tips)
        val virtualStatusBar = ViewBindings.findChildViewById<Guideline>(rootView, R.id.virtual_status_bar)
            ?: throw missingView(rootView, R.id.virtual_status_bar)
        // The root must be a ConstraintLayout for this cast to succeed.
        val rootLayout = rootView as ConstraintLayout
        viewBinding = ActivityPetDetailsBinding(
            rootLayout, bottomBar, btnBack, btnFingerEffect,
            drawer, drawerAvatar, drawerDialog, drawerWallpaper, effectGuide,
            gridSkins, iconFingerEffect, loading, openDorneRenGuide, openFpGuide,
            petDress, petDressPeak, petDressPlatform, petSkill0,
            petSkill1, petSkill2, petSkillsBottom, petSkillsTop,
            petVipFlag, stage, tvFingerEffect, tvFingerEffectTips,
            virtualStatusBar
        )
        // setContentView comes before readIntentExtras so the drawers and listeners are set up on
        // attached views. readIntentExtras must run before observeViewModel, which reads pet.
        setContentView(rootLayout)
        readIntentExtras()
        observeViewModel()
        // performClick runs after readIntentExtras has set the button's listener, so this extra
        // triggers the same handler as a tap.
        if (intent.getBooleanExtra("open_finger_effect", false)) {
            viewBinding.btnFingerEffect.performClick()
        }
        // Paired with unregister in onDestroy. Without it, onPetStateChange never fires.
        EventBusWrapper.instance().register(this)
        // Each fragment-result key holds one listener per FragmentManager. Registering the same
        // key again replaces the earlier listener, and all of them are cleared when this activity
        // is destroyed.
        supportFragmentManager.setFragmentResultListener(
            "insufficient2task_confirmed",
            this,
            ResultCallback(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "skill_buy_unlock_confirmed",
            this,
            SkillUnlockListener(
                this,
                3
            )
        )
        // Uses the launch intent's "show_newbie_guide" extra. onNewIntent repeats this check for
        // later intents.
        if (hasNewbieGuide()) {
            showNewbieGuide()
        }
        supportFragmentManager.setFragmentResultListener(
            "key_buy_skin",
            this,
            FragmentResultHandler(this, 0)
        )
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.root,
            WindowInsetsHandler(this, 4)
        )
    }

    override fun onDestroy() {
        // The key joins the pet id and this class's simple name using StringUtils.withSeparator
        // with '*'. The cached skin entry is removed only when its task asks for cleanup.
        val id = StringUtils.withSeparator(getPetId(), '*').append(
            javaClass.simpleName
        ).toString()
        CacheRegistry.find(id)?.let {
            if (it.task?.needsCleanup == true) {
                SkinRepository.remove(id)
            }
        }
        // Unregistered before super.onDestroy so that no event reaches an activity already torn
        // down.
        EventBusWrapper.instance().unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the first intent, and hasNewbieGuide
        // and playFingerGuideAnimation would read stale extras.
        setIntent(intent)
        readIntentExtras()
        observeViewModel()
        lifecycleScope.launch {
            updateLoadingCount(this@PetDetailsActivity, true)
            // Marked with true before the sync here, which is the same call openDorneRen makes
            // when its sync fails.
            viewModel.markPet(pet, true)
            val ready = viewModel.syncPetState().await()
            if (ready) {
                // Skill views are rebuilt only when the sync reports ready. Otherwise they keep
                // what the previous pet showed.
                bindSkinViews(
                    this@PetDetailsActivity
                )
            }
            // The loading count is decreased whether or not the sync reports ready.
            updateLoadingCount(this@PetDetailsActivity, false)
        }
        // Runs straight away, without waiting for the coroutine above.
        viewModel.loadSkins(getPetId())
        if (hasNewbieGuide()) {
            showNewbieGuide()
        }
    }

    /**
     * Logs a detail-view event carrying the pet id on every resume, including returns from dialogs
     * and other screens. Analytics errors are swallowed.
     */
    override fun onResume() {
        super.onResume()
        val petId = getPetId()
        val bundle = BundleFactory.create(petId, "petId", "petId", petId)
        val params = HashMap<String, String>()
        for (key in bundle.keySet()) {
            ParamPutter.put(bundle, key, params, key)
        }
        try {
            HashMap<String, String>().putAll(params)
            MobclickAgent.onEvent(App.getInstance(), "sw_pets_detail", params)
        } catch (e: Throwable) {
        }
    }

    /**
     * LoadingHost hook that updateLoadingCount calls. It also sets drawerVisible, which gates back
     * presses.
     */
    override fun setLoadingVisibility(visibility: Int) {
        viewBinding.loading.visibility = visibility
        drawerVisible = visibility == View.VISIBLE
    }

    /**
     * LoadingHost hook that lets helpers launch work tied to this activity's lifecycle.
     */
    override fun scope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * LoadingHost hook; showNewbieGuide also uses it to register the abandon-guide listener.
     */
    override fun fragmentManager(): FragmentManager {
        val supportFragmentManager = supportFragmentManager
        return supportFragmentManager
    }

    /**
     * Hides the buy area and chooses between the "opened" view and the open button. The "opened"
     * view is shown only with a network connection, a non-empty pet id, and a current catalog
     * entry equal to this pet with the selected skin; the comparison relies on PetSkinKey's
     * equals.
     */
    fun updateButtonState() {
        viewBinding.bottomBar.uiBuy.visibility = View.GONE
        val opened =
            if (NetworkUtils.isAvailable(this)
                && !TextUtils.isEmpty(getPetId())
                && PetCatalog.current() == PetSkinKey(getPetId(), viewModel.selectedSkinId())
            ) {
                true
            } else false
        if (opened) {
            viewBinding.bottomBar.uiOpened.visibility = View.VISIBLE
            viewBinding.bottomBar.petOpen.visibility = View.GONE
        } else {
            viewBinding.bottomBar.uiOpened.visibility = View.GONE
            viewBinding.bottomBar.petOpen.visibility = View.VISIBLE
        }
    }

    fun showNewbieGuide() {
        // The step defaults to 10 when it has never been written. Only 20 and 40 show a guide, so
        // 10 and 30 show nothing.
        when (Prefs.sharedPrefs().getInt("pet_detail_guide_step", 10)) {
            20 -> {
                viewBinding.openDorneRenGuide.setOnInflateListener(
                    InflateListener(this, 0)
                )
                ServiceLocator.services.get(GuideManager::class.java).run {
                    reset()
                }
                // Making a ViewStub visible inflates it the first time, which fires the
                // InflateListener set just before. Later calls only change visibility.
                viewBinding.openDorneRenGuide.visibility = View.VISIBLE
                // Removing before adding keeps the callback registered only once, even when this
                // method runs again from onNewIntent.
                getGuideCallback().remove()
                onBackPressedDispatcher.addCallback(this, getGuideCallback())
            }

            40 -> {
                // Writes 40 back, the same value that was just read.
                PrefsWriter.putInt("editor", "pet_detail_guide_step", 40)
                viewBinding.openFpGuide.setOnInflateListener(
                    InflateListener(
                        this,
                        1
                    )
                )
                viewBinding.openFpGuide.visibility = View.VISIBLE
                getGuideCallback().remove()
                onBackPressedDispatcher.addCallback(this, getGuideCallback())
            }
        }
        // The step is read again after the branch. The abandon listener is registered only while
        // one of the two guides is showing.
        if (Prefs.sharedPrefs()
                .getInt("pet_detail_guide_step", 10) == 20 || Prefs.sharedPrefs()
                .getInt("pet_detail_guide_step", 10) == 40
        ) {
            fragmentManager().setFragmentResultListener(
                "request_abandon_newbie",
                this,
                FragmentResultHandler(this, 1)
            )
        }
    }

    internal fun openDorneRen(isFromFinger: Boolean) {
        val petId = getPetId()
        val bundle = BundleFactory.create(petId, "petId", "petId", petId)
        val eventParams = HashMap<String, String>()
        for (key in bundle.keySet()) {
            BundleParamPutter.put(bundle, key, eventParams, key)
        }
        try {
            HashMap<String, String>().putAll(eventParams)
            MobclickAgent.onEvent(App.getInstance(), "clk_open_desktop", eventParams)
        } catch (e: Throwable) {
        }
        val params =
            mapOf("pet_id" to getPetId(), "skin_id" to viewModel.selectedSkinId())
        // Sends the desktop report at most once every 86,400,000 ms (24 hours) since the stored
        // "report" time. The default of 0 makes the first call always report.
        if (System.currentTimeMillis() - Prefs.sharedPrefs().getLong("report", 0L) >= 86400000L) {
            MobclickAgent.onEvent(this, "pets_on_desktop", params)
            SpUtils.putLong("editor", "report", System.currentTimeMillis())
        }
        // markPet runs before the sync. If the sync is not ready, the pet is marked again with
        // true and an error message is shown.
        viewModel.markPet(pet)
        lifecycleScope.launch {
            updateLoadingCount(this@PetDetailsActivity, true)
            val ready = viewModel.syncPetState().await()
            // The overlay is released before branching, so it is already counted down when the
            // permission request or the error message appears.
            updateLoadingCount(this@PetDetailsActivity, false)
            if (ready) {
                applyPetToDesktopAndGetGuide(this@PetDetailsActivity, isFromFinger)
            } else {
                viewModel.markPet(pet, true)
                Navigator.showMessage(
                    this@PetDetailsActivity,
                    R.string.error_open_pets_for_source_unready
                )
            }

        }
    }

    /**
     * Plays only when the intent carries "show_finger_effect_guide". cancelAnimation restarts a
     * run already in progress. repeatCount 2 gives three plays, after which the end listener from
     * readIntentExtras hides the view.
     */
    fun playFingerGuideAnimation() {
        if (!intent.getBooleanExtra(
                "show_finger_effect_guide",
                false
            )
        ) {
            return
        }
        viewBinding.effectGuide.apply {
            cancelAnimation()
            visibility = View.VISIBLE
            repeatCount = 2
            playAnimation()
        }
    }

    private fun applyPetToDesktopAndGetGuide(
        activity: PetDetailsActivity,
        isFromFinger: Boolean
    ) {
        // Without the permission, the request is started and this call stops. Opening the pet is
        // left to PermissionCallback, which receives isFromFinger.
        if (!PermissionChecker.hasPermission(activity)) {
            PermissionChecker.requestPermission(activity, PermissionCallback(isFromFinger, activity))
            // On API 23 and later a repair task is launched in the application scope, so it
            // outlives this activity. Any earlier job is cancelled first, so the shared repairJob
            // field only holds the newest job.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val job = App.getInstance().appScope.launch(block = PermissionRepairTask(activity, null))
                PermissionRepairGuideActivity.repairJob?.cancel(null)
                PermissionRepairGuideActivity.repairJob = job
            }
            return
        }
        // A finger-triggered open also completes the desktop guide step before the pet is opened.
        if (isFromFinger) {
            activity.finishGuideStep()
        }
        activity.applyPetToDesktop(true, isFromFinger)
    }

    fun applyPetToDesktop(open: Boolean, isFromFinger: Boolean) {
        // Opening uses the selected skin and also marks the "task_001" and "bg_task_001" tasks as
        // finished. Closing sends the same pet and skin to closePet.
        if (open) {
            PetStateManager.openPet(getPetId(), "petsDetail", viewModel.selectedSkinId(), isFromFinger)
            TaskTracker.finishTask("task_001")
            TaskTracker.finishBackgroundTask("bg_task_001")
        } else {
            PetStateManager.closePet(getPetId(), "petsDetail", true, viewModel.selectedSkinId())
        }
        // Refreshes in both cases so the bottom bar shows the new open state.
        refreshPriceLabel()
    }

    /**
     * Step 30 is not handled by showNewbieGuide, so after this the desktop guide stays hidden on
     * later launches.
     */
    fun finishGuideStep() {
        hideDesktopGuide()
        PrefsWriter.putInt("editor", "pet_detail_guide_step", 30)
    }

    /**
     * Also detaches the guide back callback, so back presses fall through to onBackPressed again.
     */
    fun hideEditorGuide() {
        viewBinding.openFpGuide.visibility = View.GONE
        getGuideCallback().remove()
    }

    /**
     * Same as hideEditorGuide but for the desktop guide stub. Both share one callback, so hiding
     * either guide detaches it.
     */
    fun hideDesktopGuide() {
        viewBinding.openDorneRenGuide.visibility = View.GONE
        getGuideCallback().remove()
    }

    /**
     * If FingerPermissionChecker passes for this pet, the button appears at once. Otherwise it
     * slides in from the right over 300 ms, becoming visible when the slide starts and starting
     * the guide animation when it ends.
     */
    fun showFingerEffect() {
        val effectBtn = viewBinding.btnFingerEffect
        if (FingerPermissionChecker.check(
                this@PetDetailsActivity,
                pet.id()
            )
        ) {
            effectBtn.visibility = View.VISIBLE
            playFingerGuideAnimation()
        } else {
            val widthAnimator =
                ObjectAnimator.ofFloat(effectBtn, View.TRANSLATION_X, effectBtn.width.toFloat(), 0f)
            widthAnimator.duration = 300
            widthAnimator.interpolator = LinearInterpolator()
            widthAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    effectBtn.visibility = View.VISIBLE
                }
            })
            widthAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    playFingerGuideAnimation()
                }
            })
            // Posted because effectBtn.width is 0 before layout. Inside the post, the start value
            // is replaced with the measured width: a 200 px button slides from 200 px right of its
            // place to 0.
            effectBtn.post {
                widthAnimator.setFloatValues(effectBtn.width.toFloat(), 0f)
                widthAnimator.start()
            }
        }
    }

    /**
     * Always the same lazily created callback, which the guide methods add to and remove from the
     * back dispatcher.
     */
    fun getGuideCallback(): GuideBackCallback = adapter.value

    /**
     * Back presses are swallowed while the loading overlay is up.
     */
    override fun onBackPressed() {
        if (drawerVisible) {
            return
        }
        // Closes only the first open drawer and consumes the press, so each press closes at most
        // one drawer.
        viewBinding.drawer.children.forEach { child ->
            if (child is DrawerView && child.isOpen) {
                child.hide()
                return
            }
        }
        // When opened from the desktop, back goes to MainActivity with CLEAR_TOP, which removes
        // activities above an existing MainActivity, and then finishes this one. Any other "from"
        // value uses the default back behaviour.
        if (from == "from_desktop") {
            val t = Intent(this, MainActivity::class.java)
            t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(t)
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
