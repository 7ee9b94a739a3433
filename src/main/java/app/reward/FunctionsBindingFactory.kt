/*
 * Binds the functions fragment's layout by finding each required child view by id and casting it
 * to its widget type, and fails at once when any view is absent. The found views and the root,
 * which must be a NestedScrollView, go into FragmentFunctionsBinding. FunctionsFragment calls bind
 * through its viewBinding delegate.
 */
package app.reward

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.databinding.FragmentFunctionsBinding

internal object FunctionsBindingFactory {
  /**
   * Lookups run in the binding's field order. The first missing id stops the bind with a
   * NullPointerException whose message is that id's resource name, so later views are not checked.
   */
  fun bind(view: View): FragmentFunctionsBinding {
    val botId = R.id.bot
    // The nullable cast lets a missing view reach the elvis throw. A view of another type fails
    // the cast with a ClassCastException instead.
    val bot = ViewBindings.findChildViewById(view, botId) as ImageView?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(botId)}")

    val centerId = R.id.center
    // center and top are kept as plain View, so any widget type is accepted for them.
    val center = ViewBindings.findChildViewById<View>(view, centerId)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(centerId)}")

    val drinkWaterId = R.id.drink_water
    val drinkWater = ViewBindings.findChildViewById(view, drinkWaterId) as ConstraintLayout?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(drinkWaterId)}")

    val feelingId = R.id.feeling
    val feeling = ViewBindings.findChildViewById(view, feelingId) as ConstraintLayout?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(feelingId)}")

    val habitId = R.id.habit
    val habit = ViewBindings.findChildViewById(view, habitId) as ConstraintLayout?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(habitId)}")

    val llItemsId = R.id.ll_items
    val llItems = ViewBindings.findChildViewById(view, llItemsId) as LinearLayout?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(llItemsId)}")

    val memorialDayId = R.id.memorial_day
    val memorialDay = ViewBindings.findChildViewById(view, memorialDayId) as ConstraintLayout?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(memorialDayId)}")

    val pomodoroTimerId = R.id.pomodoro_timer
    val pomodoroTimer = ViewBindings.findChildViewById(view, pomodoroTimerId) as ConstraintLayout?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(pomodoroTimerId)}")

    val todoListId = R.id.todo_list
    val todoList = ViewBindings.findChildViewById(view, todoListId) as ConstraintLayout?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(todoListId)}")

    val topId = R.id.top
    val top = ViewBindings.findChildViewById<View>(view, topId)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(topId)}")

    val virtualStatusBarId = R.id.virtual_status_bar
    // virtual_status_bar is a Guideline, and FunctionsFragment moves it down to the status bar
    // height.
    val virtualStatusBar = ViewBindings.findChildViewById(view, virtualStatusBarId) as Guideline?
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(virtualStatusBarId)}")

    // Arguments are positional and must follow the constructor's parameter order. A root that is
    // not a NestedScrollView throws a ClassCastException here.
    return FragmentFunctionsBinding(view as NestedScrollView,bot,center,drinkWater,feeling,habit,llItems,memorialDay,pomodoroTimer,todoList,top,virtualStatusBar)
  }
}
