/*
 * Starts the habit calendar screen with a list of habits and a source label packed into the intent
 * extras. It also holds frequency labels read once from app resources.
 */
package app.dorneren.async;

import app.reward.Habit;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.calendar.HabitCalendarActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class HabitCalendarLauncher {
    /**
     * activity and list must be non-null, while from is not checked and may be null. The list is
     * stored under the key dataList and the label under from, so the receiving screen must read
     * those keys.
     */
    public static final void openHabitCalendar(Activity activity, String from, ArrayList<Habit> list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(list, "list");
        Intent intent = new Intent(activity, HabitCalendarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dataList", list);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Resolved once when the class loads, so App.getInstance() must be ready by then and the labels keep
     * that moment's language. Order is week, month, calendar.
     */
    public static final List<String> frequencyLabels = ArraysKt.asList(new String[]{
            App.getInstance().getString(R.string.frequency_week),
            App.getInstance().getString(R.string.frequency_month),
            App.getInstance().getString(R.string.calender_habit)});
}
