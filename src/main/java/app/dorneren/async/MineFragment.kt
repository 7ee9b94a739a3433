/*
 * Drives the account screen. Its views come from MineBindingFactory, the banner view model lives
 * in this fragment's own ViewModelStore, and the login and extra view models come from the
 * app-wide ServiceLocator. onCreate registers the logout result listener; onViewCreated wires the
 * title bar, pets list, click handlers and observers; onResume reapplies the status-bar appearance
 * and logs an analytics event. showPets needs onViewCreated to have run first, because that is
 * where the pets adapter is created.
 */
package app.dorneren.async

import app.reward.DimensionUtils
import app.reward.ServiceLocator
import app.reward.PetInfo
import app.reward.PetDetailsNavigator
import com.renretro.dorneren.viewbingding.viewBinding
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity

class MineFragment : Fragment(R.layout.fragment_mine) {
    /**
     * Built by the viewBinding delegate through MineBindingFactory, which throws if a required
     * child is missing.
     */
    val mViewBinding: FragmentMineBinding by viewBinding(MineBindingFactory)
    /**
     * Fetched once, at construction, from ServiceLocator rather than from this fragment's
     * ViewModelStore.
     */
    val loginManager = ServiceLocator.provider.get(LoginInfoViewModel::class.java)

    @JvmField
    var source = ""

