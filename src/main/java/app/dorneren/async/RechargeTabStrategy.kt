/*
 * Sets each tab's label from the category at the same position.
 */
package app.dorneren.async

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Labels the recharge screen's tabs from [RechargeCategories].
 */
object RechargeTabStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position must be below the size of CATEGORIES. Position 1 has title 0, so its tab shows
        // the literal text "VIP".
        val category = RechargeCategories.CATEGORIES[position]
        if (category.title != 0) {
            tab.setText(category.title)
        } else {
            tab.text = category.titleText
        }
    }
}
