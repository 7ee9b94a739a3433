/*
 * Shows one book's details (name, icon, update frequency, languages, price and description) with
 * an action button to get, buy or use it. onCreate builds the binding, reads the book from the
 * intent, and for any id but "d_b" asks the view model to fetch it; the fetched book replaces
 * bookInfo and bindViews fills the views, ending in updateActionButton. The buy button goes to
 * viewModel.onActionClick, and observers of use, buy, pending and account state toggle a loading
 * dialog, show toasts and refresh the button. onResume logs an analytics event and onDestroy
 * detaches and destroys the reward ad manager.
 */
package com.renretro.dorneren.page.main.book.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.recharge.activity.RechargeActivity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import app.dorneren.async.ActivityBookDetailBinding
import app.dorneren.async.AppUtils
import app.dorneren.async.BookDetailViewModel
import app.dorneren.async.BookInfo
import app.dorneren.async.RewardAdManager
import app.dorneren.async.LoadingDialog
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.MultiCallback
import app.dorneren.async.MultiCallbackListener
import app.dorneren.async.ServiceLocator2
import androidx.viewbinding.ViewBindings
class BookDetailActivity: AppCompatActivity() {
    lateinit var binding: ActivityBookDetailBinding
    @JvmField
    var bookInfo: BookInfo? = null

    /**
     * Resolved once, when the activity object is created, and shared by the button logic and the
     * account state observer.
     */
    private val accountManager = ServiceLocator2.instance.get(LoginInfoViewModel::class.java)

    val viewModel: BookDetailViewModel by viewModels()

    /**
     * Read once at construction; later membership changes do not update it.
     */
    var wasMember = accountManager.isVip()

