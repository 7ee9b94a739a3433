/*
 * Chooses a float scale factor and an integer sample size from source and target dimensions,
 * through four shared strategy instances, a default and an Option key built from that default.
 * Because debugFlag is the constant true, every sampleSize here returns 2, and Default.scaleFactor
 * always takes its min-ratio branch.
 */
package app.reward;

public abstract class DownsampleStrategy {
    public static final DownsampleStrategy atLeast;
    public static final DownsampleStrategy atMost;
    public static final DownsampleStrategy fit;
    public static final DownsampleStrategy none;

    public static final DownsampleStrategy defaultStrategy;
    public static final Option<DownsampleStrategy> cacheKey;
    public static final boolean debugFlag = true;

    static {
        DownsampleStrategy strategy;
        // atLeast holds a Default instance and atMost holds an AtLeast instance, so
        // AtLeast.scaleFactor, which reads atLeast, delegates to Default.
        strategy = new Default();
        atLeast = strategy;
        atMost = new AtLeast();
        fit = new Fit();
        none = new None();

        defaultStrategy = fit;
        // The in-memory option is registered with fit as its default value.
        Option<DownsampleStrategy> option = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", defaultStrategy);
        cacheKey = option;
    }

    public abstract int sampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);

    public abstract float scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);

    public static class AtLeast extends DownsampleStrategy {
        @Override
        public int sampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            return scaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight) == 1.0f || debugFlag ? 2 : 1;
        }

        @Override
        public float scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Caps the Default result at 1 so the image is never scaled up: 400x300 into 200x200
            // gives min(0.5, 0.667) = 0.5, while 100x100 into 200x200 gives 2, which is capped to
            // 1.
            return Math.min(1.0f, atLeast.scaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
        }
    }

    public static class None extends DownsampleStrategy {
        @Override
        public int sampleSize(int sw, int sh, int dw, int dh) {
            return 2;
        }

        @Override
        public float scaleFactor(int sw, int sh, int dw, int dh) {
            return 1.0f;
        }
    }

    public static class Fit extends DownsampleStrategy {
        @Override
        public float scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Takes the larger ratio so the result covers the target on both axes: 400x300 into
            // 200x200 gives max(0.5, 0.667) = 0.667. A zero source side makes the float division
            // infinite or NaN.
            return Math.max(targetWidth / (float) sourceWidth, targetHeight / (float) sourceHeight);
        }

        @Override
        public int sampleSize(int sw, int sh, int dw, int dh) {
            return 2;
        }
    }

    public static class Default extends DownsampleStrategy {
        @Override
        public int sampleSize(int sw, int sh, int dw, int dh) {
            return debugFlag ? 2 : 1;
        }

        @Override
        public float scaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            if (debugFlag) {
                // Takes the smaller ratio so the result fits inside the target: 1000x500 into
                // 250x250 gives min(0.25, 0.5) = 0.25.
                return Math.min(targetWidth / (float) sourceWidth, targetHeight / (float) sourceHeight);
            }
            int v = Math.max(sourceHeight / targetHeight, sourceWidth / targetWidth);
            if (v != 0) {
                return 1.0f / Integer.highestOneBit(v);
            }
            return 1.0f;
        }
    }
}
