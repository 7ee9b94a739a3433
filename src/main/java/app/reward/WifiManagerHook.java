package app.reward;

import android.os.SystemClock;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands between WifiManager and its system service (App.onCreate installs the proxy). SDKs poll
 * the connection info and scan results many times a second; while enabled, an answer to these
 * queries is reused for CACHE_MILLIS instead of asking the system service again.
 */
public final class WifiManagerHook {

    public static volatile boolean enabled;

    /**
     * How long a cached answer is reused.
     */
    public static final long CACHE_MILLIS = 30_000L;

    private WifiManagerHook() {
    }

    public static boolean isCachedQuery(String methodName) {
        return "getConnectionInfo".equals(methodName)
            || "getScanResults".equals(methodName)
            || "getConfiguredNetworks".equals(methodName)
            || "getDhcpInfo".equals(methodName);
    }

    /**
     * Forwards every call to the original service; the queries above are answered from the cache
     * while it is fresh. Answers are keyed by method and arguments, so calls for different
     * packages are not mixed.
     */
    public static final class WifiServiceHandler implements InvocationHandler {

        public final Object service;
        public final Map<String, CachedAnswer> answers = new HashMap<>();

        public WifiServiceHandler(Object service) {
            this.service = service;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return invokeObjectMethod(proxy, method, args);
            }
            if (!enabled || !isCachedQuery(method.getName())) {
                return forward(method, args);
            }
            String key = method.getName() + Arrays.deepToString(args);
            long now = SystemClock.elapsedRealtime();
            synchronized (answers) {
                CachedAnswer cached = answers.get(key);
                if (cached != null && now - cached.time < CACHE_MILLIS) {
                    return cached.value;
                }
            }
            Object value = forward(method, args);
            synchronized (answers) {
                answers.put(key, new CachedAnswer(value, now));
            }
            return value;
        }

        public Object forward(Method method, Object[] args) throws Throwable {
            if (service == null) {
                throw new IllegalStateException("No Wi-Fi service to forward " + method.getName() + " to");
            }
            try {
                return method.invoke(service, args);
            } catch (InvocationTargetException e) {
                // The service's own exception (for example RemoteException) reaches the caller.
                throw e.getTargetException();
            }
        }

        /**
         * equals, hashCode and toString are answered for the proxy itself.
         */
        public Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "WifiServiceHandler(" + service + ")";
            }
        }
    }

    public static final class CachedAnswer {
        public final Object value;
        public final long time;

        public CachedAnswer(Object value, long time) {
            this.value = value;
            this.time = time;
        }
    }
}