    /**
     * Lazy, so the dialog is only built the first time a loading state arrives.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    // Loading shown while an unlock video loads.
    val petHelper by lazy { app.reward.AdLoadingState(this) }

    private fun bindViews(){

        binding.titleBarTitle.text = bookInfo?.name
        // Sizes the spacer to the system status bar height, because onCreate lets the layout draw
        // behind a transparent status bar.
        val statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        binding.spaceStatusbar.layoutParams = binding.spaceStatusbar.layoutParams.apply {
            height = statusBarHeight
        }

        binding.titleBarBack.setOnClickListener {
            finish()
        }

        binding.ad.setOnClickListener {
            startActivity(Intent(this, RechargeActivity::class.java).putExtra("from", "video").putExtra("goVip", true))
        }
        Glide.with(this).load(bookInfo?.icon).into(binding.icon)
        binding.name.text = bookInfo?.name
        // Only a frequency without a day, week or month marker shows the page count
        binding.frequency.text = if(bookInfo?.updateFreq?.indexOf("d") != -1 || bookInfo?.updateFreq?.indexOf("w") != -1 || bookInfo?.updateFreq?.indexOf("m") != -1) {
            getString(R.string.day_update)
        } else {
            String.format(getString(R.string.total_page), bookInfo?.pageSize)
        }

        // Keys are language codes matched against AppUtils.currentLanguageCode(); only codes
        // listed here get the current language named next to English.
        val map = mapOf(
            "zh-cn" to getApplication().getString(R.string.simplified_chinese),
            "es" to getApplication().getString(R.string.spanish),
            "vn" to getApplication().getString(R.string.vietnamese),
            "in" to getApplication().getString(R.string.indonesian),
            "th" to getApplication().getString(R.string.thai),
            "ar" to getApplication().getString(R.string.arabic),
            "pt" to getApplication().getString(R.string.portuguese),
            "fr" to getApplication().getString(R.string.french),
            "de" to getApplication().getString(R.string.german),
            "ru" to getApplication().getString(R.string.russian)
        )

        // English is always listed first, so the counts below subtract it from the total.
        val lanTxt = StringBuffer(getString(R.string.language))
        lanTxt.append(getString(R.string.english))
        val languages = bookInfo?.languages
        if (languages != null) {
            val length = languages.size
            // With the app language in the map and 5 languages, this gives English, the current
            // language and an other count of 5 - 2 = 3; with the app language not in the map and 3
            // languages, the count is 3 - 1 = 2. Null languages leave only English.
            if(map.containsKey(AppUtils.currentLanguageCode())) {

                if(length > 2) {
                    lanTxt.append(getString(R.string.comma))
                    lanTxt.append(map[AppUtils.currentLanguageCode()])
                    lanTxt.append(String.format(getString(R.string.other_lan), length - 2))
                } else if(bookInfo?.languages?.contains("en") != true) {
                    lanTxt.append(getString(R.string.comma))
                    lanTxt.append(map[getString(R.string.mi_current_language)])
                }
            } else if(length > 1) {
                lanTxt.append(String.format(getString(R.string.other_lan), length - 1))
            }
        }
        binding.lan.text = lanTxt.toString()


        // A priceType other than these three leaves the amount view as the layout defines it.
        when (bookInfo?.priceType) {
            "member" ->  binding.amount.setText( R.string.vip_free )
            "free" -> binding.amount.setText( R.string.free )
            "purchase" -> {
                binding.amount.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
                binding.amount.text = bookInfo?.price.toString()
                // 20 dp converted to pixels plus 0.5; at density 2.0 this is 40.5 px, passed as a
                // float. The density comes from the default display, or from resources if that
                // lookup throws.
                binding.amount.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (20 * (try {
                        val dm = DisplayMetrics()
                        @Suppress("DEPRECATION") val wm = getSystemService("window") as WindowManager
                        @Suppress("DEPRECATION") wm.defaultDisplay.getMetrics(dm)
                        dm.density
                    } catch (e: Exception) {
                        resources.displayMetrics.density
                    }) + 0.5f))
                binding.amount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_yuanqi_20, 0, 0, 0)
            }
        }

        binding.talk.text = bookInfo?.description
        updateActionButton()
    }


    /**
     * Derives the button, crown, owned badge and ad entry purely from the current bookInfo and
     * membership; it is called from bindViews and again after use, buy, pending and account state
     * changes.
     */
    fun updateActionButton() {

        // INVISIBLE rather than GONE keeps the button's space in the layout; returning here leaves
        // every other view untouched.
        if(bookInfo?.id == "d_b") {
            binding.buy.visibility = View.INVISIBLE
            return
        }

        // For an owned book, using == 1 shows "using", anything else shows "use now"; both hide
        // the ad entry and show the owned badge.
        if(bookInfo?.owned == 1) {
            if(bookInfo?.using == 1) {
                binding.buy.setBackgroundResource(R.drawable.bg_watch)
                binding.buy.text = getString(R.string.using)
            } else {
                binding.buy.setBackgroundResource(R.drawable.bg_watch)
                binding.buy.text = getString(R.string.use_now)
            }
            if(bookInfo?.priceType == "member") {
                binding.crown.visibility = View.VISIBLE
            }
            binding.own.visibility = View.VISIBLE
            binding.ad.visibility = View.GONE

        } else {
            // A priceType outside these three leaves the button's text and background unchanged.
            when (bookInfo?.priceType) {
                "free" -> {
                    binding.buy.setBackgroundResource(R.drawable.bg_watch)
                    binding.buy.text = getString(R.string.get_now)
                }

                "member" -> {
                    binding.crown.visibility = View.VISIBLE
                    // The background and text for member books depend on membership at the time of
                    // this call. Non-members also get the ad entry, which opens the VIP page.
                    binding.buy.setBackgroundResource(if(!accountManager.isVip()) R.drawable.bg_video_vip else  R.drawable.bg_watch)
                    if(accountManager.isVip()) {
                        binding.buy.text = getString(R.string.use_now)
                        binding.ad.visibility = View.GONE
                    } else {
                        binding.buy.text = getString(R.string.to_be_vip_book)
                        binding.ad.visibility = View.VISIBLE
                    }

                }

                "purchase" -> {
                    binding.buy.setBackgroundResource(R.drawable.bg_video_vip)
                    binding.buy.text = getString(R.string.buy_now)
                }
            }


            binding.own.visibility = View.INVISIBLE
        }
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails where the caller uses it as T,
     * while a missing id throws with the resource name.
     */
    private fun <T : View> requireChild(root: View, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return ViewBindings.findChildViewById(root, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // The light status bar flag exists only from API 23, so older versions keep light
            // icons on the transparent bar.
            decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = Color.TRANSPARENT
        }
        // Inflate the layout and bind every child view, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_book_detail, null, false)
        // The arguments must follow the binding constructor's parameter order, as they are matched
        // by position, not by id.
        binding = ActivityBookDetailBinding(
            view as ConstraintLayout,
            requireChild<TextView>(view, R.id.ad),
            requireChild<TextView>(view, R.id.amount),
            requireChild<TextView>(view, R.id.buy),
            requireChild<ImageView>(view, R.id.crown),
            requireChild<ImageView>(view, R.id.dot),
            requireChild<TextView>(view, R.id.frequency),
            requireChild<ImageView>(view, com.applovin.sdk.R.id.icon),
            requireChild<TextView>(view, R.id.lan),
            requireChild<LinearLayout>(view, R.id.ll_bottom),
            requireChild<TextView>(view, R.id.name),
            requireChild<ImageView>(view, R.id.own),
            requireChild<ImageView>(view, R.id.pet),
            requireChild<TextView>(view, R.id.preview),
            requireChild<ConstraintLayout>(view, R.id.preview_content),
            requireChild<Space>(view, R.id.space_statusbar),
            requireChild<TextView>(view, R.id.talk),
            requireChild<AppCompatTextView>(view, R.id.tip),
            requireChild<LinearLayout>(view, com.applovin.sdk.R.id.title),
            requireChild<FrameLayout>(view, R.id.title_bar),
            requireChild<ImageView>(view, R.id.title_bar_back),
            requireChild<TextView>(view, R.id.title_bar_title)
        )
        setContentView(view)

        // Read after setContentView; for "d_b" the intent data is bound at once and the bottom bar
        // hidden, with no fetch.
        bookInfo = intent.getParcelableExtra("bookInfo")
        if(bookInfo?.id == "d_b") {
            bindViews()
            binding.llBottom.visibility = View.GONE
        } else {
            val model = viewModel
            // A missing id is sent to fetchBook as an empty string.
            val bookId = bookInfo?.id ?: ""
            // The empty handler swallows any exception thrown out of fetchBook, so a failed fetch
            // does not crash the activity.
            model.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                model.fetchBook(bookId)
            }
        }
        binding.buy.setOnClickListener {
            viewModel.onActionClick(this, bookInfo)
        }
        // The bottom bar is visible only while loading; Success replaces bookInfo with the fetched
        // detail before binding, so the intent data is only a placeholder until then.
        viewModel.bookDetailState.observe(this) {
            when (it) {
                is BookDetailState.Loading -> binding.llBottom.visibility = View.VISIBLE
                is BookDetailState.Success -> {
                    binding.llBottom.visibility = View.GONE
                    bookInfo = it.bookDetail
                    bindViews()
                }

                is BookDetailState.Failure -> binding.llBottom.visibility = View.GONE
                else -> {}
            }
        }

        // The buy confirmation: only BUTTON_POSITIVE (-1) buys the book.
        supportFragmentManager.setFragmentResultListener("key_buy_photo", this,MultiCallbackListener(this,19))

        // Tied to this activity's lifecycle, so results are delivered only while it is started and
        // the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "insufficient2task_confirmed", this, MultiCallback(this,20)
        )

