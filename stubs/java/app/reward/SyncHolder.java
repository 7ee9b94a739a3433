/* Stand-in for the com.ak keep-alive SDK's account-sync holder (not served by any registry), under
   the name the app imports it by: it holds the one SyncBinder that com.ak.account.SyncService hands
   to whoever binds it. */
package app.reward;

public final class SyncHolder {
    public static Object instance = new SyncBinder();

    private SyncHolder() {
    }
}
