/* Stand-in for AppLovin's bundled ExoPlayer SphericalGLSurfaceView (not served by any registry):
   lets go of its video surface once the view has left its window. */
package com.applovin.exoplayer2.m.a;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class i {
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /** Releases the surface and its texture, posted after the view left its window. */
    public static void a(i view) {
        if (view.surfaceTexture != null) {
            view.surfaceTexture.release();
        }
        if (view.surface != null) {
            view.surface.release();
        }
        view.surfaceTexture = null;
        view.surface = null;
    }
}
