/*
 * Bridges many Android and library listener interfaces to screen classes by casting `target` and
 * working directly on that object's view model, bindings or fields. Each override casts `target`
 * to one concrete class, and `onFragmentResult` picks that class by `type`. A dispatcher therefore
 * has to be registered only for the callback that matches its target, or the cast throws
 * ClassCastException when the event fires. The dispatcher keeps no state of its own, and all
 * effects land on the target.
 */
package app.reward

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Predicate
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.dorneren.async.MineFragment
import app.dorneren.async.NewTodoTaskDialog
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import com.base.compact.ad.view.AutoRefreshAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity
import com.renretro.dorneren.page.function.todo.TodosFragment
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Shared callback that forwards each event to [target]; [type] selects the handler in [onFragmentResult].
 */
class CallbackDispatcher(val target: Any, val type: Int) : Predicate<Any>, AutoRefreshAdView.VisibleChangeListener, RadarView.IndexChangedListener, OnTimeSelectListener, FragmentResultListener, ValueResolver, IPagerFab, OnApplyWindowInsetsListener, NestedScrollView.OnScrollChangeListener, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Hands the clip item to the target's own java.util.function.Predicate and returns its answer
     * unchanged; an argument that is not a ClipData.Item fails the cast.
     */
    override fun test(t: Any): Boolean {
        with(target as java.util.function.Predicate<ClipData.Item>) {
            return test(t as ClipData.Item)
        }
    }

    /**
     * Only shows the popup's ad view when the visibility callback fires and never hides it again.
     */
    override fun onVisibleChanged() {
        with(target as AdPopups.SingleAdPopup) {
            adView.visibility = View.VISIBLE
        }
    }

    override fun onIndexChanged(index: Int) {
        with(target as SelectDialog) {
            selectedIndex = index
        }
    }

    /**
     * Picks the day to highlight inside the chosen month: the view model's current day if the
     * picked year and month match its own, otherwise the first day. It then posts month, calendar
     * layout and weekday, and uses postValue so the call also works off the main thread.
     */
    override fun onTimeSelect(date: Date, view: View?) {
        with(target as MyHabitActivity) {
            val c = Calendar.getInstance()
            c.time = date
            // Calendar months are 0-based, so one is added to give 1..12.
            val month = c[Calendar.MONTH] + 1
            val year = c[Calendar.YEAR]
            viewModel.monthData.postValue(month)
            var offset = 0
            if (!(year != viewModel.year || month != viewModel.month)) {
                offset = viewModel.day - 1
            }
            val day = offset + 1
            // Builds a zero-padded MMdd string, so month 3 with day 12 becomes "0312". It is
            // prefixed with the year below and parsed back with the yyyyMMdd pattern.
            val ymd = if (month >= 10) {
                month.toString()
            } else {
                "0$month"
            } + if (day >= 10) {
                day.toString()
            } else {
                "0$day"
            }
            val sdf = "${year.toString(10)}$ymd"
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            val calendar = Calendar.getInstance()
            calendar.time = simpleDateFormat.parse(sdf)
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting one gives 0..6 with Sunday as 0.
            var week = calendar.get(Calendar.DAY_OF_WEEK) - 1
            if (week < 0) {
                week = 0
            }
            // Days in month come from the picked date, while the weekday and offset describe the
            // highlighted day computed above.
            viewModel.calendarData.postValue(CalendarInfo(year, month, Calendar.getInstance().also { it.time = date }.getActualMaximum(Calendar.DAY_OF_MONTH), week, offset))
            viewModel.weekdayData.postValue(week)
        }
    }

    /**
     * The request key `s` plays no part; only `type` chooses the branch, and each flag is read
     * from the result bundle.
     */
    override fun onFragmentResult(s: String, data: Bundle) {
        when (type) {
            4 -> {
                with(target as MainActivity) {
                    // Missing keys fall back to -2 for the button and an empty string for the
                    // source.
                    onNewbieGuideResult(data.getInt("button", -2), data.getString("from") ?: "")
                }
            }

            5 -> {
                with(target as DrinkActivity) {
                    with(data) {
                        // Bundle.getBoolean without a default returns false, so the labels are
                        // refreshed and the wave animated only when the flag was explicitly set.
                        if (getBoolean("do_act")) {
                            // Bundle has no getString taking a resource id, so these calls resolve
                            // to the activity's formatted resource lookup and not to the bundle.
                            viewBinding.info.text = getString(R.string.drink_total_set, drinkCount, AppPrefs.getDrinkGoal())
                            viewBinding.addSingle.text = getString(R.string.drink_dingle_set, AppPrefs.getDrinkCup())
                            animateWave()
                        }
                    }
                }
            }

            8 -> {
                with(target as EditMemorialDayActivity) {
                    with(data) {
                        if (getBoolean("do_function", false)) {
                            saveUpMemorial()
                        }
                    }
                }
            }

            9 -> {
                with(target as TodosFragment) {
                    with(data) {
                        if (getBoolean("do_function", false)) {
                            val dialog = NewTodoTaskDialog()
                            // The dialog is hosted in the fragment's child manager, which ties it
                            // to this fragment's lifecycle.
                            val childFragmentManager = childFragmentManager
                            dialog.show(childFragmentManager, "new-todo-task")
                        }
                    }
                }
            }

            12 -> {
                with(target as FunctionsFragment) {
                    with(data) {
                        if (getBoolean("do_act", false)) {
                            val activity = requireActivity()
                            val intent = Intent(requireContext(), DrinkActivity::class.java)
                            intent.putExtra("from", "home")
                            activity.startActivity(intent)
                        }
                    }
                }
            }

            13 -> {
                // The bundle is ignored here; nothing happens while skinState holds no value.
                with(target as PetDetailsActivity) {
                    // The skin selected on the screen is bought, as the photo preview buys its
                    // current item on the same key.
                    petViewModel.skinState.value?.let { purchasePet(it) }
                }
            }

            else -> {
                with(target as PhotoPreviewActivity) {
                    // The item at the pager's current position is unlocked, which assumes
                    // currentPosition is a valid adapter index.
                    requestToUnlock(adapter.getItem(currentPosition), true)
                }
            }
        }
    }

    /**
     * Returns the stored value only when the target accepts it, and null when nothing is stored or
     * validation fails.
     */
    override fun resolveValue(key: ValueKey, string: String): Any? {
        with(target as RequestKey) {
            return read(key)?.takeIf { isValid(it) }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as FarmFragment) {
            val basicSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutout = insets.displayCutout
            // Takes the larger of cutout and status bar height so the user panel clears both, e.g.
            // 80 px cutout and 63 px bar gives 80.
            val cutoutPx = max(displayCutout?.safeInsetTop ?: 0, basicSystemBars.top)
            binding.userInfoPanel.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The margin adds the converted extra spacing on top of the inset.
                topMargin = cutoutPx + DimensionUtils.toPixels(1, 50f, 0.5f).toInt()
            }
            // Returning CONSUMED stops these insets from being dispatched further to child views.
            return WindowInsetsCompat.CONSUMED
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        with(target as MineFragment) {
            // Below 200 px of scroll, the value simplifies to scrollY / 200, so scrollY 50 gives
            // 0.25 and 100 gives 0.5. From 200 on it stays at 1.
            val value = if (scrollY < 200) {
                1.0f - (200 - scrollY) * 1.0f / 200
            } else {
                1.0f
            }
            // The lightStatusBar flag means the window appearance changes only when the 0.5
            // threshold is crossed, not on every scroll event.
            if (value >= 0.5) {
                if (!lightStatusBar) {
                    lightStatusBar = true
                    getRootWindowInsets()?.isAppearanceLightStatusBars = true
                }
            } else {
                if (lightStatusBar) {
                    lightStatusBar = false
                    getRootWindowInsets()?.isAppearanceLightStatusBars = false
                }
            }
            // The title bar fades in with the same value, from fully transparent at the top to
            // opaque at 200 px.
            mViewBinding.titleBar.root.alpha = value
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        with(target as TasksActivity) {
            // Position must be a valid index into titles.value.
            tab.setText((titles.value as Array<String>)[position])
        }
    }
}
