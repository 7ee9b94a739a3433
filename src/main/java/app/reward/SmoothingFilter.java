package app.reward;

import java.util.concurrent.TimeUnit;

/**
 * First-order low-pass filter over a 3D vector; the smoothed value is kept in previousState.
 */
public class SmoothingFilter {

    public final StateVector previousState = new StateVector();

    public final StateVector newState = new StateVector();

    public long lastTime;
    public int sampleCount;

    /**
     * The calculated time constant
     */
    public final double timeConstant;

    /**
     * Converts nanoseconds to seconds: 1e-9.
     */
    public static final double SECOND_PER_NANO = 1d / TimeUnit.NANOSECONDS.convert(1L, TimeUnit.SECONDS);

    /**
     * Initializes the filter.
     * <p>
     * Specify the desired cutoff frequency in Hertz
     * lower values will have a smoother output
     *
     * @param cutOffFrequency in Hertz
     */

    public SmoothingFilter(final double cutOffFrequency) {
        // Time constant RC = 1/(2πf); for example, 1 Hz gives about 0.159 s.
        this.timeConstant = 1d / (2d * Math.PI * cutOffFrequency);
    }

    /**
     * Applies the filter to the raw position vector.
     * The smoothed position is kept in previousState.
     */

    public void update(final StateVector raw, final long time, double dtW) {
        // The first sample only seeds the state, because there is no earlier time to build dt
        // from.
        if (++this.sampleCount == 1) {
            // first sample, store data
            this.previousState.copyFrom(raw);
        } else {
            // dtW scales the elapsed time; time must be in nanoseconds. With dt 0.016 s and RC
            // 0.159, alpha is about 0.091.
            final double dt = dtW * (time - this.lastTime) * SECOND_PER_NANO;
            // calculates the desired alpha.
            double alpha = dt / (this.timeConstant + dt);
            // scale the previous position by (1 - alpha)
            this.previousState.scale(1.0 - alpha);
            // multiply alpha by the current position
            this.newState.copyFrom(raw);
            // newState is scratch space reused for alpha·raw, so no new object is created per
            // update.
            this.newState.scale(alpha);
            // store the sum as the filtered position
            this.previousState.setTo(this.newState.x + this.previousState.x, this.newState.y + this.previousState.y, this.newState.z + this.previousState.z);
        }
        // The timestamp is stored on every call, including the first, so the next dt is measured
        // from this sample.
        this.lastTime = time;
    }

}
