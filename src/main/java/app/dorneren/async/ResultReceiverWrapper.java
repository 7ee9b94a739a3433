/*
 * Parcelable that carries a result-receiver binder through a parcel. Writing creates a local stub
 * when no receiver is set yet and writes its binder. Reading turns the binder back into an
 * interface: the local object when it lives in this process, otherwise a proxy. onReceiveResult is
 * an empty hook here.
 */
package app.dorneren.async;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverWrapper implements Parcelable {
  public ResultReceiverInterface resultReceiver;

  public static final Parcelable.Creator<ResultReceiverWrapper> CREATOR =
      new Parcelable.Creator<ResultReceiverWrapper>() {
        @Override
        public ResultReceiverWrapper createFromParcel(Parcel in) {
          return new ResultReceiverWrapper(in);
        }

        @Override
        public ResultReceiverWrapper[] newArray(int size) {
          return new ResultReceiverWrapper[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Locking keeps two concurrent writes from each creating their own stub, so both write the
    // same binder.
    synchronized (this) {
      if (resultReceiver == null) {
        resultReceiver = new ResultStub();
      }
      out.writeStrongBinder(resultReceiver.asBinder());
    }
  }

  public void onReceiveResult(int resultCode, Bundle resultData) {
  }

  public class ResultStub extends ResultReceiverInterface.Stub {
    public ResultStub() {
    }
  }

  public ResultReceiverWrapper(Parcel in) {
    IBinder resultReceiverIBinder = in.readStrongBinder();
    int unused = ResultReceiverInterface.Stub.TRANSACTION_ID;
    ResultReceiverInterface resultReceiverLocal;
    // A null binder in the parcel leaves resultReceiver null.
    if (resultReceiverIBinder == null) {
      resultReceiverLocal = null;
    } else {
      // queryLocalInterface returns an object only for a binder created in this process under this
      // descriptor; any other binder gets a proxy.
      IInterface iin = resultReceiverIBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      if (iin != null && iin instanceof ResultReceiverInterface) {
        resultReceiverLocal = (ResultReceiverInterface) iin;
      } else {
        resultReceiverLocal = new ResultReceiverInterface.Stub.Proxy(resultReceiverIBinder);
      }
    }
    this.resultReceiver = resultReceiverLocal;
  }
}
