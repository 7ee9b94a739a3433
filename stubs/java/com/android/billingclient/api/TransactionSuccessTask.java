/* Stand-in for a Google Play Billing internal success runnable (not served by any registry): the
   callback a successful transaction is reported to. */
package com.android.billingclient.api;

public class TransactionSuccessTask {
    public final TransactionResultTask.Callback callback;

    public TransactionSuccessTask(TransactionResultTask.Callback callback) {
        this.callback = callback;
    }
}
