/*
 * Runs the home pets tab: a collapsing header with user info, sign-in and task buttons, a floating
 * pet area, and tabs over a pager. The fragment keeps subscription data in petsData, along with
 * one-shot flags that stop analytics events and automatic pet opening from repeating.
 * onViewCreated wires listeners and the pager, and onStart/onStop register and unregister with
 * EventBus. onResume reopens the visible pet and starts tracking app bar scrolling, while onPause
 * stops tracking and releases a persistent pet session. Pets are shown through PetSelector and
 * PetRepository, and PetStateEvent tells the fragment when to show or release a pet in its
 * container.
 */
package app.reward

import app.dorneren.async.SubscriptionStatus

import app.dorneren.async.LoginInfoViewModel

import com.airbnb.lottie.LottieListener
import android.graphics.Color
import android.os.Bundle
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
import com.renretro.dorneren.viewbingding.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * 首页宠物tab
 */
class PetsFragment : Fragment(R.layout.fragment_pets), AppBarLayout.OnOffsetChangedListener {

    /**
     * Built with PetsBindingFactory.bind from the fragment's view, so it is meant for use while a
     * view exists.
     */
    val mViewBinding by viewBinding(PetsBindingFactory::bind)
    /**
     * Shared login and VIP state, used for every login check and pet lookup below.
     */
    val petsViewModel = ServiceLocator.provider.get(LoginInfoViewModel::class.java)
    val petsConfig by lazy {
        PetsConfigHolder
    }

