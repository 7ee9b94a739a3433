/*
 * Shows the pets market as a three-column grid under a custom title bar drawn behind a transparent
 * status bar. onCreate builds the view binding by hand and then runs initTitle, initRecyclerView
 * and initViewModel in that order; each of the three reads mViewBinding, so the binding must exist
 * first. The market data is requested through ApiClient on an IO thread. Its success or error is
 * passed to actions built around the view model, and a MarketObserver bound to this activity
 * observes the view model's liveData. Item clicks from the adapter go to a MarketItemListener,
 * which is also bound to this activity.
 */
package com.renretro.dorneren.page.activity.pets_market

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.pets.data.remote.ApiClient
import app.pets.main.adapter.PetsMarketAdapter
import app.pets.main.databinding.ActivityPetsMarketBinding
import app.reward.TitleBarBinding
import app.reward.GridSpacingDecoration as GridSpacingItemDecoration
import app.pets.main.page.activity.market.BackClickListener
import app.pets.main.page.activity.market.LoadErrorAction
import app.pets.main.page.activity.market.LoadSuccessAction
import app.pets.main.page.activity.market.MarketItemListener
import app.pets.main.page.activity.market.MarketObserver
import app.pets.main.page.activity.market.PetsMarketViewModel
import com.renretro.beautify.collection.pets.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PetsMarketActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Starts the activity with no extras, so the screen takes no input from the intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, PetsMarketActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var mViewModel: PetsMarketViewModel
    private lateinit var mViewBinding: ActivityPetsMarketBinding
    private lateinit var marketAdapter: PetsMarketAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches lay the content out behind the status bar. From API 23 (M) up, the
        // light-status-bar flag is added as well, so the system draws dark status icons over light
        // content.
        window.decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }

        // The transparent colour lets the title bar's own status-bar spacer show through.
        window.statusBarColor = Color.TRANSPARENT

        // The layout is inflated with no parent, so its root is used as it is. A missing recycler
        // or title bar throws an exception that names the resource, and a root that is not a
        // LinearLayout fails on the cast below.
        mViewBinding = layoutInflater.inflate(R.layout.activity_pets_market,null,false).let {
            val recyclerPetsMarket = it.findViewById<RecyclerView>(R.id.recycler_pets_market)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.recycler_pets_market))
            val titleBar = it.findViewById<View>(R.id.title_bar)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.title_bar))
            ActivityPetsMarketBinding(
                it as LinearLayout,
                recyclerPetsMarket,
                TitleBarBinding.bind(titleBar)
            )
        }

        setContentView(mViewBinding.rootView)

        initTitle()
        initRecyclerView()
        initViewModel()
    }

    private fun initTitle() {
        mViewBinding.titleBar.run {
            title.setText(R.string.title_pets_market)

            statusBar.run {
                val layoutParams = this.layoutParams

                // The layout is drawn fullscreen, so the spacer view is sized to the platform's
                // status bar height to keep the title content below the system icons.
                val statusHeightId = this@PetsMarketActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusHeight = this@PetsMarketActivity.resources.getDimensionPixelSize(statusHeightId)
                layoutParams.height = statusHeight
                this.layoutParams = layoutParams
            }

            back.setOnClickListener(
                BackClickListener(
                    this@PetsMarketActivity
                )
            )
        }
    }


    private fun initRecyclerView() {

        mViewBinding.recyclerPetsMarket.run {
            marketAdapter = PetsMarketAdapter().also {
                it.listener = MarketItemListener(this@PetsMarketActivity)
            }

            adapter = marketAdapter

            //条目更新动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The cast above relies on the animator being a SimpleItemAnimator subclass; with
            // change animations off, in-place updates rebind without a cross-fade. The 10dp gap is
            // converted with the system display metrics and rounded by adding 0.5 before
            // truncating. For example, density 2.75 gives 27.5 + 0.5 = 28 px, and the decoration's
            // 3 columns match this span count.
            layoutManager = GridLayoutManager(context, 3)

            // 10dp spacing between grid items
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics) + 0.5f).toInt(),
                    false,
                    0
                )
            )
        }
    }

    private fun initViewModel(){
        // The view model is constructed directly rather than obtained from a provider, so each
        // onCreate makes a new instance.
        mViewModel = PetsMarketViewModel()
        // The observer is registered before the request starts, and lifecycle-bound observe
        // delivers values only while this activity is at least started.
        mViewModel.liveData.observe(this@PetsMarketActivity, MarketObserver(this@PetsMarketActivity))
        // subscribeOn puts the request on the IO scheduler wherever it appears in the chain, and
        // observeOn delivers both callbacks on the main thread.
        ApiClient.instance.getService().getPetsMarketData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                LoadSuccessAction(mViewModel),
                LoadErrorAction(mViewModel)
            )
    }

}
