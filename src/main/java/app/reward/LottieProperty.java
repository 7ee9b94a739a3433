/*
 * Shared constant keys, boxed Float and Integer objects plus sample graphics objects, that callers
 * pass around as property identifiers. As interface fields they are created once and shared by
 * every user.
 */
package app.reward;

import com.airbnb.lottie.value.ScaleXY;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface LottieProperty {
    Float FIFTEEN = 15.0f;
    Float SIXTEEN = 16.0f;
    Float SEVENTEEN = 17.0f;

    Float ZERO = 0.0f;

    Integer INNER_INT_1 = 1;
    Integer INNER_INT_2 = 2;
    Integer INNER_INT_3 = 3;
    Integer INNER_INT_4 = 4;
    Integer INNER_INT_5 = 5;

    /**
     * These PointF instances are mutable, so a caller that writes into one changes it for every
     * other user.
     */
    PointF TEMP_POINT_F_1 = new PointF();
    PointF TEMP_POINT_F_2 = new PointF();

    PointF TEMP_POINT_F_3 = new PointF();

    PointF TEMP_POINT_F_4 = new PointF();

    PointF TEMP_POINT_F_5 = new PointF();

    ScaleXY HSL_TO_RGB = new ScaleXY();

    Float PROP_1F = 1f;

    // Same instance as ZERO; properties are compared by identity
    Float PROP_2F = ZERO;

    /**
     * Also the very same object as ZERO, by way of PROP_2F.
     */
    Float PROP_3F = PROP_2F;

    Float PROP_4F = 2f;

    Float PROP_5F = 3f;

    Float PROP_6F = 4f;

    Float PROP_7F = 5f;

    Float PROP_8F = 6f;

    Float PROP_9F = 7f;

    Float PROP_10F = 8f;
    Float PROP_11F = 9f;

    Float PROP_12F = 10f;

    Float PROP_13F = 11f;

    Float PROP_14F = 12f;

    Float PROP_15F = 12.1f;
    Float PROP_16F = 13f;
    Float PROP_17F = 14f;
    Float PROP_18F = FIFTEEN;
    Float PROP_19F = SIXTEEN;
    Float PROP_20F = SEVENTEEN;
    Float PROP_21F = 18f;

    ColorFilter EMPTY_COLOR_FILTER = new ColorFilter();

    Integer[] EMPTY_INT_ARRAY = new Integer[0];

    Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;

    /**
     * A 1×1 ALPHA_8 bitmap, created when the interface is first initialised.
     */
    Bitmap EMPTY_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

}
