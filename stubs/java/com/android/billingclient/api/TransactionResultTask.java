/* Stand-in for a Google Play Billing internal result runnable (not served by any registry): hands a
   message and its results to the waiting callback. */
package com.android.billingclient.api;

import java.util.List;

public class TransactionResultTask {
    public final Callback callback;
    public final String message;
    public final List<Object> results;

    public TransactionResultTask(Callback callback, String message, List<Object> results) {
        this.callback = callback;
        this.message = message;
        this.results = results;
    }

    /** Told the outcome of a billing transaction. */
    public interface Callback {
        void onResult(String message, List<Object> results);
    }
}
