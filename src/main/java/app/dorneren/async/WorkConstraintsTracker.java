/*
 * Combines seven constraint controllers into one decision on whether each WorkSpec may run, and
 * reports that decision to a WorkConstraintsCallback. replaceTrackedWork detaches this tracker
 * from every controller, hands each the new work, then reattaches it; the controllers then report
 * through onConstraintMet and onConstraintNotMet. A met report is filtered by isWorkAllowed, which
 * passes an id only if no controller with a current value both constrains and tracks it. Every
 * method locks the same object, so tracking changes and reports from this tracker never
 * interleave.
 */
package app.dorneren.async;

import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.Logger;
import androidx.arch.core.executor.TaskExecutor;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback callback;
    public final Object lock;
    public final ConstraintController<?>[] controllers;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // Controllers receive the application context, so they do not hold the caller's context.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Array order sets the order in which isWorkAllowed checks controllers, and therefore
        // which controller is logged when several constrain the same id.
        controllers = new ConstraintController[] {
                new BatteryOrStorageController(appContext, taskExecutor, 0),
                new BatteryNotLowController(appContext, taskExecutor),
                new BatteryOrStorageController(appContext, taskExecutor, 1),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        // Java monitors are reentrant, so onConstraintMet can call isWorkAllowed while it already
        // holds this lock.
        lock = new Object();
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> unconstrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                // A met report from one controller is not enough. If the network-connected
                // controller currently constrains and tracks id "a", then "a" is left out even
                // when another controller reported it as met.
                if (isWorkAllowed(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrainedWorkSpecIds.add(workSpecId);
                }
            }
            // With a null callback the filtering and logging still run, but the result goes
            // nowhere.
            if (callback != null) {
                callback.onAllConstraintsMet(unconstrainedWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                // Not-met ids are forwarded unfiltered, since one unmet constraint already blocks
                // the work.
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    public boolean isWorkAllowed(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // A null current value means the controller has no reading yet, and such a
                // controller never blocks work.
                Object currentValue = controller.currentValue;
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG,
                            String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceTrackedWork(Iterable<WorkSpec> workItems) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Callbacks are detached before the tracked lists change, so the swap itself
                // reports to nobody.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            for (ConstraintController<?> controller : controllers) {
                controller.replace(workItems);
            }

            for (ConstraintController controller : controllers) {
                // Reattaching hands each controller's current value to updateCallback, so
                // controllers can report their present state for the newly tracked specs.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public void resetTracking() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Only controllers that still track specs are cleared and removed from their
                // tracker's listeners, so a second reset finds every list empty and does nothing.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