        // Only a change to VIP refreshes the button, and only for member books; losing membership
        // does not refresh it here.
        accountManager.state.observe(this){
            if (accountManager.isVip()){
                if(bookInfo?.priceType == "member") {
                    updateActionButton()
                }
            }
        }

        // Success and Failure only close the dialog; any other state refreshes the button.
        viewModel.useState.observe(this) {
            when(it) {
                is UseState.Loading -> loadingDialog.show()
                is UseState.Success -> {
                    loadingDialog.dismiss()
                }
                is UseState.Failure -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    updateActionButton()
                }
            }
        }

        // Only a free book refreshes the button on success; a paid success shows the toast alone.
        viewModel.buyState.observe(this) {

            when(it) {
                is BuyState.Loading -> loadingDialog.show()
                is BuyState.Success -> {
                    loadingDialog.dismiss()
                    if(bookInfo?.priceType == "free") {
                        Toast.makeText(this, getString(R.string.use_success), Toast.LENGTH_SHORT).show()
                        updateActionButton()
                    } else {
                        Toast.makeText(this, getString(R.string.buy_success), Toast.LENGTH_SHORT).show()
                    }
                }
                is BuyState.Upgrade -> {
                    loadingDialog.dismiss()
                    // Uses the application context, so the toast does not depend on this activity.
                    Toast.makeText(App.getInstance(), getString(R.string.to_upgrade_tip), Toast.LENGTH_SHORT).show()
                }
                is BuyState.Failure -> {
                    loadingDialog.dismiss()
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        viewModel.pendingState.observe(this) {
            // Dismissed first so that every pending state closes the dialog, including ones with
            // no branch below.
            loadingDialog.dismiss()

            when(it) {
                is PendingState.Pending -> {
                    Toast.makeText(App.getInstance(), getString(R.string.payment_underway), Toast.LENGTH_SHORT).show()
                }
                is PendingState.Success -> {
                    Toast.makeText(App.getInstance(), getString(R.string.use_success), Toast.LENGTH_SHORT).show()
                    updateActionButton()
                }
                else -> {}
            }

        }
    }




    override fun onDestroy() {
        // Creates a manager if none exists, under a lock with a second check so two threads do not
        // both create one; the one found or created then has this activity's listener cleared and
        // is destroyed.
        if (RewardAdManager.instance == null) {
            synchronized(RewardAdManager::class.java) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = RewardAdManager()
                }
            }
        }
        val manager = RewardAdManager.instance
        if (manager != null) {
            // The listener is cleared before destroy, so the manager holds no listener of this
            // activity once it is destroyed.
            manager.listener = null
            manager.destroy()
        }
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        val downloadSource = bookInfo?.source ?: ""
        val pageType = bookInfo?.pageType ?: ""
        // For pageType "home" and source "banner" this gives "home_banner"; with both missing it
        // is "_".
        val prePage = pageType + "_" + downloadSource
        val map = hashMapOf("book_dl_sw" to prePage)
        try {
            HashMap<String, String>().putAll(map)
            // Any exception from the analytics call is caught and ignored, so logging cannot break
            // resuming.
            MobclickAgent.onEvent(App.getInstance(),"show", map)
        } catch (e: Throwable) {
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Stores the book under "bookInfo", the key onCreate reads with getParcelableExtra.
         */
        fun launch(activity: Activity, bookInfo: BookInfo) {
            val intent: Intent = Intent(activity, BookDetailActivity::class.java)
            intent.putExtra("bookInfo", bookInfo)
            activity.startActivity(intent)
        }

    }
}
