package app.reward;

import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;

/**
 * Posted when a fragment's view is destroyed: drops the cached binding, so the next read binds the
 * new view.
 */
public final class ClearBindingTask implements Runnable {
    public final FragmentViewBindingProperty<?> property;

    public ClearBindingTask(FragmentViewBindingProperty<?> property) {
        this.property = property;
    }

    @Override
    public void run() {
        this.property.binding = null;
    }
}
