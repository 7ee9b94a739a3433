/*
 * Contract for a callback that is asked to request an ad for a given slot within a context.
 */
package app.reward;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoadCallback {

    void onAdRequest(@NonNull Context context, @NonNull AdSlot adSlot);

}
