package app.dorneren.async;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.arch.core.executor.TaskExecutor;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.UUID;

/**
 * A {@link ForegroundSetter} that moves running work into the foreground and starts
 * the foreground service with the given notification.
 */
public class ForegroundUpdater implements ForegroundSetter {

    static {
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public final Processor processor;

    public final TaskExecutor taskExecutor;

    public final WorkSpecDao workSpecDao;

    /**
     * @param workDatabase The {@link WorkDatabase} providing the work spec DAO.
     * @param processor    Puts work into the foreground state.
     * @param taskExecutor Runs the foreground update off the caller's thread.
     */
    public ForegroundUpdater(
            WorkDatabase workDatabase,
            Processor processor,
            TaskExecutor taskExecutor) {

        this.processor = processor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(
            Context context,
            final UUID id,
            final ForegroundNotification foregroundInfo) {
        // Returned at once and completed exactly once on the background executor.
        final CompletableResult<Void> result = new CompletableResult<>();
        // Update notification on a background thread.
        ((WorkTaskExecutor) taskExecutor).backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try  {
                    // A cancelled result is completed without touching the work.
                    if (!(result.state instanceof FutureState.Cancelled)) {
                        String workSpecId = id.toString();
                        // null means no work spec with this id exists.
                        WorkRecord.Status status = ((WorkSpecDaoImpl) workSpecDao).getState(workSpecId);
                        if (status == null || status.isFinished()) {
                            // Finished or unknown work cannot be moved into the foreground.
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete"
                                    + " before a ListenableWorker"
                                    + " signals completion of work by returning an"
                                    + " instance of Result.");
                        } else  {
                            ((WorkProcessor) processor).setForeground(workSpecId, foregroundInfo);
                            // The processor is updated first. If startService throws, the work
                            // stays in foreground state while the result fails.
                            Intent intent = SystemForegroundDispatcher.a(context, workSpecId, foregroundInfo);
                            context.startService(intent);
                        }
                    }
                    // Also reached for a cancelled result, which leaves the work untouched.
                    result.complete(null);
                } catch (Throwable throwable) {
                    // Any failure, including the finished-work check, goes to the future instead
                    // of being thrown on the executor thread.
                    result.completeExceptionally(throwable);
                }
            }
        });
        return result;
    }

}
