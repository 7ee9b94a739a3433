/*
 * Shows one pet's photos as a swipeable pager and drives a bottom button whose look and action
 * come from a PhotoActionHandler picked by the "type" extra. Each page selection updates the "n of
 * m" title and the button, and after several swipes asks the handler to show an ad. Unlock
 * requests, from fragment results, call the purchase API off the main thread and refresh user
 * info. On success the item is marked owned in the adapter and passed to saveImage. The adapter's
 * item list is saved into pagerViewModel on destroy, so a recreated activity starts from the
 * updated list instead of the intent's.
 */
package com.renretro.dorneren.page.main.pets.category.details.preview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemProperties
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dorneren.async.AdAttributeRegistry
import app.dorneren.async.ClickHandler
import app.dorneren.async.RewardAdManager
import app.dorneren.async.InterstitialManager
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.PetDialogAdHelper
import app.dorneren.async.PetPurchase
import app.dorneren.async.PetWallpaperActions
import app.dorneren.async.PhotoActionHandler
import app.dorneren.async.PhotoDownloadActions
import app.dorneren.async.PhotoPagerAdapter
import app.dorneren.async.PhotoPreviewBinding
import app.dorneren.async.PhotoPreviewViewModel
import app.dorneren.async.RetrofitHolder
import app.dorneren.async.showToast
import app.reward.CallbackDispatcher2
import app.reward.FingerTask
import app.reward.PermissionHelper
import app.reward.PetInfo
import app.reward.ServiceLocator

class PhotoPreviewActivity : AppCompatActivity() {

    /**
     * Built by hand in onCreate from required child views; reading it before onCreate throws
     * because it is lateinit.
     */
    lateinit var mViewBinding: PhotoPreviewBinding

    /**
     * Index of the page on screen; written only by pageChangeListener and read to pick the item
     * for the button text and unlock requests.
     */
    @JvmField
    var currentPosition = 0

    /**
     * Counts page selections; only the ad callback below resets it.
     */
    private var pageChangeCount = 0

    @JvmField
    var pendingAction: Job? = null

    /**
     * Taken from ServiceLocator rather than scoped to this activity; a null state closes the
     * screen, see the observer in onCreate.
     */
    @JvmField
    val viewModel: LoginInfoViewModel = ServiceLocator.get(LoginInfoViewModel::class.java)

    /**
     * A missing extra defaults to 2, the download handler.
     */
    val type: Int by lazy {
        intent.getIntExtra("type", 2)
    }
    /**
     * Any type other than 1, 2 or 3 throws on first access, which happens in onCreate when the
     * button background is set.
     */
    val actionHandler: PhotoActionHandler by lazy {
        when (type) {
            1 -> PetWallpaperActions.INSTANCE
            2 -> PhotoDownloadActions.INSTANCE
            3 -> PetDialogAdHelper.INSTANCE
            else -> throw IllegalArgumentException()
        }
    }
    /**
     * The "pet" extra is required; the !! throws if it is absent.
     */
    val photoItem by lazy {
        intent.getParcelableExtra<PetInfo>("pet")!!
    }
    val photoId: String
        get() = photoItem.petId

