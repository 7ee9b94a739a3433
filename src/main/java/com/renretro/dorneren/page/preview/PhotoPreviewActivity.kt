/*
 * Shows a swipeable pager of FingerTask items for one pet, with a bottom button whose label and
 * click action depend on whether the current item is unlocked, unlocked by video or priced. The
 * pet, items, start position and strategy type all come from intent extras. The PreviewStrategy
 * picked by "type" styles the button, applies an item and reacts to purchases. requestToUnlock
 * calls buyPhoto off the main thread, then replaceItem swaps in an unlocked copy and records its
 * index in PhotoPreviewAdapter.unlockedPositions, which the adapter setup replays.
 * updateActionStatus redraws the button after page changes, user data changes, applies and
 * purchases.
 */
package com.renretro.dorneren.page.preview

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemProperties
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.base.compact.ad.AdPosition
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pet.ActivityPhotoPreviewBinding
import pet.AdManager
import pet.ApiProvider
import app.reward.FingerTask
import pet.IconStrategy
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity.Navigator
import pet.PermissionCallback
import pet.PermissionRequester
import pet.PetInfo
import app.dorneren.async.PetManager
import pet.PhotoPreviewAdapter
import pet.PhotoPreviewViewModel
import pet.PhotoStrategy
import pet.PreviewStrategy
import app.dorneren.async.ServiceLocator
import pet.WallpaperStrategy
import pet.sm
import java.util.ArrayList
import java.util.LinkedHashMap

class PhotoPreviewActivity : AppCompatActivity() {

    companion object {

        /**
         * Takes a View visibility constant pushed by viewModel.loadingVisibility, and needs
         * onCreate to have assigned mViewBinding first.
         */
        fun setLoadingVisibility(activity: PhotoPreviewActivity, value: Int) {
            activity.mViewBinding.loading.visibility = value
        }

        /**
         * Builds a new list instead of editing the old one, swapping every entry whose id matches
         * task for task.unlocked(). For example, ids [a, b, c] with task b give
         * unlockedPositions[1] = true, the list [a, b', c] and notifyItemChanged(1). If several
         * entries match, only the last index is notified. If none match, nothing is notified, but
         * the button is still refreshed.
         */
        private fun replaceItem(activity: PhotoPreviewActivity, task: FingerTask) {
            val adapter = activity.adapter
            val list = ArrayList<FingerTask>(adapter.dataList.size)
            var focusIndex = -1
            var index = 0
            for (it in adapter.dataList) {
                var task1 = it
                if (task1.getId() == task.getId()) {
                    PhotoPreviewAdapter.unlockedPositions[index] = true
                    task1 = task.unlocked()
                    focusIndex = index
                }
                list.add(task1)
                index++
            }
            // The new list is assigned before the notify so that the rebind reads the unlocked
            // copy.
            adapter.dataList = list
            if (focusIndex != -1) {
                adapter.notifyItemChanged(focusIndex)
            }
            activity.updateActionStatus()
        }
    }

    lateinit var mViewBinding: ActivityPhotoPreviewBinding
    /**
     * Index of the page on screen. Only the page callback sets it, and both the button click and
     * updateActionStatus read the item at this index.
     */
    var currentPosition = 0
    /**
     * Resolved when the activity is constructed. Supplies isOwned and the userData that onCreate
     * observes.
     */
    private val unlockManager = ServiceLocator.services.get(PetManager::class.java)

