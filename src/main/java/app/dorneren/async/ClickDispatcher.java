/*
 * Serves as one click listener for many screens. The int type picks a branch in onClick, and the
 * Object target is cast to the class that branch expects, so each instance must be built with a
 * matching pair. Branches dismiss dialogs, start activities, show dialog fragments, log
 * MobclickAgent events, toggle a finger effect, or move a calendar model's selected date by a
 * month or a week. Two branches gate on the login view model's membership flag, and two drop taps
 * that ClickThrottle reports as too fast. Any exception thrown inside a branch leaves onClick
 * through one shared catch.
 */
package app.dorneren.async;

import app.reward.PetServiceManager;
import app.reward.ClickThrottle;
import app.reward.EffectHelper;
import app.reward.FingerEffectBinding;
import app.reward.FingerEffectDialog;
import app.reward.Habit;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.about.AboutActivity;
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity;
import com.renretro.dorneren.page.function.feel.FeelCalendarActivity;
import com.renretro.dorneren.page.function.feel.TodayFeelActivity;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.page.function.habit.calendar.HabitCalendarActivity;
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity;
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity;
import com.renretro.dorneren.page.function.memorial.MemorialRecordActivity;
import com.renretro.dorneren.page.function.todo.TodosFragment;
import com.renretro.dorneren.page.function.tomato.TomatoClockActivity;
import com.renretro.dorneren.page.function.tomato.history.TomatoRecordActivity;
import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Receiver of the click. Its runtime class must match the cast in the branch chosen by type, or
    * onClick throws ClassCastException. For type 20 it is a Habit record, and for type 18 it is
    * the host activity itself rather than a dialog or fragment.
    */
   public final Object target;
   /**
    * Branch selector. The values 0 to 28 choose a specific case, and every other value, negatives
    * included, falls to the default branch.
    */
   public final int type;

   public ClickDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Most branches first null-check target with Intrinsics, which throws before any side effect if
    * the value is null.
    */
   @Override
   public final void onClick(View view) {
      // Everything runs inside this try because onClick may not declare checked exceptions. The
      // catch below still lets them out, and unchecked exceptions take the same route.
      try {
         switch (this.type) {
         case 0: {
            // Passes the tap on to the ad response's union logo handler.
            NativeResponse response = (NativeResponse) this.target;
            Intrinsics.checkNotNullParameter(response, "this$0");
            response.unionLogoClick();
            return;
         }
         case 1: {
            // Types 1, 2, 5, 8, 9, 10, 19 and 24 only close their dialog. dismissAllowingStateLoss
            // still works after the host has saved its state.
            app.reward.DrinkDialog dialog = (app.reward.DrinkDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 2: {
            InfoDialog dialog = (InfoDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 3: {
            FingerEffectDialog dialog = (FingerEffectDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // mViewBinding is read twice in this branch. Either read throws
            // UninitializedPropertyAccessException if the binding was never set.
            FingerEffectBinding binding = dialog.mViewBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
               throw null;
            }
            // The switch acts as a toggle. When it is on, the effect is closed for this pet and
            // the switch is turned off here. When it is off, enabling depends on the provider.
            if (((Switch) binding.effectSwitch).isChecked()) {
               EffectHelper.closeFingerEffect(dialog.requireContext(), dialog.getPetId());
               FingerEffectBinding binding1 = dialog.mViewBinding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                  throw null;
               }
               ((Switch) binding1.effectSwitch).setChecked(false);
            } else {
               // A null provider, or one that returns false, leaves the effect off and the switch
               // untouched by this code.
               Function0<Boolean> canEnable = dialog.getActivityProvider();
               if (canEnable != null && canEnable.invoke().booleanValue()) {
                  dialog.enableFingerEffect();
               }
            }
            return;
         }
         case 4: {
            LoginDialogFragment dialog = (LoginDialogFragment) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // With no listener attached, the tap does nothing.
            LoginDialogFragment.LoginListener listener = dialog.listener;
            if (listener != null) {
               listener.onFacebookLogin();
            }
            return;
         }
         case 5: {
            HintDialog dialog = (HintDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 6: {
            BannerDialog dialog = (BannerDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // The context and activity are read before the dismissal is requested. The recharge
            // page is opened with the source label banner.
            Context context = dialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            MobclickAgent.onEvent(context, "ft_re_br_ck");
            PageLaunchersKt.openPetsRecharge(dialog.requireActivity(), "banner");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 7: {
            PauseDialogFragment dialog = (PauseDialogFragment) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            Context context = dialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Logging comes first, then the shared PetServiceManager is finished, then the dialog
            // closes.
            MobclickAgent.onEvent(context, "ce_count_down");
            PetServiceManager.INSTANCE.finish();
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 8: {
            PromptDialog dialog = (PromptDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 9: {
            StopDialogFragment dialog = (StopDialogFragment) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 10: {
            CheckInDialog dialog = (CheckInDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 11: {
            AboutActivity activity = (AboutActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Five taps, each within 800 ms of the previous one, open the hidden login dialog.
            long currentTimeMillis = System.currentTimeMillis();
            // Example: taps at 0, 500, 1000, 1500 and 2000 ms give counts 1 to 5 and open the
            // dialog, while any gap over 800 ms restarts the count at 1. The counter and timestamp
            // are static, so they carry across AboutActivity instances.
            if (currentTimeMillis - ShadowUserLoginDialog.lastClickTime > 800L) {
               ShadowUserLoginDialog.clickCount = 1;
            } else {
               ShadowUserLoginDialog.clickCount++;
            }
            ShadowUserLoginDialog.lastClickTime = currentTimeMillis;
            if (ShadowUserLoginDialog.clickCount >= 5) {
               BaseDialogFragment dialog = new ShadowUserLoginDialog();
               // 17 is the value of Android's Gravity.CENTER.
               dialog.gravity = 17;
               dialog.outCancel = false;
               FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
               Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
               dialog.show(supportFragmentManager, "ShadowUserLoginDialog");
               // Resetting to 1 rather than 0 means four more quick taps open the dialog again.
               ShadowUserLoginDialog.clickCount = 1;
            }
            return;
         }
         case 12: {
            DrinkHistoryActivity activity = (DrinkHistoryActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Reloads using the activity's date field as it stands at click time.
            activity.getViewModel().loadDrinkHistory(activity.date);
            return;
         }
         case 13: {
            TodayFeelActivity activity = (TodayFeelActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, FeelCalendarActivity.class));
            return;
         }
         case 14: {
            HabitCalendarFragment fragment = (HabitCalendarFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The habit calendar passes true here, while the tomato calendar (type 27) passes
            // false to the same setCurrentPos call.
            fragment.getBinding().calendarView.setCurrentPos(true);
            return;
         }
         case 15: {
            HabitCalendarActivity activity = (HabitCalendarActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
         }
         case 16: {
            MonthHabitFragment fragment = (MonthHabitFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Moves the selection forward by the length of the shown month.
            CalendarViewModel model = fragment.getViewModel();
            String selectedDate = model.getMonthDate().getSelectedDate();
            // Example: firstDay 1 and lastDay 30 give days = 30, so the selected day moves 30 days
            // ahead.
            int days = model.getMonthDate().getLastDay() - model.getMonthDate().getFirstDay() + 1;
            Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // parse throws ParseException if selectedDate does not fit the pattern. At that point
            // the model is still unchanged, and the exception leaves through the outer catch.
            Date date = format.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // add carries into the month and year fields, so a step past the end of the year lands
            // in the next year.
            calendar.add(Calendar.DAY_OF_YEAR, days);
            String shifted = format.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(shifted, "sdf.format(dt1)");
            // The Integer round trip drops leading zeros only. A four-digit year has none, so
            // normalized equals shifted.
            String normalized = String.valueOf(Integer.parseInt(shifted));
            Intrinsics.checkNotNullParameter(normalized, "string");
            Date shiftedDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(normalized);
            Calendar newCalendar = Calendar.getInstance();
            newCalendar.setTime(shiftedDate);
            // setDate and refreshFilteredHabits must get the same mode number. The month branch uses
            // 2 and the week branch uses 1.
            model.setDate(2, newCalendar);
            model.refreshFilteredHabits(2);
            return;
         }
         case 17: {
            WeekHabitFragment fragment = (WeekHabitFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Moves the selection back by one week.
            CalendarViewModel model = fragment.getViewModel();
            String selectedDate = model.getWeekDate().getSelectedDate();
            Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Date date = format.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Uses a fixed seven-day step, unlike the month branch, which steps by the length of
            // the shown month.
            calendar.add(Calendar.DAY_OF_YEAR, -7);
            String shifted = format.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(shifted, "sdf.format(dt1)");
            String normalized = String.valueOf(Integer.parseInt(shifted));
            Intrinsics.checkNotNullParameter(normalized, "string");
            Date shiftedDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(normalized);
            Calendar newCalendar = Calendar.getInstance();
            newCalendar.setTime(shiftedDate);
            model.setDate(1, newCalendar);
            model.refreshFilteredHabits(1);
            return;
         }
         case 18: {
            AppCompatActivity activity = (AppCompatActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "$activity");
            BaseDialogFragment dialog = new EditHabitDialog();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            // The dialog attaches to the activity's support fragment manager under the tag
            // edit_habit.
            dialog.show(supportFragmentManager, "edit_habit");
            return;
         }
         case 19: {
            EditHabitDialog dialog = (EditHabitDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 20: {
            Habit habitBean = (Habit) this.target;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Taps flagged by ClickThrottle.isFastClick are ignored. Otherwise the editor opens
            // for this habit using the tapped view's context.
            if (!ClickThrottle.isFastClick(view)) {
               Context context = view.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "it.context");
               Intrinsics.checkNotNullExpressionValue(habitBean, "habitBean");
               EditHabitActivity.start(context, habitBean);
            }
            return;
         }
         case 21: {
            DateSelectorAdapter adapter = (DateSelectorAdapter) this.target;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Function1 onItemClick = adapter.onItemClickListener;
            // onItemClickListener must be set before the first click, or this branch throws
            // UninitializedPropertyAccessException naming onItemClick.
            if (onItemClick == null) {
               Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
               throw null;
            }
            Intrinsics.checkNotNullExpressionValue(view, "it");
            onItemClick.invoke(view);
            return;
         }
         case 22: {
            HabitConfirmDialog dialog = (HabitConfirmDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // onConfirm runs before dismissal. If it throws, the dialog stays open and the
            // exception leaves onClick.
            dialog.onConfirm.invoke();
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 23: {
            MemorialRecordActivity activity = (MemorialRecordActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, EditMemorialDayActivity.class));
            return;
         }
         case 24: {
            NewTodoTaskDialog dialog = (NewTodoTaskDialog) this.target;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismissAllowingStateLoss();
            return;
         }
         case 25: {
            TodosFragment fragment = (TodosFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The event is logged on every tap, before the membership check.
            MobclickAgent.onEvent(context, "ck_add_todo");
            // Non-members may keep at most two tasks.
            if (ServiceLocator2.instance.get(LoginInfoViewModel.class).isVip()) {
               NewTodoTaskDialog dialog = new NewTodoTaskDialog();
               // Dialogs here use the child fragment manager, so they belong to this fragment
               // rather than to its activity.
               FragmentManager childFragmentManager = fragment.getChildFragmentManager();
               Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
               dialog.show(childFragmentManager, "new-todo-task");
            } else {
               int pendingCount = fragment.getPendingAdapter().getTaskCount();
               // Example: 1 pending plus 1 completed makes 2, which reaches the limit and shows
               // TooMoreDialog. 1 plus 0 makes 1, which opens the new-task dialog.
               if (fragment.getCompletedAdapter().getTaskCount() + pendingCount >= 2) {
                  BaseDialogFragment dialog = new TooMoreDialog(0);
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                  dialog.show(childFragmentManager, "TodosFragment");
               } else {
                  NewTodoTaskDialog dialog = new NewTodoTaskDialog();
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                  dialog.show(childFragmentManager, "new-todo-task");
               }
            }
            return;
         }
         case 26: {
            TomatoClockActivity activity = (TomatoClockActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The stop event carries tmo_source set to tmo_page. The StopDialogFragment shown next
            // is the one that type 9 dismisses.
            MobclickAgent.onEvent(activity, "ck_stop", MapsKt.mapOf(new Pair<>("tmo_source", "tmo_page")));
            BaseDialogFragment dialog = new StopDialogFragment();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            dialog.show(supportFragmentManager, "stop");
            return;
         }
         case 27: {
            TomatoCalendarFragment fragment = (TomatoCalendarFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getBinding3().calendarView.setCurrentPos(false);
            return;
         }
         case 28: {
            TomatoRecordActivity activity = (TomatoRecordActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            return;
         }
         default: {
            // A target that is not a TomatoSettingActivity throws ClassCastException here, which
            // the outer catch rethrows.
            TomatoSettingActivity activity = (TomatoSettingActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            if (!ClickThrottle.isFastClick(view)) {
               // The one-entry Bundle is flattened into a String map, with each value turned into
               // text by String.valueOf, for the analytics call.
               Bundle bundle = new Bundle();
               bundle.putString("focus_history_icon_click", "default");
               HashMap<String, String> params = new HashMap<>();
               for (String key : bundle.keySet()) {
                  params.put(key, String.valueOf(bundle.get(key)));
               }
               // Because of this catch, the membership check and the navigation below run even if
               // logging fails.
               try {
                  new HashMap<>().putAll(params);
                  MobclickAgent.onEvent(App.getInstance(), "click", params);
               } catch (Throwable e) {
                  // Analytics failures are ignored.
               }
               // Members go straight to the records screen. Others get the unlock dialog, and its
               // show event is logged only after the dialog has been shown.
               if (ServiceLocator2.instance.get(LoginInfoViewModel.class).isVip()) {
                  activity.startActivity(new Intent(activity, TomatoRecordActivity.class));
               } else {
                  // mode is set before the dialog is shown; the dialog's result handler reads it.
                  activity.mode = 1;
                  UnlockFunctionDialog dialog = new UnlockFunctionDialog();
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                  dialog.show(supportFragmentManager, "show_habit_calendar");
                  Bundle dialogBundle = new Bundle();
                  dialogBundle.putString("focus_history_dialog", "default");
                  HashMap<String, String> dialogParams = new HashMap<>();
                  for (String key : dialogBundle.keySet()) {
                     dialogParams.put(key, String.valueOf(dialogBundle.get(key)));
                  }
                  try {
                     new HashMap<>().putAll(dialogParams);
                     MobclickAgent.onEvent(App.getInstance(), "show", dialogParams);
                  } catch (Throwable e) {
                     // Analytics failures are ignored.
                  }
               }
            }
            return;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as date parse errors) unchanged.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
