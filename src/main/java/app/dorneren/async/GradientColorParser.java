/*
 * Turns a flat list of numbers into gradient stops. Each color stop takes four values: position,
 * then red, green and blue from 0 to 1. Any values left after the color stops are (position,
 * alpha) pairs, which are interpolated into each color's alpha. A colorCount of -1 means the count
 * is derived from the data on the first parse.
 */
package app.dorneren.async;

import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser {
    public int colorCount;

    public GradientColorParser(int colorCount) {
        this.colorCount = colorCount;
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // A peek type of 1 means the values are wrapped in an array.
        boolean isArray = reader.peekType() == 1;
        final List<Float> rawColors = new ArrayList<>();

        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            rawColors.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }
        // With 10 values the count becomes 10 / 4 = 2. The field keeps that count, so later parses
        // on this instance reuse it.
        if (this.colorCount == -1) {
            this.colorCount = rawColors.size() / 4;
        }

        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];

        int r = 0;
        int g = 0;
        int b = 0;
        // Reads exactly colorCount * 4 values; a shorter list makes get throw.
        for (int i = 0; i < colorCount * 4; i++) {
            int index = i / 4;
            double value = rawColors.get(i);
            switch (i % 4) {
                case 0:
                    if (index > 0) {
                        float lastPosition = positions[index - 1];
                        // Positions that do not increase are nudged forward: if the previous
                        // position is 0.5 and this one is 0.5, it becomes 0.51.
                        if (lastPosition >= (float) value) {
                            positions[index] = (float) value + 0.01F;
                        } else {
                            positions[index] = (float) value;
                        }
                    } else {
                        positions[index] = (float) value;
                    }
                    break;
                case 1:
                    // Channels are scaled and truncated: 1.0 gives 255 and 0.5 gives 127.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    b = (int) (value * 255);
                    colors[index] = Color.argb(255, r, g, b);
                    break;
            }
        }

        GradientStops gradientStops = new GradientStops(positions, colors);

        if (rawColors.size() > colorCount * 4) {
            // Values after the color stops are (position, alpha) pairs.
            int alphaStops = (rawColors.size() - colorCount * 4) / 2;
            double[] alphaPositions = new double[alphaStops];
            double[] alphas = new double[alphaStops];

            // Parity uses the absolute index. colorCount * 4 is even, so the first extra value is
            // always a position.
            for (int i = colorCount * 4, j = 0; i < rawColors.size(); i++) {
                if (i % 2 == 0) {
                    alphaPositions[j] = rawColors.get(i);
                } else {
                    alphas[j] = rawColors.get(i);
                    j++;
                }
            }

            for (int i = 0; i < gradientStops.colors.length; i++) {
                int color = gradientStops.colors[i];
                double offset = gradientStops.positions[i];
                // The last alpha is used when no alpha stop lies at or beyond this color's offset.
                double alpha = alphas[alphas.length - 1];

                // Interpolates between the first alpha stop at or beyond the offset and the stop
                // before it. With stops (0, 1) and (1, 0), an offset of 0.25 gives progress 0.25,
                // alpha 0.75 and alphaInt 191.
                for (int j = 1; j < alphaStops; j++) {
                    double lastStop = alphaPositions[j - 1];
                    double nextStop = alphaPositions[j];
                    if (alphaPositions[j] >= offset) {
                        double progress =
                                Math.max(
                                        0,
                                        Math.min(
                                                1,
                                                (offset - lastStop)
                                                        / (nextStop - lastStop)));
                        double lastAlpha = alphas[j - 1];
                        double nextAlpha = alphas[j];
                        alpha = lastAlpha + progress * (nextAlpha - lastAlpha);
                        break;
                    }
                }

                int alphaInt = (int) (alpha * 255);
                color = Color.argb(alphaInt, Color.red(color), Color.green(color), Color.blue(color));
                gradientStops.colors[i] = color;
            }
        }

        return gradientStops;
    }
}
