/*
 * Reads the rows of a prepared query inside a transaction on the dao's database and turns each row
 * into a wm2.c record holding id, state, output, run attempt count and two per-id lists. The first
 * pass creates one empty list per distinct non-null id in each of two maps, which are then handed
 * to workDao.b and workDao.a. The rewound second pass attaches each row's lists. As a Callable,
 * call does its work on whatever thread invokes it, and the query is released only at
 * finalization.
 */
package app.dorneren.async;

import android.database.Cursor;

import androidx.work.Data;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class WorkInfoQuery implements Callable {

    public final wx1 query;

    public final zm2 dao;

    public WorkInfoQuery(zm2 dao, wx1 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        zm2 workDao = this.dao;
        ux1 database = workDao.a;
        database.a();
        database.i();
        try {
            Cursor cursor = ax.b(this.dao.a, this.query, true, null);
            try {
                int idColumn = hw.b(cursor, "id");
                int stateColumn = hw.b(cursor, "state");
                int outputColumn = hw.b(cursor, "output");
                int attemptColumn = hw.b(cursor, "run_attempt_count");
                p9<String, ArrayList<String>> stringsById = new p9<>();
                p9<String, ArrayList<Data>> dataById = new p9<>();
                // Rows that share an id share one list, because a map entry is created only the
                // first time an id is seen; rows with a null id get no entry.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(idColumn)) {
                        String id = cursor.getString(idColumn);
                        if (stringsById.get(id) == null) {
                            stringsById.put(id, new ArrayList<>());
                        }
                    }
                    if (!cursor.isNull(idColumn)) {
                        String id2 = cursor.getString(idColumn);
                        if (dataById.get(id2) == null) {
                            dataById.put(id2, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to before the first row so that the second loop starts again at row 0.
                cursor.moveToPosition(-1);
                workDao.b(stringsById);
                workDao.a(dataById);
                ArrayList<wm2.c> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ArrayList<String> strings = !cursor.isNull(idColumn) ? stringsById.get(cursor.getString(idColumn)) : null;
                    // A null id, or an id with no map entry, gets a fresh empty list, so the
                    // record's lists are never null.
                    if (strings == null) {
                        strings = new ArrayList<>();
                    }
                    ArrayList<Data> dataList = !cursor.isNull(idColumn) ? dataById.get(cursor.getString(idColumn)) : null;
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    wm2.c info = new wm2.c();
                    info.a = cursor.getString(idColumn);
                    info.b = en2.e(cursor.getInt(stateColumn));
                    info.c = Data.fromByteArray(cursor.getBlob(outputColumn));
                    info.d = cursor.getInt(attemptColumn);
                    info.e = strings;
                    info.f = dataList;
                    result.add(info);
                }
                // Reached only after every row is built. An exception skips it, and the outer
                // finally still runs j.
                this.dao.a.n();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.a.j();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
