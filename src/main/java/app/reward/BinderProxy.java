/*
 * Wraps a remote IBinder and sends synchronous transactions to it.
 */
package app.reward;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder remote;

    public BinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the caller's parcel with flags 0 and returns the reply for the caller to read and
     * recycle; the request parcel is recycled whatever happens, and readException rethrows an
     * exception the remote side wrote into the reply.
     */
    public final Parcel transactAndReply(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
