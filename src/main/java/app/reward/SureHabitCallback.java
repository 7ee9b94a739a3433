/*
 * Kotlin one-argument callback that opens the adapter's reset dialog for a given Habit. It stores
 * the habit on the dialog and then shows the dialog through the activity's support FragmentManager
 * with an empty tag.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SureHabitCallback extends Lambda implements Function1 {
    public final HabitPunchAdapter adapter;
    public final AppCompatActivity activity;

    public SureHabitCallback(HabitPunchAdapter habitPunchAdapter, AppCompatActivity appCompatActivity) {
        super(1);

        this.adapter = habitPunchAdapter;
        this.activity = appCompatActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        Habit habitBean = (Habit) obj;
        // A null habit throws before the dialog is touched.
        Intrinsics.checkNotNullParameter(habitBean, "habitBean");
        // 修改 重置/修改 弹窗的习惯
        SureHabitDialog sureHabitDialog = (SureHabitDialog) this.adapter.resetDialog.getValue();
        Objects.requireNonNull(sureHabitDialog);
        // Set before show, so the dialog opens with this habit.
        sureHabitDialog.habitIcon = habitBean;

        // 打开 重置 弹窗
        SureHabitDialog value = (SureHabitDialog) this.adapter.resetDialog.getValue();
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "appCompatActivity.supportFragmentManager");
        value.show(supportFragmentManager, "");
        // Returns Unit because the caller expects a Kotlin function result.
        return Unit.INSTANCE;
    }
}
