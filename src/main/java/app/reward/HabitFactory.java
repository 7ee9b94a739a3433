package app.reward;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a preset habit whose name is a string resource of the showing fragment.
 */
public final class HabitFactory {
    private HabitFactory() {
    }

    /**
     * label is the text of the getString call, kept for the not-null message; icon is the drawable
     * name of the preset.
     */
    public static Habit create(Fragment fragment, int nameRes, String label, Habit.Companion companion, String icon) {
        String name = fragment.getString(nameRes);
        Intrinsics.checkNotNullExpressionValue(name, label);
        return companion.create(name, icon);
    }
}
