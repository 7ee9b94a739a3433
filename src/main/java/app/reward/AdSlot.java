/*
 * Single getter that returns a ViewGroup layout annotated as never null.
 */
package app.reward;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface AdSlot {
    @NonNull
    ViewGroup getLayout();
}
