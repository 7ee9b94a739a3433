/*
 * Completes a string TaskCompletionSource from the first response that has status 3 or 4 or is
 * finished; trySetResult ignores later results. Other responses and all exceptions return false.
 */
package app.dorneren.async;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultListener implements ErrorHandler {

    public final TaskCompletionSource<String> taskSource;

    public ResultListener(TaskCompletionSource<String> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public boolean onResponse(StatusEntry response) {
        if (response.getStatus() == 3 || response.getStatus() == 4 || response.isFinished()) {
            String result = response.getValue();
            taskSource.trySetResult(result);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onException(Exception exp) {
        return false;
    }

}
