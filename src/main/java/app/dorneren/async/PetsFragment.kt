/*
 * Runs the pets home screen: a collapsing header with tips, a login guide animation and a floating
 * pet drawn inside the header, above a tabbed pager of pet categories. What it shows depends on
 * the login state from petRepository and the pet list in petsData. refreshPets and onResume decide
 * whether to open a pet, auto-open one, or reset it and show a tip, and openPets installs the
 * pet's resources on the IO dispatcher before handing it to PetManager2. The floating window is
 * built or re-skinned in onPetChange when a PetStateEvent arrives, which can only happen between
 * onStart and onStop, and is released again in onPause.
 */
package app.dorneren.async

import app.reward.AppPrefs
import app.reward.DimensionUtils
import app.reward.ServiceLocator
import app.reward.DesktopTracker
import app.reward.PetAssets
import app.reward.PetActionClick
import app.reward.reportNoviceTaskCompletedIfNeed
import app.reward.reportTaskCompletedIfNeed
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.databinding.FragmentPetsBinding
import com.renretro.dorneren.viewbingding.viewBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Implements the app bar offset listener so the fragment can add itself in onResume and remove
 * itself in onPause.
 */
class PetsFragment : Fragment(R.layout.fragment_pets),
    AppBarLayout.OnOffsetChangedListener {
    var isReady = false
    val mViewBinding by viewBinding(FragmentPetsBinding::bind)
    /**
     * Resolved once, when the fragment object is constructed. Every login check, pet lookup and
     * VIP check in this class goes through it.
     */
    val petRepository = ServiceLocator.provider.get(
        LoginInfoViewModel::class.java
    )
    private var isFloatingEnabled: Boolean = false
    /**
     * Holds the pet list and user data. hasOpenPets, the resetOnLogout check and every skin lookup
     * read it, and null counts as having no pets.
     */
    var petsData: SubscriptionStatus? = null
    var hasPendingReport: Boolean = false
    private val emptyStateLazy = lazy { EmptyPetsState }
    /**
     * Changed only by onOffsetChanged when the offset crosses its threshold. onResume applies it
     * to the status bar icons again.
     */
    private var isHeaderExpanded: Boolean = true
    /**
     * Per-instance flag, so the open report is attempted at most once for each fragment object.
     */
    private var hasReportedOpen: Boolean = false
    private var hasReportedExtraPet: Boolean = false
    /**
     * The JvmName keeps the generated getter from clashing with getStatusBarHeight(), which would
     * otherwise have the same JVM signature. The value comes from the framework dimension on first
     * read, so the first read must come after the fragment is attached, or requireContext throws.
     */
    @get:JvmName("statusBarHeightLazy")
    private val statusBarHeight: Int by lazy {
        val context = requireContext()
        val frameworkDimenResId = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        context.resources.getDimensionPixelSize(frameworkDimenResId)
    }

    companion object {
        /**
         * Lives on the companion, so one value is shared by every instance of this fragment for
         * the life of the process. autoOpenPet sets it and then returns early on later calls.
         */
        var isTaskRunning = false
    }

    /**
     * Calls claimLoginGift on the IO dispatcher and returns the response's pet only when the code
     * is 200.
     */
    suspend fun fetchPetInfo(): Any? {
        return try {
            val result = withContext(Dispatchers.IO) {
                RetrofitHolder.api.claimLoginGift()
            }
            "reaseon $result"
            // Any non-200 response or any exception other than cancellation gives null, so callers cannot tell a failure
            // from an empty body.
            if (result.code() == 200) {
                result.pet
            } else {
                null
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not swallowed by the general
            // catch below.
            throw e
        } catch (e: Exception) {
            "Exception $e"
            null
        }
    }

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // The threshold is the header image height minus the status bar height. For example, an
        // image 600 px tall with a 60 px status bar switches once the absolute offset reaches 540.
        if (abs(verticalOffset) >= mViewBinding.petsHeader.imgPetsSplitTop.height - getStatusBarHeight()) {
            // Each branch returns early when the flag already matches, so only crossing the
            // threshold changes the status bar and the background.
            if (isHeaderExpanded) return
            isHeaderExpanded = true
            val windowInsetsController = getWindowInsetsController()
            if (windowInsetsController != null) {
                windowInsetsController.isAppearanceLightStatusBars = true
            }
            // The two branches set isAppearanceLightStatusBars to opposite values and give
            // headerBottom two different background colours.
            mViewBinding.petsHeader.headerBottom.setBackgroundColor(-1)
        } else {
            if (!isHeaderExpanded) return
            isHeaderExpanded = false
            val windowInsetsController = getWindowInsetsController()
            if (windowInsetsController != null) {
                windowInsetsController.isAppearanceLightStatusBars = false
            }
            mViewBinding.petsHeader.headerBottom.setBackgroundColor(0)
        }
    }

    /**
     * Chooses the header tip: a login tip when logged out, otherwise the float tip if any pets
     * exist, or the get-pet tip if none do.
     */
    fun refreshTips() {
        if (petRepository.isLoggedIn()) {
            if (hasOpenPets()) {
                mViewBinding.petsHeader.tvEmptyPets.visibility = View.VISIBLE
                val content = getString(R.string.home_open_float_tips)
                mViewBinding.petsHeader.tvEmptyPets.text =
                    if (Build.VERSION.SDK_INT >= 24) {
                        // From API 24 on, fromHtml takes a flags argument. Older versions only
                        // have the one-argument form.
                        Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(content)
                    }
                // Stores the resource id of the string now shown under the key R.id.tv_empty_pets,
                // so the current tip can be read back from the view.
                mViewBinding.petsHeader.tvEmptyPets
                    .setTag(R.id.tv_empty_pets, R.string.home_open_float_tips)
            } else {
                mViewBinding.petsHeader.tvEmptyPets.visibility = View.VISIBLE
                mViewBinding.petsHeader.tvEmptyPets.text = getString(R.string.home_get_pet_tips)
                mViewBinding.petsHeader.tvEmptyPets
                    .setTag(R.id.tv_empty_pets, R.string.home_get_pet_tips)
            }
        } else {
            showLoginTips()
        }
    }

    /**
     * Returns the login state. When logged out, it also asks the host to show its login dialog,
     * tagged with source. The cast requires the host activity to be a MainActivity.
     */
    fun ensureLoggedIn(source: String): Boolean {
        val loggedIn = petRepository.isLoggedIn()
        if (!loggedIn) {
            (requireActivity() as MainActivity).showLoginDialog(source)
        }
        return loggedIn
    }

    /**
     *
     * This function checks if the user is logged in, has open pets, and has overlay permissions.
     * If so, it opens the pet and sets up the necessary UI elements.
     * If not, it resets the pet to default and shows a login tip if the user is not logged in.
     *
     * The function also does some UI manipulation, such as hiding some views and playing a login guide animation.
     */
    fun refreshPets() {
        if (petRepository.isLoggedIn()) {
            mViewBinding.petsHeader.lottieLoginGuide.visibility = View.GONE
            mViewBinding.petsHeader.lottieLoginGuide.cancelAnimation()
            if (hasOpenPets()) {
                // Sent at most once per fragment instance, however often refreshPets runs.
                if (!hasReportedExtraPet) {
                    MobclickAgent.onEvent(
                        requireContext(),
                        "have_one_more_pets"
                    )
                    hasReportedExtraPet = true
                }
                val openPetsId = PetManager2.mainInstance.getOpenPetsId()
                // The pet is opened directly only when overlays are allowed and PetManager2
                // reports the open pet as bound. Otherwise the pet is auto-opened if floating is
                // enabled, or reset.
                if (hasOverlayPermission() &&
                    PetManager2.mainInstance
                    .isPetBound(
                    openPetsId,
                    null
                )
                ) {
                    openPets(openPetsId)

                    reportTaskCompletedIfNeed("task_001")
                    reportNoviceTaskCompletedIfNeed("bg_task_001")
                    if (!hasReportedOpen) {
                        //已经选择好可以打开浮窗的宠物
                        val activity = requireActivity()
                        val params = mapOf(
                            "pet_id" to openPetsId,
                            "skin_id" to PetManager2.mainInstance
                                .findSkinCode(
                                    openPetsId,
                                    petsData?.user
                                )
                        )
                        val currentTimeMillis = System.currentTimeMillis()
                        val prefs = AppPrefs.preferences
                        "reportPetOpen start ${currentTimeMillis - prefs.getLong("report", 0L) >= 86400000L}"
                        // report at most once a day
                        if (System.currentTimeMillis() - prefs.getLong("report", 0L) >= 86400000L) {
                            MobclickAgent.onEvent(
                                activity,
                                "pets_on_desktop",
                                params
                            )
                            val now = System.currentTimeMillis()
                            prefs.edit {
                                putLong("report", now)
                            }
                        }
                        hasReportedOpen = true
                    }
                } else if (hasOverlayPermission() &&
                    isFloatingEnabled
                ) {
                    if (!hasReportedOpen) {
                        hasReportedOpen = true
                    }
                    autoOpenPet()
                } else {
                    resetPetToDefault()
                }
            } else {
                resetPetToDefault()
            }
        } else {
            showLoginTips()
            playLoginGuide(Int.MAX_VALUE)
            // A null petsData or a null resetOnLogout both count as false, so the pet is then left
            // as it is.
            if (petsData?.resetOnLogout ?: false) {
                resetPetToDefault()
            }
        }
    }

    /**
     * Re-selects the currently open pet through selectPet, falling back to "skin0" when no open
     * skin code is stored. If there is no open pet, it only refreshes the tip.
     */
    fun resetPetToDefault() {
        val openPetsId = PetManager2.mainInstance.getOpenPetsId()
        if (openPetsId.isNotEmpty()) {
            PetManager2.mainInstance.selectPet(
                openPetsId,
                "petsFragment",
                false,
                if (TextUtils.isEmpty(PetManager2.mainInstance.getOpenSkinCode()))
                    "skin0" else PetManager2.mainInstance.getOpenSkinCode()
            )
        }
        refreshTips()
    }

    fun hasOverlayPermission(): Boolean {
        return DesktopTracker.canDrawOverlays(requireContext())
    }

    fun hasOpenPets(): Boolean {
        return petsData?.pets?.isNotEmpty() ?: false
    }

    fun getStatusBarHeight(): Int {
        return statusBarHeight
    }

    fun getWindowInsetsController(): WindowInsetsControllerCompat? {
        return ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
    }

    fun autoOpenPet() {

        // The guard runs before any work, so the opening and the task reports below happen at most
        // once per process.
        if (!isTaskRunning) {
            isTaskRunning = true
        } else {
            return
        }
        var openPetsId = PetManager2.mainInstance.getOpenPetsId()
        if (openPetsId.isEmpty()) {
            // Falls back to the first listed pet. If there is none, openPets receives an empty id
            // and relies on the default-pet fallback.
            openPetsId = petsData?.pets?.get(0)?.petId ?: ""
        }
        openPets(openPetsId)
        OverlayChecker.onPetAutoOpened(
            requireActivity(), mapOf(
                "pet_id" to openPetsId,
                "skin_id" to PetManager2.mainInstance.findSkinCode(openPetsId, petsData?.user)
            )
        )
        reportTaskCompletedIfNeed("task_001")
        reportNoviceTaskCompletedIfNeed("bg_task_001")
    }

    fun openPets(petsId: String) {
        // Uses the default pet when the id is unknown, or when the pet is VIP-only and the user is
        // not VIP. If there is no default pet, nothing is launched.
        var info = petRepository.findPet(petsId)
        if (info == null) {
            info = petRepository.getDefaultPet() ?: return
        } else if (info.isVip &&
            !petRepository.isVip()
        ) {
            info = petRepository.getDefaultPet() ?: return
        }
        // The install runs on the IO dispatcher. The pet is opened back on the main thread, only
        // if the install succeeded and the coroutine outlives it within the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            val success = withContext(Dispatchers.IO) {
                PetResourceInstaller
                    .installPet(
                        info!!.zipUrl,
                        info!!.zipUuid,
                        info!!.petId,
                    )
            }
            // A failed install changes nothing, so the current tip stays visible.
            if (success) {
                mViewBinding.petsHeader.tvEmptyPets.visibility = View.INVISIBLE
                PetManager2.mainInstance.openPet(
                    info!!.petId,
                    "petsFragment",
                    PetManager2.mainInstance.findSkinCode(info!!.petId, petsData?.user),
                    false
                )
            }
        }
    }

    fun showLoginTips() {
        mViewBinding.petsHeader.tvEmptyPets.visibility = View.VISIBLE
        val content = getString(R.string.home_login_tips)
        mViewBinding.petsHeader.tvEmptyPets.text =
            if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(content)
            }
        mViewBinding.petsHeader.tvEmptyPets.setTag(R.id.tv_empty_pets, R.string.home_login_tips)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Listens for results with the key "check_in" from child fragments, for as long as this
        // fragment is alive.
        childFragmentManager.setFragmentResultListener(
            "check_in",
            this, PetsFragmentCallbacks(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.petsHeader.lottieLoginGuide.visibility = View.GONE
        mViewBinding.petsHeader.lottieLoginGuide.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume, so offset callbacks only arrive while the fragment is
        // resumed.
        mViewBinding.appbarLayout.removeOnOffsetChangedListener(this)
        val openPetsId = AppPrefs.preferences.getString("open_pets_id", "") ?: ""
        if (openPetsId.isNotEmpty()) {
            val mContext = requireActivity()
            // Window tags combine the pet id and the activity class name. For example, pet "42" in
            // MainActivity gives "42*MainActivity", the same form onPetChange uses.
            val mTag = openPetsId + "*" + mContext.javaClass.simpleName
            // The window is released only if it is currently showing.
            if (FloatWindowManager.getHelper(mTag)?.config?.isShow == true) {
                PetManager.releasePet(mTag)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPetChange(event: PetStateEvent) {
        if (event.isOpened) {
            val petId = event.petId
            val skinCode = PetManager2.mainInstance.findSkinCode(petId, petsData?.user)
            val mContext = requireActivity()
            val mFrameParent = mViewBinding.petsHeader.petsContainer
            val mTag = petId + "*" + mContext.javaClass.simpleName
            val petManager = PetManager
            val pet_added = petManager.petConfigs.entries
            val new_pet_added_rid = pet_added.iterator()
            // Walks the configs with an explicit iterator so it can remove the entries for other
            // pets of this activity while iterating. The entry for this pet's tag is kept.
            while (new_pet_added_rid.hasNext()) {
                val entry = new_pet_added_rid.next()
                if (entry.key.contains("*" + mContext.javaClass.simpleName)
                    && entry.key != mTag
                ) {
                    PetManager.releasePet(entry.key)
                    new_pet_added_rid.remove()
                }
            }
            // A window that is already showing for this tag only gets its skin updated instead of
            // being rebuilt.
            if (FloatWindowManager.getHelper(mTag)?.config?.isShow == true) {
                PetManager.updateSkin(
                    mTag,
                    skinCode,
                    true
                )
            } else {
                // Builds the config for a new window: the skin name, and the frame count read from
                // the pet assets for that skin.
                val petInfo = PetManager.getOrCreateConfig(mTag)
                petInfo.fuss = 3
                petInfo.lastSide = 3
                petInfo.showInActivity = true
                petInfo.setSkinName(skinCode)
                petInfo.frames = PetAssets.readFrameCount(petInfo.getBaseId(), skinCode)
                // petSize is used as both the width and the height of the window shown in
                // petsContainer.
                val screenHeight = petInfo.petSize
                val mBuilder = FloatWindow.Builder(mContext)
                mBuilder.setLayout(
                    R.layout.float_layout,
                    PetActionClick(
                        petInfo,
                        screenHeight,
                        3
                    )
                )
                mBuilder.setShowPattern(1)
                mBuilder.config.sidePattern = FloatSidePattern.PHYSICS
                mBuilder.config.floatTag = petInfo.petId
                mBuilder.config.dragEnable = false
                mBuilder.config.displayHeight = ScreenDisplayHeight
                // The window is attached inside the header's container view with the square size
                // computed above.
                mBuilder.show(
                    mFrameParent,
                    Size(screenHeight, screenHeight)
                )
            }
            mViewBinding.petsHeader.tvEmptyPets.visibility = View.INVISIBLE
        } else {
            // On close, the window with the matching tag is released and the header tip comes
            // back.
            val mContext = requireActivity()
            val mTag = event.petId + "*" + mContext.javaClass.simpleName
            if (FloatWindowManager.getHelper(mTag)?.config?.isShow == true) {
                PetManager.releasePet(mTag)
            }
            refreshTips()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status bar icon style for the saved header state, since it may have
        // changed while the fragment was away.
        getWindowInsetsController()?.isAppearanceLightStatusBars = isHeaderExpanded
        MobclickAgent.onEvent(requireContext(), "sw_home")
        val uri = AppPrefs.preferences.getString("open_pets_id", "") ?: ""
        // The saved pet is reopened only when pets exist, overlays are allowed and
        // ActivePetHolder's current pet has the saved id. Every other case just refreshes the tip.
        if (hasOpenPets() && hasOverlayPermission()) {
            var isTaskRunning =
                if (TextUtils.isEmpty(uri)) {
                    false
                } else {
                    ActivePetHolder.current()?.petId == uri
                }
            if (isTaskRunning) {
                openPets(uri)
            } else {
                refreshTips()
            }
        } else {
            refreshTips()
        }
        // Registered last, after the status bar and tips are set up.
        mViewBinding.appbarLayout.addOnOffsetChangedListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so onPetChange receives no events while the
        // fragment is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mViewBinding.petsHeader.userInfoPanel.avatar.setOnClickListener(HomeEntryClickListener(this, 0))
        mViewBinding.petsHeader.tvEmptyPets.setOnClickListener(PetsTipsClickListener(this, 0))
        // Pushes the user panel below the status bar: the framework status bar height plus a value
        // from DimensionUtils.
        mViewBinding.petsHeader.userInfoPanel.root.layoutParams =
            (mViewBinding.petsHeader.userInfoPanel.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                val context = requireContext()
                val frameworkDimenResId = context.resources.getIdentifier(
                    "status_bar_height", "dimen",
                    "android"
                )
                topMargin = context.resources.getDimensionPixelSize(frameworkDimenResId) +
                        DimensionUtils.toPixels(1, 8f, 0.5f).toInt()
            }
        mViewBinding.petsHeader.charge.setOnClickListener(HomeEntryClickListener(this, 1))
        mViewBinding.petsHeader.firstRecharge.setOnClickListener(PetsTipsClickListener(this, 1))
        mViewBinding.petsHeader.tasks.setOnClickListener(HomeEntryClickListener(this, 2))
        mViewBinding.vpPets.adapter = PetsPagerAdapter(this)
        mViewBinding.tabPetsChannel.let {
            TabLayoutMediator(
                it, mViewBinding.vpPets,
                PetsFragmentCallbacks(this)
            )
                .attach()
        }
        // Keeps the collapsed header at least as tall as the status bar.
        mViewBinding.petsHeader.root.apply {
            minHeight = getStatusBarHeight()
            minimumHeight = getStatusBarHeight()
        }

        mViewBinding.petsHeader.lottieLoginGuide.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Lottie reports a cancel as an end too, so the cancel below comes back here once
                // the guide is hidden.
                if (mViewBinding.petsHeader.lottieLoginGuide.visibility == View.GONE) return
                mViewBinding.petsHeader.lottieLoginGuide.visibility = View.GONE
                mViewBinding.petsHeader.lottieLoginGuide.cancelAnimation()
            }
        })
        // Observed with the view's lifecycle, so ActionResultObserver stops receiving updates when
        // the view is destroyed.
        petRepository
            .state
            .observe(viewLifecycleOwner,
                ActionResultObserver(this, 8))
    }

    /**
     * Cancels any play in progress first, so the new repeat count applies from a fresh start.
     * refreshPets passes Int.MAX_VALUE so the guide keeps looping until it is cancelled.
     */
    fun playLoginGuide(count: Int) {
        mViewBinding.petsHeader.lottieLoginGuide.run {
            cancelAnimation()
            visibility = View.VISIBLE
            repeatCount = count
            playAnimation()
        }
    }


    /** Shows page [index] of the category pager. */
    fun selectPage(index: Int) {
        mViewBinding.vpPets.currentItem = index
    }

    /**
     * Shows the count as plain text in the user info panel.
     */
    fun setSignCount(count: Int) {
        mViewBinding.petsHeader.userInfoPanel.count.text = count.toString()
    }
}
