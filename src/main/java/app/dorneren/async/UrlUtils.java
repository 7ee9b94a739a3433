package app.dorneren.async;

import com.umeng.commonsdk.debug.UMLogUtils;

public final class UrlUtils {

    public static String appendUrl(String url, StringBuilder urlBuilder) {
        urlBuilder.append(UMLogUtils.makeUrl(url));
        return urlBuilder.toString();
    }

    /**
     * Appends the four strings in argument order to the given builder; nothing is returned.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
