/*
 * Click listener whose type picks the action: type 0 dismisses the pet chooser window operation,
 * and any other type dismisses the pomodoro operation and then calls PetServiceManager.stopAll.
 */
package app.dorneren.async;

import app.reward.PetServiceManager;
import pet.FloatingWindowManager;
import android.view.View;

/**
 * 界面跳转类
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Shared instances for types 0 and 1, so views can reuse them instead of creating new
     * listeners.
     */
    public static final NavigationClickListener CHOOSER = new NavigationClickListener(0);
    public static final NavigationClickListener POMODORO = new NavigationClickListener(1);
    public final int type;

    public NavigationClickListener(int type) {
        this.type = type;
    }

    public final void onClick(View view) {
        switch (type) {
            case 0:
                // 跳转选择宠物界面
                FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_CHOOSER);
                break;
            // Any type other than 0 closes the pomodoro operation, then stops the timer.
            default:
                // 跳转番茄钟
                FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION);
                PetServiceManager.INSTANCE.stopAll();
        }
    }
}
