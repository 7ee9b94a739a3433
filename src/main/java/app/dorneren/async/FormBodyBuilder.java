/*
 * Collects request parameters as key=value strings in a list the caller supplies, appending one
 * entry per visited pair in visit order.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class FormBodyBuilder implements RequestParams.ParamVisitor {
    public final ArrayList<String> pairs;

    public FormBodyBuilder(ArrayList<String> pairs) {
        this.pairs = pairs;
    }

    @Override
    public void visit(String key, String value) throws IOException {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the value is URL-encoded as UTF-8 and the key goes in as given, so key q with value
        // a b yields q=a+b.
        this.pairs.add(String.format(Locale.US, "%s=%s", Arrays.copyOf(new Object[]{key, URLEncoder.encode(value, "UTF-8")}, 2)));
    }
}
