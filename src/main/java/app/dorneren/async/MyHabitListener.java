package app.dorneren.async;

import com.elvivik.calendarview.widget.CalendarView.DateSelectListener;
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

public final class MyHabitListener implements ResultListener, DateSelectListener {

    public final MyHabitActivity activity;

    public MyHabitListener(MyHabitActivity myHabitActivity) {
        this.activity = myHabitActivity;
    }

    /**
     * Opens the add-habit screen only when the result sets do_function to true; a missing key
     * counts as false.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        Context it = this.activity;
        int flags = MyHabitActivity.flags;
        Intrinsics.checkNotNullParameter(it, "this$0");
        Intrinsics.checkNotNullParameter(str, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (bundle.getBoolean("do_function", false)) {
            it.startActivity(new Intent(it, (Class<?>) AddHabitActivity.class));
        }
    }

    @Override
    public final void parseDate(Date date, View view) throws ParseException {
        MyHabitActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(date, "date");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Calendar.MONTH starts at zero, so one is added; for example, March gives 3.
        int month = instance.get(Calendar.MONTH) + 1;
        int year = instance.get(Calendar.YEAR);
        activity.getViewModel().selectedMonth.set(month);
        MyHabitViewModel model = activity.getViewModel();
        int dayIndex;
        // in the current month start at today, otherwise at the first day
        if (year == model.currentYear && month == model.currentMonth) {
            dayIndex = activity.getViewModel().currentDay - 1;
        } else {
            dayIndex = 0;
        }
        // day counts from 1. Month and day are padded to two digits, so month 3 and day 5 become
        // "03" and "05" after the year, matching yyyyMMdd.
        int day = dayIndex + 1;
        String text = StringBuilders.of(year).append(month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month))
                .append(day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(day)) : String.valueOf(day)).toString();
        Locale locale = Locale.CHINA;
        Date parsedDate = new SimpleDateFormat("yyyyMMdd", locale).parse(text);
        Calendar instance1 = Calendar.getInstance();
        instance1.setTime(parsedDate);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekday becomes 0 to 6, with
        // Sunday as 0.
        int weekday = instance1.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday < 0) {
            weekday = 0;
        }
        ObservableValue<MonthInfo> monthInfo = activity.getViewModel().monthInfo;
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        // Number of days in the chosen month, for example 29 for February in a leap year.
        int actualMaximum = instance2.getActualMaximum(Calendar.DAY_OF_MONTH);
        monthInfo.set(new MonthInfo(year, month, actualMaximum, weekday, dayIndex));
        activity.getViewModel().firstWeekday.set(weekday);
    }
}
