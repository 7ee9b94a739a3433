/*
 * Dispatches each click to one of ten actions chosen by idx, and each branch casts first and
 * second back to the inputs it needs. The constructor arguments must match the branch, and a wrong
 * pair fails with a ClassCastException only when the view is clicked. The actions open pet details
 * or a login prompt, delete a memorial, open the water-setting dialog, and forward habit, task or
 * reset clicks to adapter callbacks. Others open a banner url, confirm a dialog through a fragment
 * result or toggle a pet tag menu, and several also log a MobclickAgent event.
 */
package app.reward

import com.renretro.dorneren.model.MemorialInfo

import app.dorneren.async.BannerItem
import app.dorneren.async.HabitAdapter
import app.dorneren.async.LoadState
import app.dorneren.async.MineFragment
import app.dorneren.async.MyPetsClickAction
import app.dorneren.async.PetDatabaseHolder
import app.dorneren.async.UsingItemAdapter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Click handler shared by several screens; idx selects which action runs.
class ClickListener(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val idx: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(idx) {
            0 -> {

                    val viewHolder = first as PetAdapter.PetViewHolder
                    val adapter = second as PetAdapter
                    val position = viewHolder.bindingAdapterPosition
                    // bindingAdapterPosition is NO_POSITION when the holder is no longer bound or
                    // its update is pending; returning here keeps currentList from being read at
                    // that index and also skips the analytics event.
                    if (position == RecyclerView.NO_POSITION) return

                    val petInfo = adapter.currentList[position]
                    // The adapter's listener must be a PetClickHandler, and its fragment supplies
                    // the view model, context and activity for both paths.
                    val fragment = (adapter.listener as PetClickHandler).fragment
                    if (fragment.sharedViewModel.isLoggedIn()) {
                        PetDetailsActivity.start(
                            fragment.requireContext(),
                            petInfo
                        )
                    } else {
                        (fragment.requireActivity() as MainActivity).showLoginDialog()
                        MobclickAgent.onEvent(
                            fragment.requireContext(),
                            "clk_logout_home_pets"
                        )
                    }
                // This event is logged after either path, so logged-out clicks are counted under
                // clk_pets as well as clk_logout_home_pets.
                Bundle().apply {
                    putString("petId", petInfo.petId)
                }.let { params ->
                    val paramMap = params.keySet().associateWith { params.get(it).toString() }
                    // Any Throwable from the analytics call is swallowed, so logging never breaks
                    // the click.
                    try {
                        HashMap<String, String>().putAll(paramMap)

                        MobclickAgent.onEvent(
                            App.getInstance(),
                            "clk_pets",
                            paramMap
                        )
                    } catch (_: Throwable){}
                }

            }
            1 -> {

                    val holder = first as CoroutineScope
                    val safeHolder = second as MemorialInfo
                    // The delete runs off the main thread; cancelling the caller's scope cancels
                    // it too. The list follows through its LiveData.
                    holder.launch(Dispatchers.IO) {
                        PetDatabaseHolder.database.memorialDao().delete(safeHolder)
                    }
            }
            2 -> {

                    val drinkSingle = first as IntArray
                    // The dialog is shown through this DrinkDialog's child fragment manager, so it
                    // belongs to that dialog's lifecycle.
                    val fragment = second as DrinkDialog
                    // The type is always 3; the range runs from 0 to the length of drinkSingle.
                    DrinkWaterSetDialog(3, 0, drinkSingle.size)
                        .show(fragment.childFragmentManager, "DrinkWaterSetDialog")
            }
            3 -> {

                    val listener = first as (HabitData) -> Unit
                    val setting = second as HabitData
                    // When ClickThrottle.isFastClick reports true for this view, the click is
                    // dropped before the callback runs; branches 4 and 8 use the same guard.
                    if (ClickThrottle.isFastClick(v)) return
                    listener.invoke(setting)
            }
            4 -> {

                    val adapter = first as HabitAdapter
                    val habit = second as Habit

                    if (ClickThrottle.isFastClick(v)) return

                    adapter.onItemClick.invoke(habit)
            }
            5 -> {

                    val adapter = first as UsingItemAdapter
                    val holder = second as UsingItemAdapter.ViewHolder
                    val onItemClick = adapter.onResetClick
                    // The row index comes from the root view's tag rather than the holder's
                    // adapter position, so the binding code must have stored an Int index that is
                    // valid for items, or the cast or the lookup throws.
                    val position = holder.binding.root.tag as Int
                    onItemClick(adapter.items[position])
            }
            6 -> {

                    val loadResult = first as LoadState<*>
                    val fragment = second as MineFragment
                    Bundle().apply {
                        // Every banner click logs the event click with clk_banner set to default,
                        // before the url is checked.
                        putString("clk_banner", "default")
                    }.let { params ->
                        val paramMap = params.keySet().associateWith { params.get(it).toString() }
                        try {
                            HashMap<String, String>().putAll(paramMap)

                            MobclickAgent.onEvent(
                                App.getInstance(),
                                "click",
                                paramMap
                            )
                        } catch (_: Throwable){}
                    }

                    // With no banner or no url, nothing opens and only the analytics event is
                    // sent.
                    val userProfile = loadResult.data as BannerItem?
                    userProfile?.url?.let { url ->
                        val uri = Uri.parse(url)
                        // ACTION_VIEW with the parsed uri leaves the choice of handler to the
                        // system, for example a browser for an http url.
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = uri
                        }
                        fragment.startActivity(intent)
                    }
            }
            7 -> {

                    val dialog = first as TwoTaskConfirmDialog
                    val fromTaskId = second as String
                    // The dialog is dismissed first, and the result then goes to the parent
                    // fragment manager, where a listener registered for
                    // insufficient2task_confirmed receives from as the task id and is_task as
                    // false.
                    dialog.dismissAllowingStateLoss()
                    dialog.parentFragmentManager.setFragmentResult(
                        "insufficient2task_confirmed",
                        Bundle().apply {
                            putString("from", fromTaskId)
                            putBoolean("is_task", false)
                        }
                    )
            }
            8 -> {

                    val adapter = first as TasksAdapter
                    val task = second as TaskItem2

                    if (ClickThrottle.isFastClick(v)) return

                    adapter.onItemClick.invoke(task)
            }
            else -> {

                        // Any idx outside 0 to 8 ends up here, so such a listener must be built
                        // with a PetTagBinding and a () -> Unit.
                        val binding = first as PetTagBinding
                        val target = second as () -> Unit
                        Bundle().apply {
                            putString("ck_pet_in_he", "float")
                        }.let { params ->
                            val paramMap = params.keySet().associateWith { params.get(it).toString() }
                            try {
                                HashMap<String, String>().putAll(paramMap)

                                MobclickAgent.onEvent(
                                    App.getInstance(),
                                    "click",
                                    paramMap
                                )
                            } catch (_: Throwable){}
                        }

                        // The analytics event is sent before the menu toggles, and target is
                        // wrapped in MyPetsClickAction and passed as the toggle callback.
                        val menu = binding.menu
                        menu.toggle(
                            callback = MyPetsClickAction(target)
                        )
            }
        }
    }
}
