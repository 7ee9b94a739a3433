/*
 * Dispatches clicks for many unrelated screens through one listener type: the constructor stores a
 * target object and an integer action code, and onClick switches on the code, casts the target to
 * the type that code expects, then dismisses or finishes it, forwards to a callback, or starts
 * work. Target and code must be paired correctly, because a mismatch only fails as a
 * ClassCastException when the view is clicked. Codes 0 to 28 have their own branches, and every
 * other value falls into the to-do dialog branch. The habit-edit and to-do branches launch
 * coroutines, so their saving goes on after onClick returns.
 */
package app.dorneren.async;

import app.reward.PetServiceManager;
import app.reward.Habit;
import app.reward.FingerEffectDialog;
import app.reward.TipDialog;
import app.reward.PunchCountType;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.calendarview.widget.CalendarView;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.about.AboutActivity;
import com.renretro.dorneren.page.about.webview.WebViewActivity;
import com.renretro.dorneren.page.function.feel.FeelCalendarActivity;
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity;
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity;
import com.renretro.dorneren.page.function.memorial.MemorialRecordActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Held as Object so that one listener type can serve every screen; each branch casts it to its
     * own type.
     */
    public final Object target;

    /**
     * Picks the branch in onClick and is fixed for the listener's life, so one instance always
     * does the same thing.
     */
    public final int action;

    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                TipDialog tipsDialog = (TipDialog) this.target;
                try {
                    // Dismissing while allowing state loss avoids the exception that a plain
                    // dismiss raises after the host has saved its state. This branch alone also
                    // catches, prints and swallows any exception from the call.
                    tipsDialog.dismissAllowingStateLoss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                SimpleDialog simpleDialog = (SimpleDialog) this.target;
                // Uses cancel instead of dismissAllowingStateLoss, which the other dialog branches
                // call.
                simpleDialog.cancel();
                return;
            case 2:
                InfoDialog infoDialog = (InfoDialog) this.target;
                infoDialog.dismissAllowingStateLoss();
                return;
            case 3:
                HintDialog hintDialog = (HintDialog) this.target;
                hintDialog.dismissAllowingStateLoss();
                return;
            case 4:
                FingerEffectDialog fingerEffectDialog = (FingerEffectDialog) this.target;
                fingerEffectDialog.dismissAllowingStateLoss();
                return;
            case 5:
                LoginDialogFragment loginDialog = (LoginDialogFragment) this.target;
                LoginDialogFragment.LoginListener loginListener = loginDialog.listener;
                // Only forwards to the login listener. The dialog is not dismissed here, and with
                // no listener set the click does nothing.
                if (loginListener != null) {
                    loginListener.onGoogleLogin();
                    return;
                }
                return;
            case 6:
                MessageDialog messageDialog = (MessageDialog) this.target;
                messageDialog.dismissAllowingStateLoss();
                return;
            case 7:
                ActionDialog actionDialog = (ActionDialog) this.target;
                Function0<Unit> onAction = actionDialog.onAction;
                // Follows the same pattern as the login branch: the optional callback runs and the
                // dialog stays open.
                if (onAction != null) {
                    onAction.invoke();
                    return;
                }
                return;
            case 8:
                PromptDialog promptDialog = (PromptDialog) this.target;
                promptDialog.dismissAllowingStateLoss();
                return;
            case 9:
                GuideDialog guideDialog = (GuideDialog) this.target;
                guideDialog.dismissAllowingStateLoss();
                return;
            case 10:
                SelectItemDialog selectItemDialog = (SelectItemDialog) this.target;
                SelectOption selectedOption = selectItemDialog.selectedItem;
                Function1 onSelected;
                // The callback fires only when an item is selected and a callback is set, and
                // onSelected is read only after the selection check passes. The dialog is
                // dismissed in every case, after the callback.
                if (selectedOption != null && (onSelected = selectItemDialog.onSelected) != null) {
                    onSelected.invoke(selectedOption);
                }
                selectItemDialog.dismissAllowingStateLoss();
                return;
            case 11:
                StopDialogFragment stopDialog = (StopDialogFragment) this.target;
                // requireContext throws if the dialog is no longer attached, and it runs before
                // anything is logged, stopped or finished, so a detached dialog fails before any
                // side effect.
                Context stopContext = stopDialog.requireContext();
                MobclickAgent.onEvent(stopContext, "sure_stop");
                PetServiceManager.INSTANCE.stopAll();
                // The host activity is finished before the dialog itself is dismissed.
                stopDialog.requireActivity().finish();
                stopDialog.dismissAllowingStateLoss();
                return;
            case 12:
                CheckInSuccessDialog checkInSuccessDialog = (CheckInSuccessDialog) this.target;
                checkInSuccessDialog.dismissAllowingStateLoss();
                return;
            case 13:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                aboutActivity.finish();
                return;
            case 14:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                webViewActivity.finish();
                return;
            case 15:
                FeelCalendarActivity feelCalendarActivity = (FeelCalendarActivity) this.target;
                // Makes the same setCurrentPos(false) call as the habit calendar branch, reached
                // through the recycler field cast to CalendarView.
                VipBinding vipBinding = feelCalendarActivity.binding;
                ((CalendarView) vipBinding.recycler).setCurrentPos(false);
                return;
            case 16:
                AddHabitActivity addHabitActivity = (AddHabitActivity) this.target;
                addHabitActivity.finish();
                return;
            case 17:
                NoticeDialog noticeDialog = (NoticeDialog) this.target;
                noticeDialog.dismissAllowingStateLoss();
                return;
            case 18:
                HabitCalendarFragment calendarFragment = (HabitCalendarFragment) this.target;
                calendarFragment.getBinding().calendarView.setCurrentPos(false);
                return;
            case 19:
                MonthHabitFragment monthFragment = (MonthHabitFragment) this.target;
                CalendarViewModel monthViewModel = monthFragment.getViewModel();
                // The selected date is a yyyyMMdd string and is moved back dayIndex + 1 days. A
                // dayIndex of 0 steps back one day, and a dayIndex of 9 steps back ten days.
                String monthDate = monthViewModel.getMonthDate().getSelectedDate();
                int dayOffset = -(monthViewModel.getMonthDate().getDayIndex() + 1);
                try {
                    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    Date monthParsed = monthFormat.parse(monthDate);
                    Calendar monthShifted = Calendar.getInstance();
                    monthShifted.setTime(monthParsed);
                    // Calendar.add carries across month and year boundaries, so stepping back past
                    // the first of a month lands in the previous month.
                    monthShifted.add(Calendar.DAY_OF_YEAR, dayOffset);
                    String monthShiftedDate = monthFormat.format(monthShifted.getTime());
                    // Round-trips the formatted text through an int. For a year with four
                    // significant digits the text comes back unchanged, and text that is not
                    // digits throws NumberFormatException.
                    String monthNormalized = String.valueOf(Integer.parseInt(monthShiftedDate));
                    // Parsed again into a fresh Calendar, so the value handed to the view model is
                    // rebuilt from the text and is not the shifted Calendar object.
                    Date monthTarget = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(monthNormalized);
                    Calendar monthCalendar = Calendar.getInstance();
                    monthCalendar.setTime(monthTarget);
                    // Mode 2 is used both to set the date and to refresh; the week branch uses 1
                    // for both.
                    monthViewModel.setDate(2, monthCalendar);
                } catch (ParseException e) {
                    // The checked ParseException is rethrown unchanged without a throws clause, so
                    // a bad date string ends the click with that exception and the refresh below
                    // is skipped.
                    throw sneakyThrow(e);
                }
                monthViewModel.refreshFilteredHabits(2);
                return;
            case 20:
                WeekHabitFragment weekFragment = (WeekHabitFragment) this.target;
                CalendarViewModel weekViewModel = weekFragment.getViewModel();
                String weekDate = weekViewModel.getWeekDate().getSelectedDate();
                try {
                    SimpleDateFormat weekFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    Date weekParsed = weekFormat.parse(weekDate);
                    Calendar weekShifted = Calendar.getInstance();
                    weekShifted.setTime(weekParsed);
                    // Unlike the month branch, this always steps forward exactly seven days,
                    // whatever the position of the selected day.
                    weekShifted.add(Calendar.DAY_OF_YEAR, 7);
                    String weekShiftedDate = weekFormat.format(weekShifted.getTime());
                    String weekNormalized = String.valueOf(Integer.parseInt(weekShiftedDate));
                    Date weekTarget = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(weekNormalized);
                    Calendar weekCalendar = Calendar.getInstance();
                    weekCalendar.setTime(weekTarget);
                    weekViewModel.setDate(1, weekCalendar);
                } catch (ParseException e) {
                    throw sneakyThrow(e);
                }
                weekViewModel.refreshFilteredHabits(1);
                return;
            case 21:
                IndexSelectDialog indexSelectDialog = (IndexSelectDialog) this.target;
                FragmentManager parentFragmentManager = indexSelectDialog.getParentFragmentManager();
                Bundle result = new Bundle();
                // The selected index goes, under the key st_index, to whatever listener is
                // registered for select_key on the parent FragmentManager.
                result.putInt("st_index", indexSelectDialog.selectedIndex);
                parentFragmentManager.setFragmentResult("select_key", result);
                indexSelectDialog.dismissAllowingStateLoss();
                return;
            case 22:
                EditHabitDialog editHabitDialog = (EditHabitDialog) this.target;
                // The analytics event is recorded before the blank-name check, so it also counts
                // clicks that save nothing.
                MobclickAgent.onEvent(App.getInstance(), "ck_edit_habit_save");
                // Nothing is saved, and the dialog stays open, when the name text is blank.
                if (!StringsKt.isBlank(String.valueOf(editHabitDialog.binding.nameEdt.getText()))) {
                    // Type 0 rebuilds the chosen days from checkedDays, type 1 takes the count
                    // from timesEdt and type 2 takes it from daysEdt. Any other type keeps the
                    // existing rule untouched.
                    int repeatType = editHabitDialog.habit.getPunchCountType().getType();
                    if (repeatType == 0) {
                        PunchCountType dayRule = editHabitDialog.habit.getPunchCountType();
                        ArrayList<Integer> weekDays = new ArrayList<>();
                        // Positions are counted over every entry, checked or not: position i maps
                        // to i + 1 for i below 6, and to 0 from position 6 on. For example,
                        // [true,false,true,false,false,false,true] gives [1,3,0].
                        Iterator<Boolean> dayIterator = editHabitDialog.checkedDays.iterator();
                        int dayIndex = 0;
                        while (dayIterator.hasNext()) {
                            Object next = dayIterator.next();
                            int nextIndex = dayIndex + 1;
                            if ((Boolean) next) {
                                // The seventh checked entry is stored as 0
                                if (dayIndex < 6) {
                                    weekDays.add(Integer.valueOf(nextIndex));
                                } else {
                                    weekDays.add(Integer.valueOf(0));
                                }
                            }
                            dayIndex = nextIndex;
                        }
                        dayRule.setPunchDates(weekDays);
                    } else if (repeatType != 1) {
                        if (repeatType == 2) {
                            // Integer.parseInt throws NumberFormatException on empty or
                            // non-numeric text, here and in the type 1 branch. That exception
                            // leaves onClick before the name or remind flag is set and before
                            // anything is launched.
                            editHabitDialog.habit.getPunchCountType().setCount(Integer.parseInt(editHabitDialog.binding.daysEdt.getText().toString()));
                        }
                    } else {
                        editHabitDialog.habit.getPunchCountType().setCount(Integer.parseInt(editHabitDialog.binding.timesEdt.getText().toString()));
                    }
                    // The name and remind flag are written onto the same Habit object only after
                    // the repeat rule was updated without error.
                    editHabitDialog.habit.setName(String.valueOf(editHabitDialog.binding.nameEdt.getText()));
                    editHabitDialog.habit.setRemind(((SwitchCompat) editHabitDialog.binding.remindLayout.remindSwitch).isChecked());
                    EditHabitViewModel habitViewModel = editHabitDialog.viewModel.getValue();
                    Habit habitBean = editHabitDialog.habit;
                    // The dialog closes once the server has taken the update.
                    Function0<Unit> savedCallback = () -> {
                        editHabitDialog.dismissAllowingStateLoss();
                        return Unit.INSTANCE;
                    };
                    // Running in the view model's scope ties the update to that view model, which
                    // cancels it when the view model is cleared.
                    CoroutineScope habitScope = ViewModelKt.getViewModelScope(habitViewModel);
                    // The update runs as a coroutine, so the click returns before saving finishes.
                    BuildersKt.launch(habitScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> HabitUpdateCoroutineKt.habitUpdateCoroutine(habitBean, savedCallback, continuation));
                    return;
                }
                return;
            case 23:
                HabitConfirmDialog habitConfirmDialog = (HabitConfirmDialog) this.target;
                // onConfirm is invoked without a null check, so it must be set before the dialog
                // is shown. The dialog is dismissed only after the callback returns.
                habitConfirmDialog.onConfirm.invoke();
                habitConfirmDialog.dismissAllowingStateLoss();
                return;
            case 24:
                PunchItemBinding punchBinding = (PunchItemBinding) this.target;
                RecyclerView punchRecycler = (RecyclerView) punchBinding.punchRecycler;
                // Each click toggles the list.
                punchRecycler.setVisibility(punchRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The arrow is chosen from the line's visibility before the line is toggled below:
                // a visible line gives the up arrow and is then hidden.
                if (((View) punchBinding.punchLine).getVisibility() == View.VISIBLE) {
                    punchBinding.arrowImg.setImageResource(R.drawable.myhabit_arrow_up);
                } else {
                    punchBinding.arrowImg.setImageResource(R.drawable.myhabit_arrow);
                }
                View punchLine = (View) punchBinding.punchLine;
                // The line toggles the same way as the list, so the two stay in step as long as
                // they start in the same state.
                punchLine.setVisibility(punchLine.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case 25:
                UnlockFunctionDialog unlockDialog = (UnlockFunctionDialog) this.target;
                // Dismisses first and then reports to the parent FragmentManager under
                // unlock_unlock_function; is_vip is always true here.
                unlockDialog.dismissAllowingStateLoss();
                FragmentManager parentFragmentManager2 = unlockDialog.getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_vip", true);
                parentFragmentManager2.setFragmentResult("unlock_unlock_function", bundle);
                return;
            case 26:
                // The habit success page's extra-reward video; the page itself wires the same
                // button to the reward ClickDispatcher, so this case hands the click to it.
                new app.reward.ClickDispatcher(this.target, 20).onClick(it);
                return;
            case 27:
                EditMemorialDayActivity editMemorialDayActivity = (EditMemorialDayActivity) this.target;
                editMemorialDayActivity.finish();
                return;
            case 28:
                MemorialRecordActivity memorialRecordActivity = (MemorialRecordActivity) this.target;
                memorialRecordActivity.finish();
                return;
            default:
                // Reached for any action code outside 0 to 28.
                NewTodoTaskDialog todoDialog = (NewTodoTaskDialog) this.target;
                Context todoContext = todoDialog.requireContext();
                // Logged before the content check, so empty submissions are counted too.
                MobclickAgent.onEvent(todoContext, "ck_todo_se");
                String content = todoDialog.getViewBinding().todoContentEdt.getText().toString();
                // Only empty text is rejected. Text made only of spaces passes, unlike the blank
                // check in the habit branch.
                if (content.length() != 0) {
                    // Daily maps to 1, weekly to 2 and monthly to 4. With no radio button checked,
                    // getCheckedRadioButtonId returns -1, which falls through to 0, as does any
                    // other id.
                    int checkedId = todoDialog.getViewBinding().repeatGroup.getCheckedRadioButtonId();
                    int todoRepeat = 0;
                    if (checkedId != R.id.repeat_daily) {
                        if (checkedId != R.id.repeat_monthly) {
                            if (checkedId == R.id.repeat_weekly) {
                                todoRepeat = 2;
                            }
                        } else {
                            todoRepeat = 4;
                        }
                    } else {
                        todoRepeat = 1;
                    }
                    if (todoRepeat == 1) {
                        Context dailyContext = todoDialog.requireContext();
                        MobclickAgent.onEvent(dailyContext, "ce_me", MapsKt.mapOf(new Pair<>("todo_me", "todo_daily")));
                    } else if (todoRepeat == 2) {
                        Context weeklyContext = todoDialog.requireContext();
                        MobclickAgent.onEvent(weeklyContext, "ce_me", MapsKt.mapOf(new Pair<>("todo_me", "todo_weekly")));
                    } else if (todoRepeat == 4) {
                        Context monthlyContext = todoDialog.requireContext();
                        MobclickAgent.onEvent(monthlyContext, "ce_me", MapsKt.mapOf(new Pair<>("todo_me", "todo_monthly")));
                    } else {
                        Context noneContext = todoDialog.requireContext();
                        MobclickAgent.onEvent(noneContext, "ce_me", MapsKt.mapOf(new Pair<>("todo_me", "todo_none")));
                    }
                    int finalRepeat = todoRepeat;
                    // Launched in the dialog's lifecycle scope, so saving is cancelled if the
                    // dialog is destroyed first, while the click returns at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(todoDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> app.reward.TodoSaveCoroutineKt.saveTodo(todoDialog, content, finalRepeat, continuation));
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so that callers can write throw sneakyThrow(e) and
        // the compiler treats the branch as ending; the method never returns. The cast is erased
        // at run time, so the original checked exception is thrown as it is.
        throw (T) thrown;
    }
}
