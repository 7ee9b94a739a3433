/*
 * Work constraint controller for a network that is not roaming: it applies to work specs asking
 * for NOT_ROAMING and judges them from the tracked network state.
 */
package app.dorneren.async;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.Logger;
import androidx.arch.core.executor.TaskExecutor;
import android.content.Context;
import android.os.Build;

public class NetworkNotRoamingController extends BaseConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState networkState = (NetworkState) value;
        // Before API 24 roaming is not checked, so a connected network unblocks the work even
        // while roaming.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return true ^ networkState.isConnected;
        }
        // Constrained when disconnected or roaming; only a connected, non-roaming network returns
        // false.
        return (networkState.isConnected && !networkState.isRoaming) ? false : true;
    }
}
