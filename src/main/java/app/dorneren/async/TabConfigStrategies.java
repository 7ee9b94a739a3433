package app.dorneren.async;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab titles of the habit calendar screen.
 */
public final class TabConfigStrategies {
    /**
     * Names each tab after HabitCalendarLauncher.frequencyLabels at its position: week, month,
     * calendar.
     */
    public static final TabLayoutMediator.TabConfigurationStrategy DEFAULT = new TabLayoutMediator.TabConfigurationStrategy() {
        @Override
        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            tab.setText(HabitCalendarLauncher.frequencyLabels.get(position));
        }
    };

    private TabConfigStrategies() {
    }
}