    private val pagerViewModel: PhotoPreviewViewModel by viewModels()

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The count is checked before it is incremented. From 0, the selections that see 0, 1
            // and 2 show nothing and the fourth, seeing 3, asks for an ad. Every later selection
            // asks again until the callback resets the count.
            if (pageChangeCount >= 3) {
                actionHandler.showAd(
                    viewModel.state.value?.isVip == true,
                    this@PhotoPreviewActivity,
                    AdAttributeRegistry.AdType.DRINK_CHECK
                ) {
                    pageChangeCount = 0
                }
            }
            pageChangeCount++
            currentPosition = position
            // Title is 1-based: position 0 of 5 items passes 1 and 5.
            mViewBinding.titleBarTitle.text =
                getString(R.string.text_n_to_m, position + 1, adapter.itemCount)
            updateActionStatus()
        }
    }

    val adapter by lazy {
        // Items saved in pagerViewModel win. If that list is empty the "items" extra is used, and
        // if that is missing too, an empty list.
        val defaultCheckedId = pagerViewModel.items.ifEmpty {
            intent.getParcelableArrayListExtra<FingerTask>("items") ?: emptyList()
        }

        val hasVideoContents =
            defaultCheckedId.firstOrNull { it.isModeTwo && !it.isOwned }

        PhotoPagerAdapter(
            photoId, actionHandler, defaultCheckedId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From Android P, content may extend into the display cutout; together with the flags
        // below it draws behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = decorView.systemUiVisibility or (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            navigationBarColor = ContextCompat.getColor(this@PhotoPreviewActivity, R.color.color_33303233)
        }
        // Inflated without a parent; the root is cast to FrameLayout below, so any other root type
        // throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_photo_preview, null, false)

        // Looks up a required child view and fails with the resource name of the missing id
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnBottom = requireChild<AppCompatTextView>(R.id.btn_bottom)
        val loading = requireChild<FrameLayout>(R.id.loading)
        val titleBar = requireChild<FrameLayout>(R.id.title_bar)
        val titleBarBack = requireChild<ImageView>(R.id.title_bar_back)
        val titleBarTitle = requireChild<TextView>(R.id.title_bar_title)
        val viewpager = requireChild<ViewPager2>(R.id.viewpager)
        mViewBinding = PhotoPreviewBinding(
            view as FrameLayout, btnBottom, loading, titleBar, titleBarBack, titleBarTitle, viewpager
        )
        setContentView(view)

        mViewBinding.btnBottom.setBackgroundResource(actionHandler.buttonBackground)
        mViewBinding.titleBarBack.setOnClickListener { finish() }
        mViewBinding.viewpager.apply {
            adapter = this@PhotoPreviewActivity.adapter
            registerOnPageChangeCallback(pageChangeListener)
            // Opens at the "position" extra, or at EMPTY_INDEX when absent.
            setCurrentItem(intent.getIntExtra("position", EMPTY_INDEX), false)
        }
        mViewBinding.btnBottom.setOnClickListener(ClickHandler(this, 10))
        // Jumps to the photo chosen in pagerViewModel; indexOf relies on FingerTask equality and
        // gives -1 if the item is not in the list.
        pagerViewModel.currentPhoto.observe(this) {
            mViewBinding.viewpager.setCurrentItem(adapter.items.indexOf(it), false)
        }
        viewModel.state.observe(this) {
            // A null login state ends the screen with RESULT_CANCELED; any other value may change
            // the VIP flag, so the button is redrawn.
            if (it == null) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                updateActionStatus()
            }
        }

        // The title bar's top padding tracks the system bar inset because the window draws behind
        // the bars; the insets are returned so other views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding.titleBar) { _, insets ->
            mViewBinding.titleBar.updatePadding(
                top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            )
            insets
        }
        // Both buy results unlock the item on the current page: "key_buy_skin" with isVideo true
        // and "key_buy_photo" with false.
        supportFragmentManager
            .setFragmentResultListener("key_buy_skin", this) { _, _ ->
                requestToUnlock(adapter.getItem(currentPosition), true)
            }
        supportFragmentManager
            .setFragmentResultListener("insufficient2task_confirmed", this, CallbackDispatcher2(this, 12))
        supportFragmentManager
            .setFragmentResultListener("key_buy_photo", this) { _, _ ->
                requestToUnlock(adapter.getItem(currentPosition), false)
            }
        // The "extra" parcel is required; the fresh MutableLiveData is never observed here.
        supportFragmentManager
            .setFragmentResultListener("pet_buy_confirmed", this) { _, result ->
                viewModel.buyPets(result.getParcelable<PetPurchase>("extra")!!, MutableLiveData())
            }
    }

    override fun onDestroy() {
        // Creates the singleton if needed under the class lock, then clears its listener so it no
        // longer calls back into this activity.
        if (RewardAdManager.instance == null) {
            synchronized(RewardAdManager::class.java) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = RewardAdManager()
                }
            }
        }
        RewardAdManager.instance?.let {
            it.listener = null
            it.destroy()
        }
        super.onDestroy()
        // Keeps owned copies made by replaceItem so the next adapter starts from them.
        pagerViewModel.items = adapter.items
        if (InterstitialManager.instance == null) {
            synchronized(InterstitialManager::class.java) {
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = InterstitialManager(null)
                }
            }
        }
        InterstitialManager.instance?.let {
            it.listener = null
            it.onActivityDestroyed(this)
        }
    }

    fun setLoadingVisibility(visibility: Int) {
        mViewBinding.loading.visibility = visibility
    }

    /**
     * Matches by id and swaps in an owned copy. With ids [a, b, c] and item b, index 1 is replaced
     * and notified. With no match nothing is notified, but the button is still refreshed. If ids
     * repeat, every match is replaced and only the last is notified.
     */
    private fun replaceItem(item: FingerTask) {
        var changedIndex = -1
        adapter.items = adapter.items.mapIndexed { index, old ->
            if (old.id == item.id) {
                changedIndex = index
                item.copyAsOwned()
            } else {
                old
            }
        }
        if (changedIndex != -1) {
            adapter.notifyItemChanged(changedIndex)
        }
        updateActionStatus()
    }

    fun saveImage(derivative: FingerTask, isConfirmed: Boolean) {
        // With the dialog ad handler, the derivative is applied only when isConfirmed is true. The
        // result is still set to RESULT_OK with "refresh_images", and the method returns before
        // any permission request.
        if (actionHandler is PetDialogAdHelper) {
            if (isConfirmed) {
                actionHandler.applyImageDerivative(this, photoId, derivative) {
                    updateActionStatus()
                }
            }
            val data = Intent().apply {
                putExtra("refresh_images", true)
            }
            setResult(RESULT_OK, data)
            return
        }
        // Only API 23 through 28 ask for WRITE_EXTERNAL_STORAGE at runtime; all other levels apply
        // the derivative directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionHelper(this).apply {
                addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                request(object : PermissionHelper.Callback {
                    override fun onGranted(grantedPermission: List<String>, all: Boolean) {
                        actionHandler.applyImageDerivative(
                            this@PhotoPreviewActivity, photoId, derivative
                        ) {
                            updateActionStatus()
                        }
                    }

                    // A denial only shows a toast; nothing is applied.
                    override fun onDenied(deniedPermission: List<String>, never: Boolean) {
                        showToast(R.string.error_please_open_write_permission)
                    }
                })
            }
        } else {
            actionHandler.applyImageDerivative(this, photoId, derivative) {
                updateActionStatus()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // When the system property read here is non-empty, the method returns without a toast;
            // otherwise the success toast needs RESULT_OK.
            1001 -> {
                if (SystemProperties.get("ro.miui.ui.version.name").isNotEmpty()) {
                    return
                }
                if (resultCode == Activity.RESULT_OK) {
                    showToast(R.string.setting_wallpaper_success)
                }
            }
        }
    }

    /**
     * Passes the current item, the pet's ownership and the VIP flag to the handler. The lambda
     * sets the locked label only if the handler calls it.
     */
    fun updateActionStatus() {
        val currentId = adapter.getItem(currentPosition)
        actionHandler.updateButtonText(
            photoId, mViewBinding.btnBottom, adapter.getItem(currentPosition),
            viewModel.hasPet(photoId), viewModel.state.value?.isVip == true
        ) {
            // Each ImageSpan draws its drawable over the placeholder text in the same append. A
            // mode-two item gets the play icon and the video text. Any other item gets its amount,
            // then the icon and the unlock text, so an amount of 30 starts with "30".
            mViewBinding.btnBottom.text = if (currentId.isModeTwo) {
                SpannableStringBuilder().append(
                    "PLAY",
                    ImageSpan(baseContext, R.drawable.ic_play_video_pr6),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ).append(getText(R.string.watch_video_unlock))
            } else {
                SpannableStringBuilder()
                    .append(
                        currentId.amount.toString()
                    ).append(
                        "YUANQI",
                        ImageSpan(baseContext, R.drawable.ic_yuanqi_24_ph6),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ).append(getText(R.string.unlock))
            }

        }
    }

    fun requestToUnlock(item: FingerTask, isVideo: Boolean) {
        // The result is set before the request runs, so the caller is told to refresh even if the
        // purchase fails or the screen closes first.
        Intent().apply {
            putExtra("refresh_images", true)

            setResult(RESULT_OK, this)
        }

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // The purchase call and the user-info fetch both finish on the IO dispatcher
                // before the result is checked on the main thread.
                val result = withContext(Dispatchers.IO) {
                    val response = RetrofitHolder.api.purchasePetInfo(photoId, item.code)
                    ServiceLocator.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
                    response
                }
                // Code 9018 is treated like success for the follow-up steps, but onPurchaseSuccess
                // still needs isSuccess. The video path logs the reward either way.
                if (!result.isSuccess && result.code != 9018) {
                    showToast(R.string.error_buy_prop)
                } else {

                    if (isVideo) {
                        actionHandler.logRewardedAdSuccess(this@PhotoPreviewActivity, item)
                    } else if (result.isSuccess) {
                        actionHandler.onPurchaseSuccess(this@PhotoPreviewActivity, item)
                    }

                    showToast(R.string.success_buy_prop)
                    // With isConfirmed false, the dialog ad handler only sets the result; other
                    // handlers apply the item.
                    saveImage(item, false)
                    replaceItem(item)
                }
            } catch (e: Exception) {
                // After cancellation isActive is false, so closing the screen mid-request shows no
                // error toast.
                if (isActive) {
                    showToast(R.string.error_buy_prop)
                }
            }
        }
    }

    companion object {
        /**
         * Default start page when no "position" extra is given.
         */
        const val EMPTY_INDEX = 0
    }
}
