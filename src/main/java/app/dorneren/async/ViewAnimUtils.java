/*
 * Picks a View helper by API level once, when the class loads, and routes translation-alpha and
 * left/top/right/bottom updates through it. TRANSLATION_ALPHA exposes that value as an animatable
 * Property.
 */
package app.dorneren.async;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewAnimUtils {

    public static ViewHelper IMPL;

    static {
        int sdk = Build.VERSION.SDK_INT;
        // Levels 29 and up, 23 to 28, and below 23 each get their own helper; for example, API 26
        // uses ViewHelperApi23.
        if (sdk >= 29) {
            IMPL = new ViewHelperApi29();
        } else if (sdk >= 23) {
            IMPL = new ViewHelperApi23();
        } else {
            IMPL = new LeftTopRightBottomSetter();
        }
    }

    /**
     * Both get and set go through IMPL, so an animation of this property uses whichever helper the
     * running API level selected.
     */
    public static final Property<View, Float> TRANSLATION_ALPHA = new Property<View, Float>(Float.class,
            "translationAlpha") {
        @Override
        public Float get(View view) {
            return getTranslationAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            IMPL.setTranslationAlpha(view, alpha);
        }
    };

    static {
        new Property<View, Rect>(Rect.class,
                "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompatUtils.ClipBoundsImpl.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect clipBounds) {
                ViewCompatUtils.ClipBoundsImpl.setClipBounds(view, clipBounds);
            }
        };
    }

    public static float getTranslationAlpha(View view) {
        return IMPL.getTranslationAlpha(view);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

}
