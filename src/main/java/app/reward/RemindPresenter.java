/*
 * Holds the habit-editing binding, the activity, the habit and its weekday flags, and prepares an
 * EditHabitViewModel that is scoped to the activity and created lazily. The ViewModelLazy takes
 * its store from ViewModelStoreProvider and its factory from DefaultFactoryProvider, so the view
 * model is looked up only on first access and lives as long as the activity's ViewModelStore. The
 * constructor also hooks the add button to an ActionClickListener.
 */
package app.reward;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import app.dorneren.async.EditHabitViewModel;

import java.util.List;
import kotlin.Lazy;

public final class RemindPresenter {
    public final EditHabitBinding appData;
    public final AppCompatActivity activity;
    public final Lazy viewModel;
    public Habit bean;
    public List<Boolean> weekStatus;

    public RemindPresenter(EditHabitBinding appData, AppCompatActivity activity, Habit bean, List<Boolean> weekStatus) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        Intrinsics.checkNotNullParameter(weekStatus, "weekStatus");
        this.appData = appData;
        this.activity = activity;
        this.bean = bean;
        this.weekStatus = weekStatus;
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(activity);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EditHabitViewModel.class),  new ViewModelStoreProvider(activity) , factoryProvider);
        appData.addButton.setOnClickListener(new ActionClickListener(this, 17));
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }
}
