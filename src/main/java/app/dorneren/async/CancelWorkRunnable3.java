/*
 * Cancels a work item and, breadth-first, every item that depends on it, and runs the subclass's
 * doWork as a Runnable whose outcome is recorded. cancelWork first marks unfinished entries
 * CANCELLED, then, under the processor lock, detaches the root's foreground or enqueued worker,
 * and finally tells each scheduler. run turns any Throwable from doWork into a failure state
 * instead of letting it escape.
 */
package app.dorneren.async;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;

public abstract class CancelWorkRunnable3 implements Runnable {
    /**
     * run writes this once, so callers read success or failure here after the runnable has
     * finished.
     */
    public final OperationResult result = new OperationResult();

    public void cancelWork(WorkManagerContext workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.workDatabase;
        WorkSpecStore workSpecDao = workDatabase.u();
        DependencyStore dependencyDao = workDatabase.p();

        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(workSpecId);
        while (!idsToProcess.isEmpty()) {
            String id = idsToProcess.remove();
            // These casts assume the database returns the Impl stores; any other implementation
            // throws ClassCastException.
            WorkSpecStoreImpl workSpecStore = (WorkSpecStoreImpl) workSpecDao;
            WorkStatus.State state = workSpecStore.getState(id);
            // Succeeded and failed entries keep their final state; every other state, including
            // one already cancelled, is overwritten.
            if (state != WorkStatus.State.SUCCEEDED && state != WorkStatus.State.FAILED) {
                workSpecStore.setState(WorkStatus.State.CANCELLED, id);
            }
            // Dependents are queued even when this id was already final, so the whole chain below
            // the root is still visited.
            idsToProcess.addAll(((DependencyStoreImpl) dependencyDao).getDependentWorkIds(id));
        }

        // Clean up listeners and processors
        WorkProcessor processor = workManager.processor;
        synchronized (processor.lock) {
            WorkLogger.get().log(WorkProcessor.TAG, String.format("Processor cancelling %s", workSpecId));
            processor.cancelledIds.add(workSpecId);
            WorkerRunner remove = processor.foregroundWorkers.remove(workSpecId);
            boolean removed = (remove != null);
            // The foreground map is checked first and the enqueued map only as a fallback; removed
            // remembers which one held the worker, so only a foreground removal refreshes the
            // foreground.
            if (remove == null) {
                remove = processor.enqueuedWorkers.remove(workSpecId);
            }
            WorkProcessor.interrupt(workSpecId, remove);
            if (removed) {
                processor.refreshForeground();
            }
        }
        // Schedulers are told only about the root id, not about the dependents cancelled above.
        for (WorkScheduler scheduler : workManager.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }

    @Override
    public void run() {
        try {
            doWork();
            result.setState(OperationState.SUCCESS);
        } catch (Throwable throwable) {
            result.setState(new OperationState.Status.Failure(throwable));
        }
    }

    public abstract void doWork();

    /**
     * run does not call this, so callers must invoke it themselves to pass the manager's
     * configuration, database and schedulers to WorkSchedulers.schedule.
     */
    public void cleanUp(WorkManagerContext workManager) {
        WorkSchedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
    }

}