    /**
     * Looked up by name among the platform's dimen resources on first use. It needs an attached
     * context.
     */
    private val statusBarHeight by lazy {
        requireContext().run {
            resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            )
        }
    }
    /**
     * Recomputed from the activity window on every access. It can be null, hence the safe calls.
     */
    val insetsController: WindowInsetsControllerCompat?
        get() = ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
    /**
     * Null until set. hasPets, the skin lookups and the ready check all treat null as no data.
     */
    var petsData: SubscriptionStatus? = null
    /**
     * Gates the fallback in refreshPets that calls openPetsTask when the current pet cannot be
     * opened directly.
     */
    var petsReady = false
    var sawPetsTip = false
    /**
     * Set once per fragment instance, so the extra-pets event and the pet-open report run at most
     * once per instance.
     */
    var reportedOneMorePets = false
    var reportedPetOpen = false
    var pendingRefresh = false

    /**
     * 状态栏样式
     */
    var lightStatusBar = true

    companion object {
        /**
         * Lives in the companion, so once it is set, openPetsTask returns early in every instance.
         */
        var petsOpened = false
    }

    /**
     * Switches the status bar style once the header has scrolled past the split image height minus
     * the status bar height. For example, with a 600 px image and an 80 px bar, offsets of -520 or
     * beyond give a light status bar and a white bottom strip, and smaller offsets give a
     * transparent strip. The lightStatusBar checks make each branch act only when the style
     * changes, not on every scroll tick.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (abs(verticalOffset) >= mViewBinding.petsHeader.imgPetsSplitTop.height - statusBarHeight) {
            if (!lightStatusBar) {
                lightStatusBar = true
                insetsController?.isAppearanceLightStatusBars = true
                mViewBinding.petsHeader.headerBottom.setBackgroundColor(Color.WHITE)
            }
        } else {
            if (lightStatusBar) {
                lightStatusBar = false
                insetsController?.isAppearanceLightStatusBars = false
                mViewBinding.petsHeader.headerBottom.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Loads on the IO dispatcher and returns data only for code 200. Any other code or any
     * exception yields null.
     */
    suspend fun fetchPetData(): SubscriptionStatus? {
        return try {
            val result = withContext(Dispatchers.IO) {
                PetLoader().load()
            }
            PLog.d("reaseon $result")
            if (result.code() == 200) result.data() else null
        } catch (e: Exception) {
            PLog.d("Exception $e")
            null
        }
    }

    /**
     * Chooses the hint under the pet area. Logged out shows the login tips, logged in with pets
     * shows the open-floating tips, and logged in without pets shows the get-a-pet tips. The
     * chosen string resource is also stored as a tag under R.id.tv_empty_pets, so the hint showing
     * can be read back later.
     */
    fun updateEmptyTips() {
        if (petsViewModel.isLoggedIn()) {
            if (hasPets()) {
                mViewBinding.petsHeader.tvEmptyPets.visibility = View.VISIBLE
                mViewBinding.petsHeader.tvEmptyPets.text = getString(R.string.home_open_float_tips).toHtml()
                mViewBinding.petsHeader.tvEmptyPets.setTag(
                    R.id.tv_empty_pets,
                    R.string.home_open_float_tips
                )
            } else {
                mViewBinding.petsHeader.tvEmptyPets.visibility = View.VISIBLE
                mViewBinding.petsHeader.tvEmptyPets.text = getString(R.string.home_get_pet_tips)
                mViewBinding.petsHeader.tvEmptyPets.setTag(R.id.tv_empty_pets, R.string.home_get_pet_tips)
            }
        } else {
            showLoginTips()
        }
    }

    /**
     * Returns the login state. When the user is logged out, it also asks MainActivity to show its
     * login dialog with desc, and the cast requires the host to be MainActivity.
     */
    fun ensureLoggedIn(desc: String): Boolean {
        val lg = petsViewModel.isLoggedIn()
        if (!lg) {
            (requireActivity() as MainActivity).showLoginDialog(desc)
        }
        return lg
    }

    /**
     * When logged out, shows the login hint, loops the guide animation with repeatCount
     * Int.MAX_VALUE, and still places the default pet if the data says ready. When logged in,
     * hides the guide. With pets, it then tries the current pet directly; if that fails, it uses
     * openPetsTask when online and petsReady, and the default pet otherwise.
     */
    fun refreshPets() {
        if (!petsViewModel.isLoggedIn()) {
            showLoginTips()
            val lottie = mViewBinding.petsHeader.lottieLoginGuide
            lottie.cancelAnimation()
            lottie.visibility = View.VISIBLE
            lottie.repeatCount = Int.MAX_VALUE
            lottie.playAnimation()
            if (petsData?.ready == true) {
                selectDefaultPet()
            }
            return
        }
        val lottie = mViewBinding.petsHeader.lottieLoginGuide
        lottie.visibility = View.GONE
        lottie.cancelAnimation()
        if (hasPets()) {
            if (!reportedOneMorePets) {
                MobclickAgent.onEvent(requireContext(), "have_one_more_pets")
                reportedOneMorePets = true
            }
            // Opening the current pet requires a connection and PetSelector approval. The task and
            // novice-task reports follow the open request.
            val currentPetId = PetSelector.currentPetId()
            if (isConnected() && PetSelector.canOpen(currentPetId, null)) {
                openPets((currentPetId))
                reportTaskCompletedIfNeed("task_001")
                reportNoviceTaskCompletedIfNeed("bg_task_001")
                if (!reportedPetOpen) {
                    val activity = requireActivity()
                    val skinId = PetSelector.skinFor(currentPetId, petsData?.skin)
                    val extras = mapOf("pet_id" to currentPetId, "skin_id" to skinId)
                    // 每天最多上报一次
                    val now = System.currentTimeMillis()
                    val prefs = AppPrefs.prefs
                    PLog.d("reportPetOpen start ${now - prefs.getLong("report", 0L) >= 86400000L}")
                    // A missing "report" key reads as 0, so the first call always sends. The
                    // timestamp is written only after sending, and 86,400,000 ms is 24 h.
                    if (System.currentTimeMillis() - prefs.getLong("report", 0L) >= 86400000L) {
                        MobclickAgent.onEvent(activity, "pets_on_desktop", extras)
                        prefs.edit { putLong("report", System.currentTimeMillis()) }
                    }
                    reportedPetOpen = true
                }
            } else if (isConnected() && petsReady) {
                // Marks the open as reported without sending the desktop event here, because
                // openPetsTask sends its own tracking call.
                if (!reportedPetOpen) {
                    reportedPetOpen = true
                }
                openPetsTask()
            } else {
                selectDefaultPet()
            }
        } else {
            selectDefaultPet()
        }
    }

    /**
     * Opens the current pet with the default skin, or with skin0 when no default skin is set. An
     * empty current ID skips the opening, but the hint is refreshed either way.
     */
    fun selectDefaultPet() {
        val currentPetId = PetSelector.currentPetId()
        if (currentPetId.isNotEmpty()) {
            var skinId = PetSelector.defaultSkin()
            if (TextUtils.isEmpty(skinId)) {
                skinId = "skin0"
            }
            PetSelector.open(
                currentPetId,
                "petsFragment",
                false,
                skinId
            )
        }
        updateEmptyTips()
    }

    /**
     * True only when data is present and its pet list is non-empty.
     */
    fun hasPets(): Boolean = petsData?.pets()?.isNotEmpty() == true

    fun isConnected(): Boolean = requireContext().isConnected()

    fun statusBarHeightValue(): Int {
        return statusBarHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results posted under "check_in" by child fragments go to LayoutListener, and only while
        // this fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "check_in",
            this,
            LayoutListener(this, 10)
        )
    }

    /**
     * Stops the guide animation when the view goes away, so the loop started in refreshPets does
     * not keep running.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val lottie = mViewBinding.petsHeader.lottieLoginGuide
        lottie.visibility = View.GONE
        lottie.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume, so the listener is registered at most once at a time.
        mViewBinding.appbarLayout.removeOnOffsetChangedListener(this)
        val currentVisibleId = AppPrefs.prefs
            .getString("open_pets_id", "") ?: ""
        if (currentVisibleId.isNotEmpty()) {
            // Session keys join the pet ID and the activity class name, for example
            // "cat01*MainActivity". Only persistent sessions are released here.
            val key =
                currentVisibleId + "*" + requireActivity().javaClass.simpleName
            SessionRegistry.find(key)?.let {
                if (it.config.persistent) {
                    PetRepository.release(key)
                }
            }

        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPetChange(event: PetStateEvent) {
        if (event.show) {
            val petId = event.petsId
            val currentActivity = requireActivity()
            val container = mViewBinding.petsHeader.petsContainer
            val skinId = PetSelector.skinFor(petId, petsData?.skin)
            val petKey = "${petId}*${currentActivity.javaClass.simpleName}"
            // Releases and removes every other pet belonging to this activity from the repository
            // map, so only the requested pet stays on this screen. Removing through the iterator
            // avoids a concurrent modification error during the loop.
            val iterator = PetRepository.map.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key.contains("*${currentActivity.javaClass.simpleName}") && entry.key != petKey) {
                    PetRepository.release(entry.key)
                    iterator.remove()
                }
            }
            val cfg =
                SessionRegistry.find(
                    "${petId}*${currentActivity.javaClass.simpleName}"
                )?.config
            // A persistent session is simply shown again. Otherwise a new floating window is built
            // for this key, using the pet's frame count for the skin, and drawn in the header
            // container as a square of petSize.
            if (cfg?.persistent == true) {
                PetRepository.showPet(petKey, skinId, true)
            } else {
                val config = PetRepository.createConfig(petKey).apply {
                    this.fuss = 3
                    this.lastSide = 3
                    this.showInActivity = true
                    this.setSkinName(skinId)
                }
                config.frames = PetAssets.readFrameCount(config.getBaseId(), skinId)
                val size = config.petSize
                val builder = DialogBuilder.Builder(currentActivity)
                builder.setContent(R.layout.float_layout, FloatViewFactory(config, size, 3))
                builder.setMode(1)
                builder.config.floatMode = FloatMode.PHYSICS
                builder.config.tag = config.petId
                builder.config.draggable = false
                builder.config.animation = FloatAnimations
                builder.show(container, Size(size, size))
            }
            // INVISIBLE hides the hint but keeps its space, so the layout does not shift.
            mViewBinding.petsHeader.tvEmptyPets.visibility = View.INVISIBLE
        } else {
            // On hide, only a persistent session is released, and then the hint is recomputed.
            val currentActivity = requireActivity()
            val petId = event.petsId
            val key = petId + "*" + currentActivity.javaClass.simpleName
            SessionRegistry.find(key)?.let {
                if (it.config.persistent) {
                    PetRepository.release(key)
                }
            }
            updateEmptyTips()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the status bar style last chosen by onOffsetChanged.
        insetsController?.isAppearanceLightStatusBars = lightStatusBar
        MobclickAgent.onEvent(requireContext(), "sw_home")
        val prefs = AppPrefs.prefs
        // open_pets_id holds the pet last shown. It is reopened only if the user has pets, the
        // device is online, and the ID matches the currently open pet code. Otherwise the hint is
        // refreshed.
        val currentVisibleId = prefs.getString("open_pets_id", "") ?: ""
        if (hasPets() && isConnected()) {
            val showing = if (TextUtils.isEmpty(currentVisibleId)) false else {
                OwnedPetsHolder.currentOpenInfo()?.petCode == currentVisibleId
            }
            if (showing) {
                openPets((currentVisibleId))
            } else {
                updateEmptyTips()
            }
        } else {
            updateEmptyTips()
        }
        // Paired with the removal in onPause.
        mViewBinding.appbarLayout.addOnOffsetChangedListener(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.petsHeader.userInfoPanel.avatar.setOnClickListener(PetsClickListener(this, 0))
        mViewBinding.petsHeader.tvEmptyPets.setOnClickListener(DelegateClickListener(this, 26))
        mViewBinding.petsHeader.userInfoPanel.root.apply {
            // Pushes the user panel below the status bar: the top margin is the status bar height
            // plus 8 dp. For example, an 80 px bar plus 24 px gives 104 px.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            val statusBarHeight =
                requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
            val height = requireContext().resources.getDimensionPixelSize(statusBarHeight)
            val dp8 = DisplayUtils.dp2px(8f)
            layoutParams.topMargin = height + dp8
            this.layoutParams = layoutParams
        }
        mViewBinding.petsHeader.btnSign.setOnClickListener(ClickDispatcher(this, 29))
        mViewBinding.petsHeader.firstRecharge.setOnClickListener(ViewClickListener2(this, 0))
        mViewBinding.petsHeader.tasks.setOnClickListener(PetsClickListener(this, 1))
        mViewBinding.vpPets.adapter = PetsPagerAdapter(this)
        TabLayoutMediator(
            mViewBinding.tabPetsChannel,
            mViewBinding.vpPets,
            TabConfigurator(this, 11)
        ).attach()

        // Sets both the constraint layout's min height and the View minimum height to the status
        // bar height.
        mViewBinding.petsHeader.root.apply {
            minHeight = statusBarHeight
            minimumHeight = statusBarHeight
        }

        mViewBinding.petsHeader.lottieLoginGuide.apply {
            // The animator listener is attached to the guide animation that refreshPets starts and
            // stops.
            addAnimatorListener(LottieListener(this@PetsFragment))
        }

        // Login state changes go to ObserverDispatcher. The view lifecycle owner ties the
        // observation to the view rather than to the fragment.
        petsViewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
    }

    /**
     * Guarded by the shared petsOpened flag. With no current pet, it takes the first pet in
     * petsData, or an empty ID when the data is null. The desktop tracking and task reports run
     * after the open request, whatever its outcome.
     */
    fun openPetsTask() {
        if (petsOpened) {
            return
        }
        petsOpened = true
        var currentPetId = PetSelector.currentPetId()
        if (currentPetId.isEmpty()) {
            val data = petsData
            currentPetId = if (data != null) data.pets()[0].petId() ?: "" else ""
        }
        openPets(currentPetId)
        val skinId = PetSelector.skinFor(currentPetId, petsData?.skin)
        EventTracker.trackPetsOnDesktop(
            requireActivity(),
            mapOf("pet_id" to currentPetId, "skin_id" to skinId)
        )
        reportTaskCompletedIfNeed("task_001")
        reportNoviceTaskCompletedIfNeed("bg_task_001")
    }

    /**
     * Falls back to the default pet when the ID is unknown, or when the pet needs VIP and the user
     * lacks it; if there is no default pet, it stops. Resources are prepared on the IO dispatcher
     * inside the view lifecycle scope, and the hint is hidden and the pet shown only when
     * preparation succeeds.
     */
    fun openPets(petId: String) {
        val found = petsViewModel.findPet(petId)
        // 找不到或无权限时使用默认宠物
        val pet = if (found == null || (found.isVip && !petsViewModel.isVip())) {
            petsViewModel.getDefaultPet() ?: return
        } else {
            found
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val success = withContext(Dispatchers.IO) {
                preparePetResources(pet.resourceUrl(), pet.resourceVersion(), pet.petId())
            }
            if (success) {
                mViewBinding.petsHeader.tvEmptyPets.visibility = View.INVISIBLE
                PetSelector.show(
                    pet.petId(),
                    "petsFragment",
                    PetSelector.skinFor(pet.petId(), petsData?.skin)
                )
            }
        }
    }

    /**
     * Stores the login string resource as the tag, in the same way updateEmptyTips does for its
     * hints.
     */
    fun showLoginTips() {
        mViewBinding.petsHeader.tvEmptyPets.visibility = View.VISIBLE
        mViewBinding.petsHeader.tvEmptyPets.text = getString(R.string.home_login_tips).toHtml()
        mViewBinding.petsHeader.tvEmptyPets.setTag(R.id.tv_empty_pets, R.string.home_login_tips)
    }

    /**
     * Shows the balance as plain decimal text in the user panel.
     */
    fun setBalance(balance: Int) {
        mViewBinding.petsHeader.userInfoPanel.count.text = "$balance"
    }
}
