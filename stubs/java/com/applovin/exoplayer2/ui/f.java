/* Stand-in for AppLovin's bundled ExoPlayer PlayerControlView (not served by any registry): the
   player's controls, hidden when their timeout runs out. */
package com.applovin.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class f extends FrameLayout {

    public f(Context context) {
        super(context);
    }

    /** Hides the controls. */
    public void b() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }
}
