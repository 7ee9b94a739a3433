/*
 * Shows a first-purchase banner and up to six coin packages, lets the user pick one, and starts a
 * payment for the chosen package. A purchase request runs on the IO dispatcher while the loading
 * overlay is shown. The result arrives later as a StateWrapper over EventBus, which hides the
 * overlay and logs an analytics event. The binding, optionViews and EventBus registration are all
 * set up in onViewCreated, so any method that touches binding needs it to have run first.
 */
package app.reward

import app.dorneren.async.FragmentYuanqiRechargeBinding
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.OptionItemBinding
import app.dorneren.async.RechargeItem

import app.reward.ServiceLocator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class RechargeFragment : Fragment(R.layout.fragment_yuanqi_recharge) {

    private lateinit var binding: FragmentYuanqiRechargeBinding
    /**
     * Resolved once when the fragment is constructed; its state decides whether the first-purchase
     * banner is shown.
     */
    private val viewModel = ServiceLocator.get<LoginInfoViewModel>()
    /**
     * Fixed first-purchase package behind the banner; its price 5.0 is what formatPrice always
     * prints.
     */
    private val firstItem = RechargeItem(
        "item_first", 5.0, 15000, 0
    )
    /**
     * -1 means nothing is selected; the recharge button ignores any index outside currentOptions.
     */
    private var selectedIndex = -1
    /**
     * Six packages to match the six option views; the entry with preselected 1 starts out
     * selected.
     */
    private val options = listOf(
        RechargeOption("1500", "1.00", "item1", 1),
        RechargeOption("8000", "5.00", "item2", 0),
        RechargeOption("15000", "9.00", "item3", 0),
        RechargeOption("25000", "15.00", "item4", 0),
        RechargeOption("32000", "19.00", "item5", 0),
        RechargeOption("50000", "29.00", "item6", 0)
    )
    /**
     * Holds the list last passed to setOptions; clicks and the recharge button index into this
     * list, not into options.
     */
    private var currentOptions = emptyList<RechargeOption>()
    /**
     * Read on first use in onPaymentEvent; the hosting activity's intent must carry a non-null
     * "from" extra or this throws.
     */
    private val from by lazy {
        requireActivity().intent.getStringExtra("from")!!
    }
    private lateinit var optionViews: List<OptionItemBinding>

    /**
     * The banner appears only when an item is given and the login state is either absent or not
     * yet recharged. When it is hidden, its texts and click listener keep their earlier values.
     */
    private fun bindFirstItem(item: RechargeItem?) {
        val show =
            item != null && viewModel.state.value.let { it == null || !it.isRecharged }
        binding.banner.isVisible = show
        if (show) {
            binding.number.text = item!!.count.toString()
            binding.money.text = formatPrice(item.price.toString())
            binding.banner.setOnClickListener {
                recharge(item.itemId, item.type, true)
            }
        }
    }

    /**
     * Builds the text from firstItem.price, not from p; p only sets the span length. In a zh
     * locale the span starts at the index of the %1$.2f placeholder in the raw string and covers
     * p.length + 1 characters, so "5.0" gives a four-character span, matching the formatted
     * "5.00". If the placeholder is absent, the text is returned unstyled.
     */
    @SuppressLint("StringFormatMatches")
    private fun formatPrice(p: String): SpannableString {
        // 仅为中文环境调整文字样式
        var head = getString(R.string.only_money, firstItem.price)
        val spannableHead = SpannableString(head)
        if ("zh".equals(Locale.getDefault().language, ignoreCase = true)) {
            val text = getString(R.string.only_money)
            val s = text.indexOf("%1\$.2f", ignoreCase = false, startIndex = 0)
            if (s >= 0) {
                val spannable = AbsoluteSizeSpan(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 16f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                spannableHead.setSpan(
                    spannable, s, s + p.length + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return spannableHead
    }

    /**
     * Runs in lifecycleScope, so it is cancelled when the fragment is destroyed. After a
     * successful prepay the overlay stays up and RechargeReporter receives the result, and
     * onPaymentEvent hides the overlay later. Any other outcome shows a network toast and hides
     * the overlay.
     */
    fun recharge(packageId: String, type: Int, group: Boolean) {
        lifecycleScope.launch {
            try {
                setLoading(true)
                val res = withContext(Dispatchers.IO) {
                    ApiHolder.payApi().prepayWechat(packageId)
                }
                if (res.isSuccess) {
                    RechargeReporter.report(
                        App.getInstance(),
                        RechargeEvent(res.result, "recharge", type, group)
                    )
                } else {
                    App.getInstance().toast(R.string.error_network_1)
                    setLoading(false)
                }
            } catch (_: Exception) {
                // A cancelled scope also lands here through CancellationException; isActive is
                // then false, so no toast is shown and the view is not touched.
                if (isActive) {
                    App.getInstance().toast(R.string.error_network_1)
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Resets the selection, then fills the option views in order and hides every view beyond
     * opts.size. If several options have preselected 1, the last one wins.
     */
    private fun setOptions(opts: List<RechargeOption>) {
        currentOptions = opts
        selectedIndex = -1
        optionViews.forEachIndexed { index, item ->
            if (index >= opts.size) {
                item.root.isVisible = false
                return@forEachIndexed
            }
            item.root.isVisible = true
            val opt = opts[index]
            item.coins.text = opt.coins
            item.price.text = opt.price
            if (opt.preselected == 1) selectedIndex = index
            item.root.isSelected = index == selectedIndex
            // Clearing every view before marking this one keeps exactly one option selected.
            item.root.setOnClickListener {
                selectedIndex = index
                optionViews.forEach { it.root.isSelected = false }
                item.root.isSelected = true
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    /**
     * Delivered on the main thread, and only while the view lifecycle is started, because
     * registration happens in onStart and ends in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentEvent(event: StateWrapper) {
        setLoading(false)
        val state = event.state
        // On success with a null item, only the overlay is hidden. Otherwise the event id depends
        // on isFirst and the source comes from the from extra.
        if (state.isSuccess) {
            state.item?.apply {
                val eventId = if (isFirst) {
                    "first_buy_ss"
                } else {
                    "buy_ct_ss"
                }
                MobclickAgent.onEvent(
                    App.getInstance(), eventId, mapOf(
                        "ct_source" to from
                    )
                )
                App.getInstance().toast(id, true)
            }
        } else {
            MobclickAgent.onEvent(
                App.getInstance(), "buy_ct_fl", mapOf(
                    "reason" to state.error.errCode.toString()
                )
            )
            App.getInstance().toast(R.string.recharge_fail)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = requireView()

        // Looks up a child view, failing with the view's resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // The argument order must match the FragmentYuanqiRechargeBinding constructor; a missing
        // view fails here with its resource name.
        binding = FragmentYuanqiRechargeBinding(
            root as ConstraintLayout,
            requireChild<ConstraintLayout>(R.id.banner),
            requireChild<View>(R.id.left_tips),
            requireChild<FrameLayout>(R.id.loading),
            requireChild<TextView>(R.id.money),
            requireChild<TextView>(R.id.number),
            OptionItemBinding.bind(requireChild(R.id.option1)),
            OptionItemBinding.bind(requireChild(R.id.option2)),
            OptionItemBinding.bind(requireChild(R.id.option3)),
            OptionItemBinding.bind(requireChild(R.id.option4)),
            OptionItemBinding.bind(requireChild(R.id.option5)),
            OptionItemBinding.bind(requireChild(R.id.option6)),
            requireChild<Flow>(R.id.options),
            requireChild<TextView>(R.id.recharge),
            requireChild<TextView>(R.id.recharge_title),
            requireChild<TextView>(R.id.tips),
            requireChild<TextView>(R.id.wx_pay),
            requireChild<ImageView>(R.id.yuanqi_icon)
        )
        // The banner texts are set once here; bindFirstItem later repeats them and also decides
        // visibility.
        binding.number.text = firstItem.count.toString()
        binding.money.text = formatPrice(firstItem.price.toString())
        binding.banner.setOnClickListener {
            recharge(firstItem.itemId, firstItem.type, true)
        }
        optionViews = listOf(
            binding.option1,
            binding.option2,
            binding.option3,
            binding.option4,
            binding.option5,
            binding.option6
        )
        // Options are applied now and again after the Flow lays out. The second call resets
        // selectedIndex to the preselected option and drops any selection made in between.
        binding.options.post {
            setOptions(options)
        }
        setOptions(options)
        binding.recharge.setOnClickListener {
            // Guards the initial -1 and any index left over from a longer list.
            if (selectedIndex in currentOptions.indices) {
                recharge(currentOptions[selectedIndex].id, 0, false)
            }
        }
        // Re-evaluates banner visibility whenever the login state changes; the launch below runs
        // it once more without waiting for an emission.
        viewModel.state.observe(viewLifecycleOwner) {
            bindFirstItem(firstItem)
        }
        lifecycleScope.launch {
            bindFirstItem(firstItem)
        }
        // Tied to viewLifecycleOwner, so registration follows the view's start and stop rather
        // than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                EventBus.getDefault().register(this@RechargeFragment)
            }

            override fun onStop(owner: LifecycleOwner) {
                EventBus.getDefault().unregister(this@RechargeFragment)
            }

        })
    }
}
