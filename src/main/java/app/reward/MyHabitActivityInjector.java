/*
 * Listener that injects a MyHabitActivity's dependencies through the host's component manager the
 * first time a context becomes available.
 */
package app.reward;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;

public class MyHabitActivityInjector implements OnContextAvailableListener {

    public MyHabitActivityInjector(InjectionHost host) {
        this.host = host;
    }

    public final InjectionHost host;

    // Injects the activity's dependencies once, when its context first becomes available.
    @Override
    public void onContextAvailable(Context context) {
        // The host's injected flag blocks repeats and is set before injecting; the host must be a
        // MyHabitActivity, or the cast fails.
        if (!host.injected) {
            host.injected = true;
            ((ComponentManager) host.componentManager()).inject((MyHabitActivity) host);
        }
    }

}
