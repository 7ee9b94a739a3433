/*
 * Static helpers that build request URLs or strings; they append package and version query
 * parameters to a URL, or append text to a builder that the caller passes in.
 */
package app.dorneren.async;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.umeng.commonsdk.debug.UMLogUtils;

public final class UrlUtils {

    /**
     * Adds the app's package name and version code to the url's query, so the server knows which
     * build asks.
     */
    public static String buildUrl(Context context, String url) {
        // If the package lookup fails, the version stays 0 and is sent as "vc=0".
        long versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // appendQueryParameter encodes each value and keeps any query parameters the URL already
        // has.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("pkg", context.getPackageName())
                .appendQueryParameter("vc", String.valueOf(versionCode))
                .build().toString();
    }

    /**
     * Appends the transformed URL to the caller's builder, changing it, and returns the builder's
     * whole content, not only the part just added.
     */
    public static String appendUrl(String url, StringBuilder urlBuilder) {
        urlBuilder.append(UMLogUtils.makeUrl(url));
        return urlBuilder.toString();
    }

    /**
     * Appends the four strings in order; a null argument is appended as the text "null".
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
