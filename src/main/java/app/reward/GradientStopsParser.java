/*
 * Turns a flat list of numbers into a GradientColor. The first stopCount groups of four give each
 * stop's position and its red, green and blue, each in 0..1. Any trailing (position, opacity)
 * pairs are interpolated at each color stop's position to set that stop's alpha. stopCount is
 * either fixed by the constructor or, when -1, derived from the first list parsed and then kept
 * for later calls.
 */
package app.reward;

import com.airbnb.lottie.model.content.GradientColor;
import androidx.core.math.MathUtils;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public class GradientStopsParser implements JsonValueParser {
    public int stopCount;

    public GradientStopsParser(int i) {
        this.stopCount = i;
    }

    // Each color stop is position, red, green, blue; any values after them are (position, opacity) pairs.
    @Override
    public Object parse(JsonTokenReader reader, float f) throws JsonReadException {
        int i;
        boolean z;
        ArrayList arrayList = new ArrayList();
        // When peek reports kind 1, the numbers are wrapped in an array, which is opened before
        // reading and closed after.
        if (reader.peek() == 1) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            arrayList.add(Float.valueOf((float) reader.nextDouble()));
        }
        if (z) {
            reader.endArray();
        }
        if (this.stopCount == -1) {
            // With -1 the count is size / 4, rounded down: 10 values give 2 stops, and the 2 left
            // over form one opacity pair.
            this.stopCount = arrayList.size() / 4;
        }
        float[] fArr = new float[this.stopCount];
        int[] iArr = new int[this.stopCount];
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (true) {
            i = this.stopCount;
            if (i3 >= i * 4) {
                break;
            }
            int i6 = i3 / 4;
            double floatValue = ((Float) arrayList.get(i3)).floatValue();
            int i7 = i3 % 4;
            if (i7 == 0) {
                if (i6 > 0) {
                    float f2 = fArr[i6 - 1];
                    float f3 = (float) floatValue;
                    // A position not above the previous one is replaced by itself plus 0.01, so
                    // two stops at 0.5 become 0.5 and 0.51.
                    if (f2 >= f3) {
                        fArr[i6] = f3 + 0.01f;
                    } else {
                        fArr[i6] = (float) floatValue;
                    }
                } else {
                    fArr[i6] = (float) floatValue;
                }
            } else if (i7 != 1) {
                if (i7 != 2) {
                    if (i7 == 3) {
                        // Channels are scaled by 255 and truncated, with full alpha for now: (0.2,
                        // 1.0, 0.5, 0.0) gives position 0.2 and argb(255, 255, 127, 0).
                        iArr[i6] = Color.argb(255, i4, i5, (int) (floatValue * 255.0d));
                    }
                } else {
                    i5 = (int) (floatValue * 255.0d);
                }
            } else {
                i4 = (int) (floatValue * 255.0d);
            }
            i3++;
        }
        GradientColor gradientColor = new GradientColor(fArr, iArr);
        int i8 = i * 4;
        if (arrayList.size() > i8) {
            int size = (arrayList.size() - i8) / 2;
            double[] dArr = new double[size];
            double[] dArr2 = new double[size];
            int i9 = 0;
            for (int i10 = i8; i10 < arrayList.size(); i10++) {
                // The pairs start at a multiple of four, so even indices hold opacity positions
                // and odd indices hold opacities.
                if (i10 % 2 == 0) {
                    dArr[i9] = ((Float) arrayList.get(i10)).floatValue();
                } else {
                    dArr2[i9] = ((Float) arrayList.get(i10)).floatValue();
                    i9++;
                }
            }
            int i11 = 0;
            while (i11 < gradientColor.colors.length) {
                int i12 = gradientColor.colors[i11];
                double d = gradientColor.positions[i11];
                double opacity;
                int i13 = 1;
                while (true) {
                    // Past the last opacity stop, or when there is only one, the last opacity is
                    // used unchanged.
                    if (i13 >= size) {
                        opacity = dArr2[size - 1];
                        break;
                    }
                    if (dArr[i13] >= d) {
                        PointF tempPoint = MathUtils.tempPoint;
                        // Interpolates linearly between the two opacity stops around the color
                        // position, with the fraction clamped to 0..1. Stops (0, 1) and (1, 0) at
                        // position 0.25 give 0.75, so alpha 191.
                        double max = Math.max(0.0d, Math.min(1.0d, (d - dArr[i13 - 1]) / (dArr[i13] - dArr[i13 - 1])));
                        opacity = (dArr2[i13] - dArr2[i13 - 1]) * max + dArr2[i13 - 1];
                        break;
                    }
                    i13++;
                }
                gradientColor.colors[i11] = Color.argb((int) (opacity * 255.0d), Color.red(i12), Color.green(i12), Color.blue(i12));
                i11++;
            }
        }
        return gradientColor;
    }
}