    /**
     * FragmentOwnerProvider yields this fragment, and ViewModelStoreProvider casts it to
     * ViewModelStoreOwner to read its store, which scopes the view model to this fragment. A null
     * factoryProducer keeps the default factory. The view model is resolved on first access, in
     * onViewCreated.
     */
    val bannerViewModel: BannerViewModel by createViewModelLazy(BannerViewModel::class,
        ViewModelStoreProvider(FragmentOwnerProvider(this)), factoryProducer = null)
    /**
     * Applied on every onResume; true asks for dark status-bar icons.
     */
    @JvmField
    var lightStatusBar = false
    /**
     * Assigned in onViewCreated; calling showPets before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPetsAdapter: PetsAdapter
    fun showPets(it: List<PetInfo>) {
        // An empty list swaps the RecyclerView for the get-pets prompt. The adapter gets the list
        // either way.
        if (it.isEmpty()) {
            mViewBinding.recyclerviewMyPets.visibility = View.GONE
            mViewBinding.llGetPets.visibility = View.VISIBLE
        } else {
            mViewBinding.recyclerviewMyPets.visibility = View.VISIBLE
            mViewBinding.llGetPets.visibility = View.GONE
        }
        mPetsAdapter.setData(it)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on childFragmentManager, so only results that a child fragment sets under
        // request_key_logout arrive. With this fragment as owner, results are delivered while it
        // is at least started, and the listener is removed when the fragment is destroyed.
        childFragmentManager.setFragmentResultListener("request_key_logout", this, MultiCallback(this, 23))
    }

    override fun onResume() {
        super.onResume()
        // getRootWindowInsets may return null, and the ?. then skips the change.
        getRootWindowInsets()?.isAppearanceLightStatusBars = lightStatusBar
        val params = bundleOf("sw_mine" to "default")

        val param: HashMap<String, String> = HashMap()
        // Copies each bundle value as its string, so the event carries sw_mine=default.
        params.keySet().forEach{
            param[it] = params[it].toString()
        }
        // runCatching keeps an analytics failure from crashing onResume.
        kotlin.runCatching {
            HashMap<String, String>().putAll(param)
            MobclickAgent.onEvent(App.getInstance(), "show", param)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // setup title bar
        with(mViewBinding.titleBar) {
            titleView.setText(R.string.title_mine)
            root.alpha = 0.0f
            root.visibility = View.VISIBLE
            val space = statusBarSpace as Space
            val layoutParams = space.layoutParams
            val context = requireContext()
            // Sizes the spacer to the system status_bar_height dimension so the title sits below
            // the status bar.
            layoutParams.height = context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            ).let(context.resources::getDimensionPixelSize)
            space.setLayoutParams(layoutParams)
            backButton.visibility = View.GONE
        }

        mViewBinding.recyclerviewMyPets.apply {
            mPetsAdapter = PetsAdapter().apply {
                itemClickListener = PetDetailsNavigator(this@MineFragment)
            }
            adapter = mPetsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            addItemDecoration(
                SpacingItemDecoration(DimensionUtils.toPixels(1, 10f, 0.5f).toInt())
            )

        }

        mViewBinding.scrollView.setOnScrollChangeListener(MultiCallbackListener(this, 20))

        mViewBinding.run {
            logout.setOnClickListener(MineClickListener(this@MineFragment, 2))
            btnPrivacyPolicy.setOnClickListener(SettingsClickListener(this@MineFragment, 4))
            btnGetPets.setOnClickListener(MineClickListener(this@MineFragment, 3))

            // Both test buttons stay hidden but keep their listeners, so making them visible is
            // enough to make them work.
            btnTest.apply {
                visibility = View.GONE
                setOnClickListener(SettingsClickListener(this@MineFragment, 5))
            }

            btnLocalPetTest.apply {
                visibility = View.GONE
                setOnClickListener(MineClickListener(this@MineFragment, 4))
            }
            btnBook.setOnClickListener(SettingsClickListener(this@MineFragment, 6))
            btnOpenDesktop.setOnClickListener(MineClickListener(this@MineFragment, 5))
            btnAbout.setOnClickListener(SettingsClickListener(this@MineFragment, 7))
            btnLogout.setOnClickListener(MineClickListener(this@MineFragment, 6))
            btnLogin.setOnClickListener(SettingsClickListener(this@MineFragment, 1))
            recharge.setOnClickListener(MineClickListener(this@MineFragment, 0))
            // Keep the header image below the status bar.
            userAvatar.apply {
                (layoutParams as ConstraintLayout.LayoutParams).let { params ->
                    val context2 = requireContext()
                    // Status-bar height, looked up the same way as for the title spacer, plus a
                    // fixed DimensionUtils offset.
                    params.topMargin =
                        context2.resources.getIdentifier(
                            "status_bar_height",
                            "dimen",
                            "android"
                        ).let(context2.resources::getDimensionPixelSize) + DimensionUtils.toPixels(1, 36.5f, 0.5f).toInt()
                    layoutParams = params
                }
            }

            btnPlayInstructions.setOnClickListener(SettingsClickListener(this@MineFragment, 2))
            btnJoinQqGroup.setOnClickListener(MineClickListener(this@MineFragment, 1))
            subcribeManager.setOnClickListener(SettingsClickListener(this@MineFragment, 3))
        }

        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        loginManager.state.observe(viewLifecycleOwner,
            ActionResultObserver(this, 7))
        // Taken from the app-wide ServiceLocator, not from this fragment's ViewModelStore.
        ServiceLocator.provider.get(MineExtraViewModel::class.java).run {
            extraData.observe(
                viewLifecycleOwner, MineExtraObserver(this, this@MineFragment, 2)
            )
        }


        mViewBinding.close.setOnClickListener(SettingsClickListener(this@MineFragment, 0))
        // loadBanner posts its LoadState values into this LiveData.
        bannerViewModel.bannerState.observe(viewLifecycleOwner,
            LiveDataObserver(this, 6)
        )
    }

    /**
     * Returns loginManager.isLoggedIn(). When that is false, it also opens MainActivity's login
     * dialog tagged with requestKey, so callers should continue only on true. The cast throws if
     * the host activity is not MainActivity.
     */
    fun requireLogin(requestKey: String): Boolean {
        return loginManager.isLoggedIn().also {
            if (!it) {
                "[mine]login from=$requestKey"
                (requireActivity() as MainActivity).showLoginDialog(requestKey)
            }
        }
    }

    fun getRootWindowInsets(): WindowInsetsControllerCompat? =
        ViewCompat.getWindowInsetsController(requireActivity().window.decorView)
}
