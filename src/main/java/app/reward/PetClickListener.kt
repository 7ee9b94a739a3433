/*
 * Handles clicks for many unrelated views through one listener class. kind picks a branch, and
 * target and argument are cast to whatever that branch needs, so each call site must pair the
 * right kind with matching objects or the cast throws. The branches open the photo preview, post
 * fragment results to a parent fragment manager, log click events through MobclickAgent, toggle an
 * expandable section, run a background delete, or change floating windows.
 */
package app.reward

import app.dorneren.async.UsingItemAdapter
import app.dorneren.async.showConfirmAbandonGuideDialog
import app.dorneren.async.ExpandableHeaderAdapter
import app.dorneren.async.ExpandableHeaderBinding
import app.dorneren.async.MemorialAdapter
import com.renretro.dorneren.model.MemorialInfo

import pet.FloatingWindowManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.HashMap

/**
 * Kinds 0 to 10 each have their own branch, and every other value falls into the pomodoro branch
 * at the end.
 */
class PetClickListener(
    val target: Any?,
    val argument: Any?,
    val kind: Int
    ): View.OnClickListener{
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewModel = target as MainActivity.Inner
                val activity = argument as MainActivity
                val target = viewModel.step
                // Only step 1 moves on to the login step; any other step asks the user to confirm
                // abandoning the "guide_newbie_login" guide.
                if (target == 1) {
                    viewModel.showLoginStep()
                } else {
                    activity.showConfirmAbandonGuideDialog("guide_newbie_login")
                }
            }

            1 -> {
                val owner = target as PetImageAdapter
                val adapter = argument as PhotoViewHolder
                // The clicked holder's position is sent as the "position" extra, so the preview
                // opens on that photo.
                val position = adapter.bindingAdapterPosition
                val adapter2 = owner
                val context = owner.context
                // Inside PetDetailsActivity the preview starts through that activity's launcher,
                // so any result comes back there. In any other context it is started plainly and
                // no analytics event is logged.
                if (context is PetDetailsActivity) {
                    val launcher = context.activityLauncher
                    val intent = Intent(owner.context, PhotoPreviewActivity::class.java)
                    intent.putExtra("pet", owner.pet)
                    intent.putExtra("type", owner.type)
                    intent.putExtra("position", position)
                    // Only type 3 logs an event, carrying the clicked item's code.
                    if (owner.type == 3) {
                        val param1 = owner.items[position].code
                        val bundle = Bundle()
                        bundle.putString("ck_pet_dialog_prw", param1)
                        // The bundle becomes a key-to-string map, for example {"ck_pet_dialog_prw"
                        // -> the item code}. A null code would be sent as the text "null".
                        val map = bundle.keySet().associateWith { bundle.get(it).toString() }
                            .toMap(HashMap())
                        try {
                            HashMap<String, String>().putAll(map)
                            // Any exception from the analytics call is caught, so the preview
                            // still opens.
                            MobclickAgent.onEvent(App.getInstance(), "click", map)
                        } catch (e: Throwable) {
                            // analytics failures are ignored
                        }
                    }
                    // The items are copied into an ArrayList because putParcelableArrayListExtra
                    // accepts only that type.
                    intent.putParcelableArrayListExtra("items", ArrayList(adapter2.items))
                    launcher.launch(intent)
                } else {
                    val pet = owner.pet
                    val items = adapter2.items
                    val type = adapter2.type
                    val intent = Intent(context, PhotoPreviewActivity::class.java)
                    intent.putExtra("pet", pet)
                    intent.putExtra("type", type)
                    intent.putExtra("position", position)
                    intent.putParcelableArrayListExtra("items", ArrayList(items))
                    context.startActivity(intent)
                }
            }

            2 -> {
                val holder = target as MemorialAdapter.MemorialViewHolder
                val info = argument as MemorialInfo
                // The click is forwarded to the holder's own callback together with this row's
                // MemorialInfo.
                holder.onClickListener.invoke(info)
            }

            3 -> {
                val owner = target as IntArray
                val adapter = argument as DrinkDialog
                // The new dialog is shown in the DrinkDialog's child fragment manager and receives
                // the array's size as its third argument.
                DrinkWaterSetDialog(4, 0, owner.size)
                    .show(adapter.childFragmentManager, "DrinkWaterSetDialog")
            }

            4 -> {
                val adapter = target as TipDialog
                val param1 = argument as HabitData
                val bundle = Bundle()
                bundle.putString("ck_habit_to_vip", "default")
                val map = bundle.keySet().associateWith { bundle.get(it).toString() }
                    .toMap(HashMap())
                try {
                    HashMap<String, String>().putAll(map)
                    MobclickAgent.onEvent(App.getInstance(), "click", map)
                } catch (e: Throwable) {
                    // analytics failures are ignored
                }
                // The tip dialog closes first. dismissAllowingStateLoss avoids the exception a
                // plain dismiss throws after state is saved.
                adapter.dismissAllowingStateLoss()
                val parentFragmentManager = adapter.parentFragmentManager
                val result = Bundle()
                result.putBoolean("is_vip", true)
                result.putParcelable("habit_data", param1)
                // A listener registered on the parent manager for "unlock_habit_confirmed"
                // receives is_vip true and the clicked HabitData.
                parentFragmentManager.setFragmentResult("unlock_habit_confirmed", result)
            }

            5 -> {
                val owner = target as ExpandableHeaderAdapter
                val adapter = argument as ExpandableViewHolder<*>
                val adapter2 = owner
                // Flipping the flag first means the arrow drawn next matches the new state: right
                // when collapsed, down when expanded.
                owner.collapsed = !owner.collapsed
                (adapter.binding as ExpandableHeaderBinding).titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if(owner.collapsed) R.drawable.ic_arrow_right else R.drawable.ic_arrow_down, 0)
                // child.hidden is toggled separately from collapsed, so the arrow and the rows
                // stay in step only while both flags begin in matching states.
                adapter2.child.hidden = !adapter2.child.hidden
                if (adapter2.child.hidden)
                    adapter2.child.notifyItemRangeRemoved(0, adapter2.child.todos.size)
                else
                    adapter2.child.notifyItemRangeInserted(0, adapter2.child.todos.size)
            }

            6 -> {
                val adapter = target as TodoAdapter
                val item = argument as ShopItem
                // The delete runs in the adapter's scope, so it ends when that scope is cancelled.
                adapter.scope.launch(Dispatchers.IO) {
                    // Dispatchers.IO keeps the delete off the main thread, so onClick returns
                    // before the delete finishes.
                    item.delete()
                }
            }

            7 -> {
                val owner = target as UsingItemAdapter
                val holder = argument as UsingItemAdapter.ViewHolder
                // The row's root view tag holds its index into items. It must be set to an Int
                // before a click, or the cast fails.
                owner.onResetClick(owner.items[holder.binding.root.tag as Int])
            }

            8 -> {
                val owner = target as TwoTaskConfirmDialog
                val param1 = argument as String
                val context = owner.requireContext()
                // requireContext throws if the dialog is no longer attached, so the event is
                // logged while it is still showing.
                MobclickAgent.onEvent(context, "ck_yuanqi_tk_cr")
                owner.dismissAllowingStateLoss()
                val parentFragmentManager = owner.parentFragmentManager
                val bundle = Bundle()
                bundle.putString("from", param1)
                bundle.putBoolean("is_task", true)
                // The parent manager's listener for "insufficient2task_confirmed" gets the
                // caller's "from" value and is_task true.
                parentFragmentManager.setFragmentResult("insufficient2task_confirmed", bundle)
            }

            9 -> {
                val adapter = target as SkillBuyDialog
                val param1 = argument as String
                adapter.dismissAllowingStateLoss()
                val parentFragmentManager = adapter.parentFragmentManager
                val bundle = Bundle()
                bundle.putString("from", param1)
                bundle.putBoolean("is_buy", true)
                // The result is posted before analytics runs, so a failing event cannot block it.
                parentFragmentManager.setFragmentResult("skill_buy_unlock_confirmed", bundle)
                // Only the exact "SKILL_BUY_UNLOCK" source logs the skill key; every other source
                // logs the finger key.
                if ("SKILL_BUY_UNLOCK" == param1) {
                    val bundle1 = Bundle()
                    bundle1.putString("buy_skill_dialog_cl", "default")
                    val map = bundle1.keySet().associateWith { bundle1.get(it).toString() }
                        .toMap(HashMap())
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {
                        // analytics failures are ignored
                    }
                } else {
                    App.getInstance()
                    val bundle1 = Bundle()
                    bundle1.putString("buy_finger_dialog_cl", "default")
                    val map = bundle1.keySet().associateWith { bundle1.get(it).toString() }
                        .toMap(HashMap())
                    try {
                        HashMap<String, String>().putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "click", map)
                    } catch (e: Throwable) {
                        // analytics failures are ignored
                    }
                }
            }

            10 -> {
                val param0 = target as FloatingWindowManager.WindowOperation
                val param1 = argument as Function0<Unit>?
                FloatingWindowManager.dismissType(param0)
                param1?.invoke()
            }

            else -> {
                // Any kind not matched above lands here, so target must be a PetConfig and
                // argument a non-null function.
                val config = target as PetConfig
                val param1 = argument as Function0<Unit>
                MobclickAgent.onEvent(App.getInstance(), "ck_pause", mapOf("tmo_source" to "tmo_pet"))
                val manager = FloatingWindowManager
                // The existing pomodoro operation window is closed before showPomodoro is called
                // with the config, true and the callback.
                manager.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION)
                manager.showPomodoro(config,
                        true, param1)
            }
        }
    }
}
