/*
 * Implements WorkManager's ProgressUpdater by writing a work request's progress Data into the
 * WorkDatabase, away from the calling thread.
 */
package app.dorneren.async;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ProgressUpdater;
import androidx.work.Logger;
import androidx.arch.core.executor.TaskExecutor;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public class WorkProgressUpdater implements ProgressUpdater {

    public static final String TAG = Logger.tagFor("WorkProgressUpdater");

    public final WorkDatabase mWorkDatabase;
    public final TaskExecutor mTaskExecutor;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            TaskExecutor taskExecutor) {
        mWorkDatabase = workDatabase;
        mTaskExecutor = taskExecutor;
    }

    /**
     * Stores the progress of a running work in the database, on the disk executor. The future
     * completes when that is done, or with the error that stopped it.
     */
    @Override
    public ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        SettableFuture<Void> future = SettableFuture.create();
        // Returns at once. The database read and write happen on the disk I/O thread, and any
        // Throwable raised there, including a database error, fails the future instead of escaping
        // on that thread.
        mTaskExecutor.executeOnDiskIO(() -> {
            try {
                String workSpecId = id.toString();
                // Progress is stored only while the work is RUNNING. For any other state, or for
                // an id with no stored state, nothing is written, but the future still completes
                // successfully.
                if (mWorkDatabase.workSpecDao().getState(workSpecId) == WorkInfo.State.RUNNING) {
                    mWorkDatabase.workProgressDao().insert(new WorkProgress(workSpecId, data));
                }
                future.set(null);
            } catch (Throwable e) {
                future.setException(e);
            }
        });
        return future;
    }

}
