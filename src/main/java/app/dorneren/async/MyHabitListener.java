/*
 * Listens on behalf of MyHabitActivity. A fragment result opens AddHabitActivity when its bundle
 * sets do_function. A date picked in the time picker is turned into month, calendar and weekday
 * values, which are posted to the activity's view model.
 */
package app.dorneren.async;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import androidx.fragment.app.FragmentResultListener;
import app.reward.CalendarInfo;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MyHabitListener implements FragmentResultListener, OnTimeSelectListener {

    public final MyHabitActivity activity;

    public MyHabitListener(MyHabitActivity myHabitActivity) {
        this.activity = myHabitActivity;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        Context it = this.activity;
        Intrinsics.checkNotNullParameter(it, "this$0");
        Intrinsics.checkNotNullParameter(str, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing flag counts as false, so nothing is opened.
        if (bundle.getBoolean("do_function", false)) {
            it.startActivity(new Intent(it, (Class<?>) AddHabitActivity.class));
        }
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        MyHabitActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(date, "date");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        int month = instance.get(Calendar.MONTH) + 1;
        int year = instance.get(Calendar.YEAR);
        // postValue delivers asynchronously on the main thread, so observers see this and the
        // later values only after the call returns.
        activity.getViewModel().monthData.postValue(month);
        MyHabitViewModel model = activity.getViewModel();
        int dayIndex;
        // in the current month start at today, otherwise at the first day
        if (year == model.year && month == model.month) {
            // model.day is treated as 1-based, so day 15 becomes index 14; any other month gives
            // index 0, that is day 1.
            dayIndex = activity.getViewModel().day - 1;
        } else {
            dayIndex = 0;
        }
        int day = dayIndex + 1;
        // Month and day are zero-padded to two digits, so month 3 and day 7 give the year followed
        // by 0307, matching the yyyyMMdd pattern.
        String text = new StringBuilder().append(year).append(month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month))
                .append(day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(day)) : String.valueOf(day)).toString();
        Locale locale = Locale.CHINA;
        Date parsedDate;
        try {
            parsedDate = new SimpleDateFormat("yyyyMMdd", locale).parse(text);
        } catch (ParseException e) {
            // The text is built above as yyyyMMdd, so it always parses.
            throw new IllegalStateException(e);
        }
        Calendar instance1 = Calendar.getInstance();
        instance1.setTime(parsedDate);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday.
        int weekday = instance1.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday < 0) {
            weekday = 0;
        }
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        // The number of days in the picked month, such as 29 for a leap-year February.
        int actualMaximum = instance2.getActualMaximum(Calendar.DAY_OF_MONTH);
        activity.getViewModel().calendarData.postValue(new CalendarInfo(year, month, actualMaximum, weekday, dayIndex));
        activity.getViewModel().weekdayData.postValue(weekday);
    }
}
