/*
 * A binder interface for a remote service that reports its name and applies a boolean option.
 */
package app.reward;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStatusService extends IInterface {
    boolean applyOption(boolean flag) throws RemoteException;

    String getServiceName() throws RemoteException;
}
