/*
 * Base for a node attached to one JobNode, which must be stored in the job field before use.
 * toString shows the class, its identity hash and the job's identity hash, and dispose detaches
 * this node from the job's state.
 */
package app.reward;

import kotlinx.coroutines.JobNode;
import kotlin.jvm.internal.Intrinsics;

public abstract class JobSupportBase extends BaseNode implements JobOwner, JobHandle {
    public JobNode job;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(CommonUtils.identityHashHex(this));
        sb.append("[job@").append(CommonUtils.identityHashHex(getJob())).append(']');
        return sb.toString();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Throws if job was never set, so toString and dispose both need it assigned first.
     */
    public final JobNode getJob() {
        JobNode node = this.job;
        if (node == null) {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        }
        return node;
    }

    @Override
    public ActiveCoroutine getList() {
        return null;
    }

    @Override
    public void dispose() {
        JobNode jobInstance = getJob();
        Object state;
        // Retries until the job's state no longer holds this node or it was swapped for the empty state.
        do {
            // If the state is another node than this one, the loop ends with no change.
            state = jobInstance.getState();
            if (!(state instanceof JobSupportBase)) {
                // A state exposing a non-null list means this node sits in a list and removes
                // itself from it; any other state leaves nothing to do.
                if (state instanceof JobHandle && ((JobHandle) state).getList() != null) {
                    remove();
                }
                return;
            }
        } while (state == this && !JobNode._state$FU.compareAndSet(jobInstance, state, JobStates.EMPTY));
    }
}
