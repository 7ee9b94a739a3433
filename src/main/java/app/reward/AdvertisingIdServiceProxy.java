/*
 * Client-side stub for a remote binder interface. Each call packs the interface token and any
 * arguments into a Parcel, then sends it through the inherited transact with a transaction code
 * and reads the reply.
 */
package app.reward;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxy implements RemoteStatusService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getServiceName() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 returns a string. The reply parcel is read once and then recycled, so
        // readString must run before recycle.
        Parcel transact = transact(1, obtain);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean applyOption(boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int flag = ParcelHelper.defaultFlag;
        // the argument is always sent as true
        obtain.writeInt(1);
        Parcel transact = transact(2, obtain);
        boolean z2 = transact.readInt() != 0;
        transact.recycle();
        return z2;
    }
}