    /**
     * A missing extra gives 2, which is PhotoStrategy. Any value outside 1 to 3 makes strategy
     * throw IllegalArgumentException on first access, which happens in onCreate.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 2) }
    private val strategy: PreviewStrategy by lazy {
        when (type) {
            1 -> WallpaperStrategy
            2 -> PhotoStrategy
            3 -> IconStrategy
            else -> throw IllegalArgumentException()
        }
    }
    /**
     * The "pet" extra is required. Without it, the first read of petId fails on the non-null
     * assertion.
     */
    private val pet: PetInfo by lazy { intent.getParcelableExtra<PetInfo>("pet")!! }
    private val viewModel: PhotoPreviewViewModel by viewModels()
    private val petId: String get() = pet.getId()
    /**
     * The title gets position + 1 and the item count as arguments, so the first of five pages
     * passes 1 and 5.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            mViewBinding.titleBarTitle.text = getString(
                R.string.text_n_to_m,
                position + 1,
                adapter.itemCount
            )
            updateActionStatus()
        }
    }
    /**
     * Built lazily on first access from onCreate, and a missing "items" extra gives an empty list.
     * It then replays each true entry of unlockedPositions by replacing the item at that index
     * with its unlocked copy. For example, {2=true} with four items unlocks index 2 and notifies
     * it, while a key past the end changes nothing and sends no notify.
     */
    private val adapter by lazy {
        val items = intent.getParcelableArrayListExtra<FingerTask>("items") ?: emptyList()
        // Preload the reward ad when an item still has to be unlocked by video
        items.firstOrNull { it.isVideoUnlock() && !it.isUnlocked() }?.let {
            val adSid = AdPosition.WALLPAPER_AVATAR
            // The load is skipped when an ad for this slot is already ready, so no second request
            // is made.
            if (!AdManager.isReady(adSid.getSid(), "pre_unlock_wallpaper")) {
                AdManager.create(this, adSid.getSid(), "pre_unlock_wallpaper").load()
            }
        }
        PhotoPreviewAdapter(petId, strategy, items).apply {
            (PhotoPreviewAdapter.unlockedPositions as LinkedHashMap<*, *>).entries.forEach {
                val key = it.key as Int
                if (it.value as Boolean) {
                    var changedIndex = -1
                    dataList = dataList.mapIndexed { index, task ->
                        if (index == key) {
                            changedIndex = index
                            task.unlocked()
                        } else {
                            task
                        }
                    }
                    if (changedIndex != -1) {
                        notifyItemChanged(changedIndex)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 28 the window may draw into the display cutout. Together with the edge-to-edge
        // call below, this is why the insets listener pads the controls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window = window
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.color_33303233))
        // Inflated with no parent. The root must be a FrameLayout because it is cast below.
        val inflate = layoutInflater.inflate(R.layout.activity_photo_preview, null, false)

        // Looks up a required child view and fails the same way as generated view binding code
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(inflate, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(inflate.resources.getResourceName(id))
                )

        val btnBottom = requireChild<AppCompatTextView>(R.id.btn_bottom)
        val loading = requireChild<FrameLayout>(R.id.loading)
        val titleBar = requireChild<FrameLayout>(R.id.title_bar)
        val titleBarBack = requireChild<ImageView>(R.id.title_bar_back)
        val titleBarTitle = requireChild<TextView>(R.id.title_bar_title)
        val viewpager = requireChild<ViewPager2>(R.id.viewpager)
        val contentView = inflate as FrameLayout
        mViewBinding = ActivityPhotoPreviewBinding(
            contentView,
            btnBottom,
            loading,
            titleBar,
            titleBarBack,
            titleBarTitle,
            viewpager
        )
        setContentView(contentView)
        // This is the first read of strategy, so an invalid type fails here, before the adapter is
        // created.
        mViewBinding.btnBottom.setBackgroundResource(strategy.getButtonBackground())
        mViewBinding.titleBarBack.setOnClickListener { finish() }
        // The callback is registered before setCurrentItem so that the jump to the "position"
        // extra (default 0) reaches it.
        mViewBinding.viewpager.run {
            adapter = this@PhotoPreviewActivity.adapter
            registerOnPageChangeCallback(pageChangeCallback)
            setCurrentItem(intent.getIntExtra("position", 0), false)
        }
        // An unlocked item is applied at once. A video-unlock item goes to requestToUnlock without
        // the strategy purchase hook. Any other item is passed to handlePhotoAction as a
        // user-initiated save.
        mViewBinding.btnBottom.setOnClickListener {
            val task = adapter.getItem(currentPosition)
            if (task.isUnlocked()) {
                Navigator.showToast(this@PhotoPreviewActivity, R.string.set_wallpaper)
                strategy.applyItem(
                    this@PhotoPreviewActivity,
                    petId,
                    task
                ) { updateActionStatus() }
            } else if (task.isVideoUnlock()) {
                requestToUnlock(task, false)
            } else {
                handlePhotoAction(task, true)
            }
        }
        viewModel.loadingVisibility.observe(this, {
            setLoadingVisibility(this, it)
        })
        unlockManager.userData.observe(this, {
            updateActionStatus()
        })
        // Pushes the back button below the status bar and pads the bottom button by the navigation
        // bar plus title_bar_height. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(this.mViewBinding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            this.mViewBinding.titleBarBack.setPaddingRelative(0, systemBars.top, 0, 0)
            this.mViewBinding.btnBottom.setPaddingRelative(
                0,
                0,
                0,
                systemBars.bottom + resources.getDimensionPixelSize(R.dimen.title_bar_height)
            )
            insets
        }
        // The result bundle is ignored. The only effect is preloading the reward ad if none is
        // ready.
        supportFragmentManager.setFragmentResultListener("key_buy_skin", this) { requestKey, result ->
            val adSid = AdPosition.WALLPAPER_AVATAR
            if (!AdManager.isReady(adSid.getSid(), "pre_unlock_wallpaper")) {
                AdManager.create(this, adSid.getSid(), "pre_unlock_wallpaper").load()
            }
        }
        supportFragmentManager.setFragmentResultListener("insufficient2task_confirmed", this) { requestKey, result ->
            strategy.openTasks(this, pet)
        }
        // The bundle must carry a FingerTask under "key_image". useStrategy is true, so a success
        // calls onPurchased.
        supportFragmentManager.setFragmentResultListener("key_buy_photo", this) { requestKey, result ->
            requestToUnlock(result.getParcelable<FingerTask>("key_image")!!, true)
        }
    }

    /**
     * RESULT_OK with refresh_images is set before the request, so the caller is told to refresh
     * even if the purchase fails. The purchase call and the PetManager refresh both run inside
     * withContext(sm.b).
     */
    fun requestToUnlock(task: FingerTask, useStrategy: Boolean) {
        val data = Intent()
        data.putExtra("refresh_images", true)
        setResult(Activity.RESULT_OK, data)
        lifecycleScope.launch {
            try {
                val userPurchase = withContext(sm.b) {
                    val result = ApiProvider.instance.get()
                        .buyPhoto(petId, task.getId())
                    ServiceLocator.services.get(PetManager::class.java).refresh()
                    result
                }
                // Code 9018 is handled like a successful purchase
                if (userPurchase.isSuccess() || userPurchase.getCode() == 9018) {
                    if (useStrategy) {
                        strategy.onPurchased(this@PhotoPreviewActivity, task)
                    } else if (userPurchase.isSuccess()) {
                        strategy.onUnlocked(this@PhotoPreviewActivity, task)
                    }
                    Navigator.showToast(this@PhotoPreviewActivity, R.string.success_buy_prop)
                    handlePhotoAction(task, false)
                    replaceItem(this@PhotoPreviewActivity, task)
                } else {
                    Navigator.showToast(this@PhotoPreviewActivity, R.string.error_buy_prop)
                }
            } catch (e: Exception) {
                // Cancellation from the lifecycle scope also lands here. Then isActive is false
                // and no toast is shown after the activity is gone.
                if (isActive) {
                    Navigator.showToast(this@PhotoPreviewActivity, R.string.error_buy_prop)
                }
            }
        }
    }

    /**
     * For IconStrategy, the item is applied only on a user-initiated save, but the refresh result
     * is set on both paths. Other strategies always apply the item, even after a purchase. On API
     * 23 to 28 they first ask for WRITE_EXTERNAL_STORAGE and apply only if it is granted, showing
     * a toast if it is denied.
     */
    @MainThread
    private fun handlePhotoAction(task: FingerTask, saveFromUser: Boolean) {
        if (strategy is IconStrategy) {
            if (saveFromUser) {
                strategy.applyItem(this, petId, task) { updateActionStatus() }
            }
            val data = Intent()
            data.putExtra("refresh_images", true)
            setResult(Activity.RESULT_OK, data)
        } else {
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.P) {
                val requester = PermissionRequester(this)
                requester.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                requester.request(object : PermissionCallback {
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        Navigator.showToast(
                            this@PhotoPreviewActivity,
                            R.string.error_please_open_write_permission
                        )
                    }

                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        strategy.applyItem(
                            this@PhotoPreviewActivity,
                            petId,
                            task
                        ) {
                            updateActionStatus()
                        }
                    }

                })
            } else {
                strategy.applyItem(
                    this,
                    petId,
                    task
                ) { updateActionStatus() }
            }
        }
    }

    /**
     * Reads the item at currentPosition and passes the owned flag and the VIP flag; VIP counts as
     * false while userData has no value. The lambda builds a locked label. A video item gets a
     * play icon that replaces the "PLAY" placeholder, followed by watch_video_unlock. Otherwise
     * the label is the price, then a currency icon over "YUANQI", then unlock, so a price of 30
     * reads "30", icon, unlock text.
     */
    private fun updateActionStatus() {
        val task = adapter.getItem(currentPosition)
        strategy.updateButton(
            petId,
            mViewBinding.btnBottom,
            adapter.getItem(currentPosition),
            unlockManager.isOwned(petId),
            unlockManager.userData.value?.isVip() == true,
        ) {
            if (task.isVideoUnlock()) {
                mViewBinding.btnBottom.text =
                    SpannableStringBuilder()
                        .append(
                            "PLAY",
                            ImageSpan(baseContext, R.drawable.ic_play_video_pr6),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        .append(getText(R.string.watch_video_unlock))
            } else {
                val yuanQi = task.getPrice()
                mViewBinding.btnBottom.text =
                    SpannableStringBuilder()
                        .append(yuanQi.toString())
                        .append("YUANQI", ImageSpan(baseContext, R.drawable.ic_yuanqi_24_ph6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        .append(getText(R.string.unlock))
            }
        }
    }

    /**
     * For request 1001, a non-empty ro.miui.ui.version.name returns without a toast. Otherwise the
     * success toast shows only when resultCode is -1, which is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            val miuiVersionName = SystemProperties.get("ro.miui.ui.version.name")
            if (miuiVersionName.isNotEmpty()) {
                return
            }
            if (resultCode == -1) {
                Navigator.showToast(this, R.string.setting_wallpaper_success)
            }
        }
    }

}
