/*
 * Tracks how far each sample strays from a slowly smoothed long-term state and counts how long
 * that gap stays tiny. Once the gap has stayed tiny for a run of samples, it blends the long-term
 * state into a separate damping filter. update first advances the long-term filter, then writes
 * the sample minus that filter's previous state into currentSample. The length of that difference
 * drives the quiet-sample count. initialize, which the constructor calls, must run before update
 * because it creates the filters and windows.
 */
package app.reward;

public class AdaptiveController {

    public static class SampleWindow {
        public int count;
        public SampleWindow(int size) {
        }
    }

    public AdaptiveController() {
        this.initialize();
    }

    public void initialize() {
        this.currentSample = new StateVector();
        this.previousSample = new StateVector();
        this.shortTermFilter = new SmoothingFilter(1.0);
        this.longTermFilter = new SmoothingFilter(10.0);
        // The float-to-double cast gives a value close to 0.15 but not exactly 0.15.
        this.dampingFilter = new SmoothingFilter(((double)0.15000000596046448f));
        this.stableWindow = new SampleWindow(10);
        this.lowSpeedWindow = new SampleWindow(10);
    }

    public void update(StateVector sample, long timestamp) {
        SmoothingFilter longTermFilter = this.longTermFilter;
        longTermFilter.update(sample, timestamp, 1.0);
        // currentSample is the output of this subtraction, so it is overwritten on every update
        // and only reflects the latest call.
        StateVector.subtractInto(sample, this.longTermFilter.previousState,
                this.currentSample);
        SampleWindow lowSpeedWindow = this.lowSpeedWindow;
        // Counts consecutive samples whose difference length is below 0.008; any larger one resets
        // the run to zero, so the count measures an unbroken quiet stretch.
        lowSpeedWindow.count =
                this.currentSample.length() < 0.00800000037997961 ? lowSpeedWindow.count + 1
                                                 : 0;
        // After enough consecutive small samples, feed the long-term state into
        // the damping filter, weighted by how small the sample is.
        if(this.lowSpeedWindow.count >= 10 &&
           this.stableWindow.count >= 10 && sample.length() < 0.3499999940395355) {
            // The weight falls from 1 at zero length to 0 at the 0.35 cutoff and is then squared;
            // e.g. a length of 0.175 gives a factor of 0.5 and a weight of 0.25.
            double factor = Math.max(0.0, 1.0 - (sample.length() / 0.3499999940395355));
            double weight = factor * factor;
            this.dampingFilter
                    .update(this.longTermFilter.previousState, timestamp,
                            weight);
        }
    }

    public StateVector currentSample;
    public StateVector previousSample;
    public SmoothingFilter longTermFilter;
    public SmoothingFilter shortTermFilter;
    public SmoothingFilter dampingFilter;
    public SampleWindow stableWindow;
    public SampleWindow lowSpeedWindow;
}
