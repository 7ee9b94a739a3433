package com.elvivik.calendarview.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.reward.CalendarFragment2

/**
 * Pages of a CalendarView, one month fragment each. mode is the cell style every month grid
 * draws with (CalendarAdapter.viewType); changing it restyles the pages already built.
 */
class CalendarPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<CalendarFragment2>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    var mode = 0
        set(value) {
            field = value
            fragments.forEach {
                it.startOffset = value
                it.adapter?.viewType = value
                it.adapter?.notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position].also { it.startOffset = mode }
}
