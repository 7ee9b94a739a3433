/*
 * Serves two unrelated click targets from one listener, and kind, fixed by whichever constructor
 * ran, picks the path. The constructors store their arguments in the untyped fields owner, first,
 * second and position, and onClick casts them back, so each kind works only with its own
 * constructor's types. The reward path logs a click, checks the network and ad availability, then
 * shows or loads an ad through the shared RewardAdManager. The book path logs the book and opens
 * its detail screen, or asks for a login.
 */
package app.dorneren.async

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity

class ClickHandler : View.OnClickListener {
    // 0: reward button of a RewardFragment, 1: book item of a BookListAdapter
    val kind: Int
    /**
     * For kind 0 this carries the reward amount, not a list index; for kind 1 it indexes
     * adapter.items.
     */
    val position: Int
    val owner: Any
    /**
     * Kind 0: first is the source string sent with the click event and second the reward, which
     * may be null. Kind 1: the view holder and its BookInfo.
     */
    val first: Any
    val second: Any?

    constructor(owner: BookListAdapter, position: Int, first: BookListAdapter.BookViewHolder, second: BookInfo) {
        kind = 1
        this.owner = owner
        this.position = position
        this.first = first
        this.second = second
    }
    /**
     * The argument order differs from the book constructor, with position last.
     */
    constructor(owner: RewardFragment, first: String, second: String?, position: Int) {
        kind = 0
        this.owner = owner
        this.first = first
        this.second = second
        this.position = position
    }
    override fun onClick(view: View) {
        // Any kind other than 0 takes the book branch.
        when (kind) {
            0 -> {
                val fragment = owner as RewardFragment
                val source = first as String
                val reward = second as String?
                var amount = position
                val context = fragment.requireContext()
                val pair = Pair("ea_sce", source)
                // The event is sent on every reward click, before the reward or the network is
                // checked.
                MobclickAgent.onEvent(context, "ck_now_wh", mapOf(pair))
                if (reward != null) {
                    if (fragment.rewardSource.isDoubleReward()) {
                        // For example, a position of 50 becomes an amount of 100 when the source
                        // grants double rewards.
                        amount *= 2
                    }
                    val networkContext = fragment.requireContext()
                    // Without network a toast is shown and the ad state and shared RewardAdManager are
                    // left untouched.
                    if (!FragmentBindingKt.isNetworkAvailable(networkContext)) {
                        val toastContext = fragment.requireContext()
                        FragmentBindingKt.showToast(toastContext, R.string.reward_ad_show_failed)
                    }
                    else {
                        val attribute = AdAttributeRegistry.INSTANCE.getAttribute(fragment.adCreator)
                        // A missing or unavailable attribute for the fragment's adCreator gives
                        // the same failure toast as having no network.
                        if (attribute != null && attribute.isAvailable()) {
                            fragment.getAdLoadingDialog().show()
                            // The second null check inside the lock means two clicks racing here
                            // still create only one RewardAdManager.
                            if (RewardAdManager.instance == null) {
                                synchronized(RewardAdManager::class.java) {
                                    if (RewardAdManager.instance == null) {
                                        RewardAdManager.instance = RewardAdManager()
                                    }
                                }
                            }
                            val manager = RewardAdManager.instance
                            if (manager != null) {
                                // Activity and listener are replaced on each click, so the shared
                                // manager reports to this click's fragment, amount and reward.
                                manager.activity = fragment.activity
                                manager.listener = RewardCallback(fragment,manager,amount,reward)
                                if (manager.isLoaded()) {
                                    fragment.getAdLoadingDialog().dismiss()
                                    manager.show("vitalityfactory")
                                }
                                else {
                                    // On this path the loading dialog stays open.
                                    manager.load()
                                }
                            }
                        }
                        else {
                            val toastContext = fragment.requireContext()
                            FragmentBindingKt.showToast(toastContext, R.string.reward_ad_show_failed)
                        }
                    }
                }
                return
            }
            else -> {
                val adapter = owner as BookListAdapter
                val index = position
                val holder = first as BookListAdapter.BookViewHolder
                val bookInfo = second as BookInfo
                val loginInfoViewModel = ServiceLocator2.instance.get(LoginInfoViewModel::class.java)
                if (loginInfoViewModel.isLoggedIn()) {
                    // Name and category come from adapter.items at the stored index, not from
                    // bookInfo.
                    val name = adapter.items[index].name
                    val category = adapter.items[index].category
                    val bundle = Bundle()
                    bundle.putString("category", category)
                    bundle.putString("name", name)
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        // Each value becomes text through a string template, so a null value
                        // becomes the text null.
                        map[key] = "${bundle.get(key)}"
                    }
                    // Any Throwable from logging is swallowed, so the detail screen still opens.
                    try { HashMap<String, String>().putAll(map) ; MobclickAgent.onEvent(App.getInstance(),"book_ck",map)
                    }
                    catch (e: Throwable) { }
                    val context = holder.itemView.context
                    // The item view's context must be an Activity here, and a MainActivity on the
                    // logged-out path, or the cast throws.
                    BookDetailActivity.launch(context as Activity, bookInfo)
                }
                else {
                    val context = holder.itemView.context
                    (context as MainActivity).showLoginDialog("book")
                }
                return
            }
        }
    }
}
