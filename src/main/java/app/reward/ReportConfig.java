package app.reward;

import android.content.Context;

/**
 * Settings of the reporting SDK, read through FunReport.config.
 */
public class ReportConfig {
    public Context context;
    public boolean debug;
    /** The build's flavor; ad counters are kept only when it equals gpFlavor. */
    public String flavor;
    public String gpFlavor;
    public String userId;
    public String pushSecret;
    /** Receives the content text of each loaded init config; may be null. */
    public ConfigMessageListener listener;
}
