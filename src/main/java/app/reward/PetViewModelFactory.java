/*
 * Creates view models through the application's dependency component. Each create call casts the
 * application to its ViewModelEntryPoint, takes the retained component builder, builds a new
 * ActivityRetainedImpl from the builder's activityModule, and returns a new ViewModelImpl over it,
 * cast to the requested type.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class PetViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public PetViewModelFactory(ViewModelModule vmModule, Context context) {
        this.context = context;
    }

    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The component is found from the application context, not from the given context itself.
        ActivityComponentImpl.ActivityRetainedCBuilder builderProvider = (ActivityComponentImpl.ActivityRetainedCBuilder) ((ViewModelModule.ViewModelEntryPoint) CommonUtils.castComponent(Intrinsics.getApplication(this.context.getApplicationContext()), ViewModelModule.ViewModelEntryPoint.class)).retainedComponentBuilder();
        ActivityComponentImpl.ActivityRetainedImpl component = new ActivityComponentImpl.ActivityRetainedImpl(builderProvider.activityModule, null);
        return (T) new ViewModelModule.ViewModelImpl(component);
    }
}
