/*
 * Binder stub for the ICertData descriptor: transaction 1 returns m()'s bytes wrapped in a binder
 * object, 2 returns field a, and any other code returns false. Both answers cast this to mv1.
 */
package app.reward;

import android.os.Parcel;

public abstract class rv1 extends bv1 implements sv1 {
    public rv1() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean a(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            int i3 = ((mv1) this).a;
            parcel2.writeNoException();
            parcel2.writeInt(i3);
        } else {
            byte[] bytes = ((mv1) this).m();
            no0 wrapper = new no0<>(bytes);
            parcel2.writeNoException();
            int i4 = dv1.a;
            parcel2.writeStrongBinder(wrapper);
        }
        return true;
    }
}
