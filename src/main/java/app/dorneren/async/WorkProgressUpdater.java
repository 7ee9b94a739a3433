package app.dorneren.async;

import androidx.work.ProgressUpdater;
import androidx.work.Logger;
import androidx.arch.core.executor.TaskExecutor;
import androidx.work.impl.WorkDatabase;

/**
 * Holds the work database and task executor it is given. It keeps no other state.
 */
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

}
