/* Stand-in for Firebase Installations' FirebaseInstallations (not served by any registry): makes
   and keeps the app's installation id; there is no Firebase backend to register it with. */
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class InstallationIdManager {
    /** Serializes id generation between threads of this process. */
    public static final Object generateLock = new Object();

    public final App app;
    public final EntryStore entryStore;
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    private InstallationEntryValue cachedEntry;

    public InstallationIdManager(Context context) {
        this.app = new App(context);
        this.entryStore = new EntryStore(context);
    }

    /** A new random id for an entry that has none. */
    public String createInstallationId(InstallationEntryValue entry) {
        return UUID.randomUUID().toString();
    }

    public synchronized void updateCachedEntry(InstallationEntryValue entry) {
        cachedEntry = entry;
    }

    /** The app the ids belong to. */
    public static final class App {
        public final Context context;
        public boolean deleted;

        public App(Context context) {
            this.context = context;
        }

        public void checkNotDeleted() {
            if (deleted) {
                throw new IllegalStateException("FirebaseApp was deleted");
            }
        }
    }

    /** The entry kept in the app's preferences. */
    public static final class EntryStore {
        private final SharedPreferences prefs;

        public EntryStore(Context context) {
            prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
        }

        public InstallationEntryValue read() {
            return new InstallationEntryValue(prefs.getString("Fid", null),
                    prefs.getInt("Status", InstallationEntryValue.NOT_GENERATED));
        }

        public void write(InstallationEntryValue entry) {
            prefs.edit().putString("Fid", entry.installationId).putInt("Status", entry.status).commit();
        }
    }
}
