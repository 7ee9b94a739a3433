/*
 * Tells whether an HTTP method carries a request body: false only for exactly "GET" or "HEAD",
 * true for anything else, lowercase names included.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;

public final class HttpMethodsKt {

    public static final boolean requiresBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        if (Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD")) {
            return false;
        }
        return true;
    }
}
