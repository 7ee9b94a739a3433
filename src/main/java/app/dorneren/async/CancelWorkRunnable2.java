/*
 * Cancels, one by one, each work id that the work spec DAO returns for the stored id, then calls
 * cleanUp on the work manager.
 */
package app.dorneren.async;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public class CancelWorkRunnable2 extends CancelWorkRunnable3 {
    public final WorkManagerImpl workManagerImpl;
    public final String workSpecId;

    public CancelWorkRunnable2(WorkManagerImpl workManager, String str) {
        this.workManagerImpl = workManager;
        this.workSpecId = str;
    }

    @Override
    public void doWork() {
        WorkDatabase workDatabase = this.workManagerImpl.workDatabase;
        workDatabase.a();
        workDatabase.i();
        // The cancellations run between workDatabase.i() and workDatabase.j(); j() sits in a
        // finally block so it runs even if a cancellation throws, while n() is reached only when
        // all of them succeed.
        try {
            WorkSpecDao workSpecDao = workDatabase.u();
            for (String next : (ArrayList<String>) ((WorkSpecDaoImpl) workSpecDao).getWorkIdsFor(this.workSpecId)) {
                cancelWork(this.workManagerImpl, next);
            }
            workDatabase.n();
        } finally {
            workDatabase.j();
        }
        // cleanUp is skipped if anything in the try block throws.
        cleanUp(this.workManagerImpl);
    }
}
