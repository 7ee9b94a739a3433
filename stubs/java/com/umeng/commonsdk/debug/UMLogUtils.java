/* Stand-in for the Umeng debug log helper (not served by any registry): leaves URLs unchanged. */
package com.umeng.commonsdk.debug;

public final class UMLogUtils {

    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
