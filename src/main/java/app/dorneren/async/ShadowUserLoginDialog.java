package app.dorneren.async;

/**
 * Hidden login dialog that the about page opens after five quick taps (ClickDispatcher type 11).
 * The tap run is kept here so it is shared by every about page.
 */
public final class ShadowUserLoginDialog extends BaseDialogFragment {
    /**
     * Time of the last tap in the current run, in milliseconds.
     */
    public static long lastClickTime;
    /**
     * Number of taps in the current run.
     */
    public static int clickCount;

    public ShadowUserLoginDialog() {
        super(0);
    }
}
