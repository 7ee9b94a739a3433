/*
 * Runs the profile screen: it sets up a title bar, a horizontal pet list and a set of buttons once
 * the view exists, then keeps them in sync with observed view-model data. A scroll listener and
 * onResume share the lightStatusBars flag, so the status-bar icon style survives returning to the
 * screen. Pet data comes from a PetViewModel held by ServiceLocator and flows into showPets, which
 * needs the adapter created in onViewCreated. checkLoginOrPrompt lets callers gate actions on
 * login, handing the prompt to the hosting MainActivity.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel

import app.reward.ServiceLocator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.viewbingding.viewBinding

class MineFragment : Fragment(R.layout.fragment_mine) {
    val mViewBinding by viewBinding(MineBindingFactory)

    /**
     * Fetched from ServiceLocator rather than scoped to this fragment, unlike mineViewModel below.
     */
    val userManager = ServiceLocator.provider[LoginInfoViewModel::class.java]

    val mineViewModel: UserViewModel by viewModels()

    /**
     * Starts false, so the first scroll event near the top, for example scrollY 0, switches to
     * light icons and hides the title bar.
     */
    private var lightStatusBars = false


    private var pendingSource: String = ""

    /**
     * Returns false when logged out, after logging the source and asking the host to show the
     * login dialog. The cast throws ClassCastException if the host is not MainActivity.
     */
    fun checkLoginOrPrompt(source: String): Boolean {
        val isLoggedIn = userManager.isLoggedIn()
        if (!isLoggedIn) {
            AppLogger.log("[mine]login from=$source", null)
            (requireActivity() as MainActivity).showLoginDialog(source)
        }
        return isLoggedIn
    }

    /**
     * Re-read on every access, and null when no controller is available. It calls requireActivity,
     * so reading it while detached throws.
     */
    private val insetsController: WindowInsetsControllerCompat?
        get() = ViewCompat.getWindowInsetsController(requireActivity().window.decorView)

    /**
     * Assigned in onViewCreated. Calling showPets earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPetsAdapter: PetsAdapter

    /**
     * 展示桌宠信息
     */
    fun showPets(items: List<PetInfo>) {
        // An empty list swaps the recycler for the get-pets panel. The adapter still receives the
        // list in both cases.
        if (items.isEmpty()) {
            mViewBinding.recyclerviewMyPets.visibility = View.GONE
            mViewBinding.llGetPets.visibility = View.VISIBLE
        } else {
            mViewBinding.recyclerviewMyPets.visibility = View.VISIBLE
            mViewBinding.llGetPets.visibility = View.GONE
        }
        mPetsAdapter.setData(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, and the handler ignores the result.
        childFragmentManager.setFragmentResultListener(
            "request_key_logout",
            this
        ) { _, _ -> }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the icon style last chosen by the scroll listener.
        insetsController?.setAppearanceLightStatusBars(lightStatusBars)
        MobclickAgent.onEvent(requireContext(), "sw_mine")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.titleBar.run {
            title.setText(R.string.title_mine)
            // Alpha 0 keeps the bar laid out but transparent.
            root.alpha = 0f
            root.visibility = View.VISIBLE
            // 状态栏占位高度
            statusBarSpace.apply {
                layoutParams = layoutParams.apply {
                    // getIdentifier returns 0 when the system dimension is missing, and
                    // getDimensionPixelSize then throws Resources.NotFoundException.
                    height = with(requireContext()) {
                        resources.getDimensionPixelSize(
                            resources.getIdentifier(
                                "status_bar_height", "dimen", "android"
                            )
                        )
                    }
                }
            }
            back.visibility = View.GONE
        }

        mViewBinding.recyclerviewMyPets.run {
            mPetsAdapter = PetsAdapter().apply {
                onItemClick = PetDetailsNavigator(this@MineFragment)
            }
            this.adapter = mPetsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                SpaceItemDecoration(
                    Dimensions.toPx(1, 10f, 0.5f).toInt()
                )
            )
        }
        mViewBinding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, _, _, _, _ ->
            v?.let { scrollView ->
                val scrollY = scrollView.scrollY
                // The flag makes each branch run only on crossing 200 px. Scrolling from 150 to
                // 250 with light icons takes the first branch; scrolling back to 100 takes the
                // second.
                when {
                    scrollY > 200 && lightStatusBars -> {
                        lightStatusBars = false
                        insetsController?.setAppearanceLightStatusBars(false)
                        mViewBinding.titleBar.root.visibility = View.VISIBLE
                    }

                    scrollY <= 200 && !lightStatusBars -> {
                        lightStatusBars = true
                        insetsController?.setAppearanceLightStatusBars(true)
                        mViewBinding.titleBar.root.visibility = View.GONE
                    }
                }
            }
        }
        mViewBinding.logout.setOnClickListener { }
        mViewBinding.btnPrivacyPolicy.setOnClickListener { }
        mViewBinding.btnGetPets.setOnClickListener { }
        mViewBinding.btnTest.run {
            visibility = View.GONE
            setOnClickListener { }
        }
        mViewBinding.btnLocalPetTest.run {
            visibility = View.GONE
            setOnClickListener { }
        }

        mViewBinding.btnBook.setOnClickListener { }
        mViewBinding.btnOpenDesktop.setOnClickListener { }
        mViewBinding.btnAbout.setOnClickListener { }
        mViewBinding.btnLogout.setOnClickListener { }
        mViewBinding.btnLogin.setOnClickListener { }
        mViewBinding.recharge.setOnClickListener { }

        // 顶部留出状态栏高度
        mViewBinding.vipImageTip.run {
            // The top margin is the status bar height plus the truncated Dimensions.toPx value.
            // The cast throws if the parent is not a ConstraintLayout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = with(requireContext()) {
                resources.getDimensionPixelSize(
                    resources.getIdentifier(
                        "status_bar_height", "dimen", "android"
                    )
                ) + Dimensions.toPx(1, 36.5f, 0.5f).toInt()
            }
            layoutParams = params
        }

        mViewBinding.btnPlayInstructions.setOnClickListener { }

        mViewBinding.btnJoinQqGroup.setOnClickListener { }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed.
        userManager.state.observe(viewLifecycleOwner) { }
        ServiceLocator.provider[PetViewModel::class.java].apply {
            // This observer is registered after mPetsAdapter is assigned, so showPets can use it.
            pets.observe(viewLifecycleOwner) { showPets(it) }
        }

        mViewBinding.close.setOnClickListener { }

        mineViewModel.banners.observe(viewLifecycleOwner) { }
    }
}
