/*
 * A Runnable that resets a shared ResettableState when run: count to 0, index to -1 and running to
 * false.
 */
package app.reward;

public class StateResetRunnable implements Runnable {

    public final ResettableState owner;

    public StateResetRunnable(ResettableState state) {
        this.owner = state;
    }

    @Override
    public void run() {
        ResettableState state = this.owner;
        state.count = 0;
        state.index = -1;
        state.running = false;
    }
}
