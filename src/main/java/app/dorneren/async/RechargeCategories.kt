package app.dorneren.async

import androidx.annotation.StringRes
import com.renretro.beautify.collection.pets.R

/**
 * One page of the recharge screen: key goes to the page as "category_key", title labels its tab
 * (0 when the tab shows titleText instead).
 */
class RechargeCategory(@JvmField val key: String, @JvmField @StringRes val title: Int, @JvmField val titleText: String)

/**
 * Pages of the recharge screen, in tab order: Yuanqi stones first, then the VIP subscription.
 * The screen opens the VIP page for users who come to become VIP.
 */
object RechargeCategories {
    @JvmField
    val CATEGORIES = listOf(
        RechargeCategory("yuanqi", R.string.yuanqi_stone, ""),
        RechargeCategory("vip", 0, "VIP")
    )
}
