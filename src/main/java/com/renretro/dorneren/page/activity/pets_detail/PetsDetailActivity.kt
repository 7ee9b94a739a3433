/*
 * Shows the detail screen for one pet, which arrives as a serialized intent extra, and lets the
 * user buy it and open or close it on the desktop. onCreate builds the views, wires the buttons
 * and observes the view model's LiveData: loading dialog, balance, purchase result and a state
 * whose ordinal picks the visible bottom panel. A purchase result moves that state to
 * OPEN_DESKTOP. The close button, a PetsCloseEvent or the back path all end the desktop pet, and
 * events are received only between onResume and onPause.
 */
package com.renretro.dorneren.page.activity.pets_detail

import app.reward.PetsDetailViewModel
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.renretro.beautify.collection.pets.R
import com.renretro.beautify.collection.pets.databinding.ActivityPetsDetailBinding
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.adapter.PetsImageAdapter
import app.reward.BaseActivity
import app.reward.SpaceItemDecoration
import com.renretro.dorneren.desktop.DesktopPets
import com.renretro.dorneren.dialog.LoadingDialog
import com.renretro.dorneren.event.PetsCloseEvent
import com.renretro.dorneren.model.PetsDetailBean
import com.renretro.dorneren.model.PetsLocalSettingBean
import com.renretro.dorneren.util.FloatPermission
import com.renretro.dorneren.util.PetsManager
import com.renretro.net.api.bean.BalanceBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class PetsDetailActivity : BaseActivity() {
    /**
     * 为 true 时，若已获得悬浮窗权限，点击设置会直接进入开启状态
     */
    var settingPending = false

    lateinit var mViewBinding: ActivityPetsDetailBinding
    lateinit var mViewModel: PetsDetailViewModel

    var loadingDialog: LoadingDialog? = null

    /**
     * Read on first access, which is the header list setup in onCreate; the cast throws if the
     * extra is missing or is not a PetsDetailBean.
     */
    val pets by lazy { intent.getSerializableExtra("pets_data") as PetsDetailBean }

    /**
     * Null when the caller set no "from" extra; only compared against "from_desktop" in
     * onBackPressed.
     */
    private val mFrom by lazy { intent.getStringExtra("from") }

    var initialized = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialized = true

        // 设置全屏
        window.apply {
            // Layout runs under the transparent status bar, so the status bar height is added back
            // to the title spacer and the back button below.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            statusBarColor = Color.TRANSPARENT
        }
        mViewBinding = ActivityPetsDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        mViewModel = PetsDetailViewModel()

        // 初始化视图
        mViewBinding.titleBar.apply {
            tvTitle.setText(R.string.title_pets_detail)
            viewAlpha.alpha = 0F
            viewAlpha.visibility = View.VISIBLE
            val statusParams = statusBar.layoutParams
            // The spacer takes the system status_bar_height dimension, so the title row starts
            // just under the status bar.
            statusParams.height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
            statusBar.layoutParams = statusParams
            ivReturn.setOnClickListener { onBackPressed() }
        }
        mViewBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = scrollY.toFloat() / dp10()
            mViewBinding.titleBar.viewAlpha.alpha = if (alpha > 1F) 1F else alpha
        })
        mViewBinding.btnBack.let {
            val param = it.layoutParams as ConstraintLayout.LayoutParams
            val statusHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
            // Places the back button 10dp below the status bar.
            param.topMargin = statusHeight + dp10()
            it.layoutParams = param
        }
        mViewBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
        mViewBinding.gridWallpaper.run {
            adapter = PetsImageAdapter(emptyList(), 2, 3)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(dp10()))
        }
        mViewBinding.gridHeaderPortrait.run {
            // Each entry of pets.path becomes one item holding its url and intro.
            adapter = PetsImageAdapter(pets.path.map {
                PetsImageAdapter.Item(it.url(), it.intro())
            })
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(dp10()))
        }
        mViewBinding.viewBuyPets.apply {
            // On success the view model posts mBuyingResult, and the observer below then switches
            // the bottom panel to OPEN_DESKTOP.
            btnBuyPets.setOnClickListener { mViewModel.buyPets(pets) }
        }
        mViewBinding.viewCloseSetting.apply {
            btnPetClose.setOnClickListener { applyDesktopState(false) }
            btnPetsSet.setOnClickListener { onSettingClick() }
        }
        mViewBinding.bottomWrapper.run {
            val params = layoutParams as FrameLayout.LayoutParams
            // Width is screen width plus 10dp, with a -10dp bottom margin: on a 1080px screen at
            // density 3 the wrapper is 1110px wide.
            params.width = DisplayMetrics().also { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it) }.widthPixels + dp10()
            params.bottomMargin = -dp10()
            layoutParams = params
        }

        mViewModel.apply {
            // Any shown dialog is dismissed first; a null value leaves none, and a non-null value
            // shows a new dialog built from it.
            dialog.observe(this@PetsDetailActivity, Observer {
                loadingDialog?.dismiss()
                loadingDialog = if (it == null) null else LoadingDialog(this@PetsDetailActivity, it).apply { show() }
            })
            balanceResult.observe(this@PetsDetailActivity, Observer { updateBalance() })
            mBuyingResult.observe(this@PetsDetailActivity, Observer { mState.value = PetsDetailViewModel.State.OPEN_DESKTOP })
            // The State enum's order must match the child order of vsBottom, since the ordinal is
            // used as the child index.
            mState.observe(this@PetsDetailActivity, Observer { mViewBinding.vsBottom.displayedChild = it.ordinal })
        }
        mViewModel.apply {
            // The download starts only when downloadUrl is non-empty; the balance is requested in
            // every case.
            if (!TextUtils.isEmpty(pets.downloadUrl))
                download(pets)
            getBalance()
        }
    }

    override fun onDestroy() {
        // Unregisters this screen under the pet's category key before the activity is torn down.
        DesktopPets.removeActivity(pets.outputCategory(), this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so each register is matched by one unregister
        // and close events arrive only while the screen is in the foreground.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so it can close the pet and change the bottom state right
     * away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPetsClose(event: PetsCloseEvent) {
        applyDesktopState(false)
    }

    override fun onBackPressed() {
        shutdownFloatWindow()
        // 如果是从桌面进入的宠物详情，那么在关闭时需要跳转回桌面
        if (mFrom == "from_desktop")
            // Starts the main screen before finishing, so leaving a detail opened from the desktop
            // does not drop the user out of the app.
            startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * 处理“打开宠物”按钮
     */
    fun onSettingClick() {
        // True only with overlay permission, a non-empty category, and a stored setting row for
        // that petsId whose open flag is true; a missing row gives false.
        val hasSetActive = if (FloatPermission.isGranted(this)) {
            val petsId = pets.outputCategory()
            if (!TextUtils.isEmpty(petsId)) LitePal.where("petsId = ?", petsId).findFirst(PetsLocalSettingBean::class.java)?.open
                ?: false
            else false
        } else false            // 未获得悬浮窗权限时，直接设置为未开启
        if (hasSetActive) {
            // 已开启过的宠物直接切换为开启状态
            mViewModel.mState.value = PetsDetailViewModel.State.SETTING_CLOSE
            applyDesktopState(true)
        } else {
            // Without a stored open flag, a pending setting still opens the pet when permission is
            // present; otherwise the pet is closed and the open button shown.
            if (FloatPermission.isGranted(this) && settingPending) {
                mViewModel.mState.value = PetsDetailViewModel.State.SETTING_CLOSE
                applyDesktopState(true)
            } else {
                mViewModel.mState.value = PetsDetailViewModel.State.OPEN_DESKTOP
                applyDesktopState(false)
            }
        }
        // Cleared after every click, so a pending request applies to a single click only.
        settingPending = false
    }

    /**
     * 打开或关闭桌面宠物，并更新底部按钮状态
     * @param openable 为 true 时打开宠物，否则关闭
     */
    fun applyDesktopState(openable: Boolean) {
        if (openable) {
            // Opens the pet for this category, passing "petsDetail" as the source tag.
            PetsManager.open(pets.outputCategory(), "petsDetail")
            mViewModel.mState.value = PetsDetailViewModel.State.SETTING_CLOSE
        } else {
            // 关闭桌面宠物
            DesktopPets.close(pets.outputCategory())
            // Stores the closed state for this category after the desktop pet is closed.
            PetsManager.saveOpenState(pets.outputCategory(), false)
            mViewModel.mState.value = PetsDetailViewModel.State.OPEN_DESKTOP
        }
    }

    fun updateBalance() {
        mViewBinding.viewBuyPets.tvPetsPrice.text = pets.price.toString()
        // The balance is formatted into the available_balance resource and shown as HTML: API 24
        // and up uses the flags overload, older versions the single-argument one.
        val content = String.format(getString(R.string.available_balance), balance)
        mViewBinding.viewBuyPets.tvMyBalance.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(content)
    }

    /**
     * Falls back to 0 when no balance result has arrived or it holds no data.
     */
    val balance: Int
        get() = (mViewModel.balanceResult.value?.data as BalanceBean.Data?)?.balance ?: 0

    // 10dp 对应的像素值
    private fun dp10(): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics) + 0.5F).toInt()

    companion object {
        fun start(context: Context, pets: PetsDetailBean, from: String) {
            val intent = Intent(context, PetsDetailActivity::class.java)
            intent.putExtra("pets_data", pets)
            intent.putExtra("from", from)
            // An application context has no task of its own, so NEW_TASK is needed to start from
            // it; CLEAR_TASK also clears that task so this screen starts it fresh.
            if (context is App) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }
    }
}
