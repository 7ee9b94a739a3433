/*
 * Hosts a horizontally paged month calendar. A ViewPager2 inflated from the layout gets one
 * CalendarFragment2 per month: the 200 months before the current one, the current month and the
 * five after it. It opens on the current month. Each month fragment receives its year and 0-based
 * month through Bundle arguments, and its date taps go to whichever DateSelectListener is set when
 * the tap happens. The pager adapter uses the activity's fragment manager, or a host fragment's
 * child fragment manager when initPages is given one. Mode changes are pushed into that adapter,
 * and setCurrentPos moves the pager one page at a time.
 */
package com.elvivik.calendarview.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.reward.CalendarDay
import app.reward.CalendarFragment2
import app.reward.PageChangeCallback
import com.renretro.beautify.collection.pets.R
import java.util.Calendar
import kotlin.math.abs

class CalendarView : FrameLayout {
    lateinit var viewPager: ViewPager2
    val pageOffset = 200
    var onPageChangedCallBack:PageChangeListener? = null
        set(value) {
            field = value
            var month = Calendar.getInstance().get(Calendar.MONTH)
            var year = Calendar.getInstance().get(Calendar.YEAR)
            field?.onPageChanged(year,month + 1)
        }
    var onDateSelectCallBack:DateSelectListener? = null
    private val fragments = arrayListOf<CalendarFragment2>()
    /**
     * Index of the page shown; initPages sets it to the current month's page, which is 200 with
     * the default pageOffset.
     */
    internal var currentPos = 0
    /**
     * Shared by every CalendarView instance; each initPages call overwrites them with today's
     * date, with the month kept 0-based.
     */
    companion object{
        var currentYear = 0
        var currentMonth = 0
        var currentDay = 0
    }
    var mode = 0
        set(value) {
            field = value
            adapter?.mode = mode
            adapter?.notifyDataSetChanged()
        }

    var adapter:CalendarPagerAdapter? = null

    /**
     * Pages are built with no host fragment, so when the context is not a FragmentActivity the
     * adapter stays null until initPages is called again with a fragment.
     */
    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        inflate(context, R.layout.view_calendar, this)
        viewPager = ViewCompat.requireViewById(this, R.id.vpContainer)
        initPages(null)
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
    }


  fun initPages(fragment:Fragment?){
        // Clears old pages first, so a repeated call rebuilds the list instead of appending to it.
        fragments.clear()
        var month = Calendar.getInstance().get(Calendar.MONTH)
        var year = Calendar.getInstance().get(Calendar.YEAR)
        var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        currentYear = year
      currentMonth = month
     currentDay = day
        //往前 pageOffset 个月(循环前将月份、年份初始化为原始值)
        var monthBefore = month - pageOffset
        var yearBefore = year

        // Produces pageOffset past months in ascending order, ending with last month; yearBefore
        // itself never changes, and each page derives its year from its own offset.
        while (monthBefore < month){
          var tmpMonth = monthBefore
            var tmpYear = yearBefore
            // Adds 12 and drops a year until the month lies in 0..11. For example, in March (month
            // 2) the first page starts at -198, and seventeen passes give month 6 and the year
            // minus 17, which is July 200 months back.
            while(tmpMonth<0){
                tmpMonth = 12 - abs(tmpMonth)
                tmpYear -= 1
            }
            // The listener reads onDateSelectCallBack at tap time, so a callback assigned after
            // the pages exist still receives selections.
            val monthFragment =  CalendarFragment2(object: DateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    onDateSelectCallBack?.onDateSelected(year, month, day)
                }

                override fun onDateSelectedDetail(
                    year: Int,
                    month: Int,
                    day: Int,
                    bean: CalendarDay
                ) {
                    onDateSelectCallBack?.onDateSelectedDetail(year, month, day, bean)
                }
            })
            var b = Bundle()
            b.putInt("year",tmpYear)
            b.putInt("month",tmpMonth)
            monthFragment.arguments = b
            fragments.add(monthFragment)
            monthBefore += 1
        }

      //添加当前月份
      var monthNow = month
      var yearNow = year

      //添加后6 *
      while (monthNow <= month + 5){
        var tmpMonth = monthNow
        var tmpYear = yearNow
        // monthNow goes up to month + 5, at most 16, so one subtraction of 12 is enough; November
        // (10) + 3 = 13 becomes month 1 of the next year.
        if(tmpMonth>11){
          tmpMonth -= 12
          tmpYear += 1
        }
          val monthFragment =  CalendarFragment2(object: DateSelectListener {
              override fun onDateSelected(year: Int, month: Int, day: Int) {
                  onDateSelectCallBack?.onDateSelected(year, month, day)
              }

              override fun onDateSelectedDetail(
                  year: Int,
                  month: Int,
                  day: Int,
                  bean: CalendarDay
              ) {
                  onDateSelectCallBack?.onDateSelectedDetail(year, month, day, bean)
              }
          })
          var b = Bundle()
          b.putInt("year",tmpYear)
          b.putInt("month",tmpMonth)
          monthFragment.arguments = b
          fragments.add(monthFragment)
        monthNow += 1
        }
      // Six pages were appended from the current month on, so the current month sits at size - 6,
      // which is index pageOffset.
      currentPos = fragments.size - 6

        if(context is FragmentActivity){
          adapter = CalendarPagerAdapter(
            (context as FragmentActivity).supportFragmentManager,
            (context as FragmentActivity).lifecycle,
            fragments
          )
        }else{
          fragment?.let {
            adapter = CalendarPagerAdapter(
              it.childFragmentManager,
              it.lifecycle,
              fragments
            )
          }
        }
        viewPager.adapter = adapter
        // Jumps without animation, so the pager opens on the current month instead of scrolling
        // through 200 pages.
        viewPager.setCurrentItem(currentPos, false)
    }


    /**
     * Moves one page forward when isRight is true, otherwise back, and scrolls there with
     * ViewPager2's default smooth scroll.
     */
    fun setCurrentPos(isRight:Boolean){
      if(isRight){
        currentPos += 1
      }else{
        currentPos -= 1
      }
      viewPager.setCurrentItem(currentPos)
    }


    interface PageChangeListener{
        fun onPageChanged(year:Int,month:Int)
    }

    interface DateSelectListener{
        fun onDateSelected(year:Int,month: Int,day:Int)
        fun onDateSelectedDetail(year:Int,month: Int,day:Int,bean:CalendarDay)
    }

}
