package app.reward;

public final class HttpMethodsKt {

    /**
     * Every method except GET and HEAD returns true, including names it does not recognise.
     */
    public static final boolean requiresBody(String method) {
        mh1.g(method, "method");
        if (mh1.c(method, "GET") || mh1.c(method, "HEAD")) {
            return false;
        }
        return true;
    }
}
