/*
 * Runs once for each result delivered under its request key. It updates the habit first and then
 * the panel label, using the same index for both.
 */
package app.reward;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentResultListener;

import com.renretro.beautify.collection.pets.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the punch option picked in IndexSelectDialog (under "st_index") into the habit and shows
 * its R.array.punch_option text on the panel.
 */
public final class PunchResultListener implements FragmentResultListener {
    public final Habit habit;
    public final EditHabitBinding binding;
    public final AppCompatActivity activity;

    public PunchResultListener(Habit habit, EditHabitBinding binding, AppCompatActivity activity) {
        this.habit = habit;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(result, "result");
        // getInt gives 0 when the key is absent, so a result without st_index picks the first
        // option; an index past the end of the array throws when the label is read.
        int index = result.getInt("st_index");
        habit.setPunchIndex(index);
        binding.panel.label.setText(activity.getResources().getStringArray(R.array.punch_option)[index]);
    }
}
