/* Stand-in for one run of a timed cycle of an SDK that is not in this tree (not served by any
   registry), under the name app.reward.AlarmScheduler posts it by: AlarmScheduler's alarm fires the
   cycle types 2 and 8, and a run here does nothing. */
package app.reward;

public final class CycleTask implements Runnable {
    public final int cycleType;

    public CycleTask(int cycleType) {
        this.cycleType = cycleType;
    }

    @Override
    public void run() {
    }
}
