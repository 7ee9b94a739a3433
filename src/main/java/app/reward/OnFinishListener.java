package app.reward;

/** Told once when the work a {@link FinishNotifier} watches has finished. */
public interface OnFinishListener {
    void onFinish();
}
