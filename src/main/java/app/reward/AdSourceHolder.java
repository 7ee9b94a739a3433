package app.reward;

/**
 * Where the user last came from, as the ad listeners record it: "ad" once an ad has been shown,
 * empty once a reward ad has ended.
 */
public final class AdSourceHolder {
    public static String source = "";

    private AdSourceHolder() {
    }
}
