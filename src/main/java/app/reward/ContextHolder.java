/*
 * Marker implementation that only carries a Context for its receiver.
 */
package app.reward;

import android.content.Context;

public class ContextHolder implements Marker {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
