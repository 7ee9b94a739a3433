/*
 * Draws a downward-pointing arrow that fills its bounds, rebuilding the outline path only when the
 * bounds size changes and reusing it on every other draw.
 */
package app.reward;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BaseShapeDrawable {

    /**
     * Size the cached path was built for; both start at 0, so the first draw with nonzero bounds
     * builds the path.
     */
    public int lastWidth = 0;

    public int lastHeight = 0;

    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (this.lastWidth != width || this.lastHeight != height) {
            // Integer math, so the stem is 30/225 of the width rounded down: a 225-wide bounds
            // gives a stem of 30. 0.70710677 is cos 45°, so for that stem diagonal is about 21.2
            // (its 45° offset) and neck about 42.4 (its length along the diagonal).
            int stemWidth = (width * 30) / 225;
            this.path.reset();
            float stem = (float) stemWidth;
            float diagonal = stem * 0.70710677f;
            float neck = stem / 0.70710677f;
            // The outline starts at the tip, bottom centre, runs to the left wing at half height,
            // up the left edge of the stem to the top, across and back down the right side, and
            // closes at the tip.
            this.path.moveTo(((float) width) / 2.0f, (float) height);
            this.path.lineTo(0.0f, ((float) height) / 2.0f);
            this.path.lineTo(diagonal, (((float) height) / 2.0f) - diagonal);
            this.path.lineTo((((float) width) / 2.0f) - (stem / 2.0f), (((float) height) - neck) - (stem / 2.0f));
            this.path.lineTo((((float) width) / 2.0f) - (stem / 2.0f), 0.0f);
            this.path.lineTo((((float) width) / 2.0f) + (stem / 2.0f), 0.0f);
            this.path.lineTo((((float) width) / 2.0f) + (stem / 2.0f), (((float) height) - neck) - (stem / 2.0f));
            this.path.lineTo(((float) width) - diagonal, (((float) height) / 2.0f) - diagonal);
            this.path.lineTo((float) width, ((float) height) / 2.0f);
            this.path.close();
            this.lastWidth = width;
            this.lastHeight = height;
        }
        // Draws with the paint inherited from BaseShapeDrawable, even when the bounds are
        // unchanged.
        canvas.drawPath(this.path, this.paint);
    }
}
