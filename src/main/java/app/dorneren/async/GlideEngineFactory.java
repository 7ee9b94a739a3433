/*
 * Factory that builds a GlideRequestManager from the glide instance, lifecycle, tree node and
 * context it receives.
 */
package app.dorneren.async;

import android.content.Context;

public final class GlideEngineFactory implements uv1.b {
    @Override
    public sv1 a(com.bumptech.glide.a glide, wz0 lifecycle, vv1 treeNode, Context context) {
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
