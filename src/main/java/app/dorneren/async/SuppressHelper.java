/*
 * Adds suppressed exceptions through Throwable.addSuppressed, which is found once by reflection;
 * when the method is absent, nothing is added. Also supplies a Random backed by a thread-local
 * fallback. The holder class looks the method up in its static initialiser on first use, so the
 * search runs once.
 */
package app.dorneren.async;

import kotlin.random.Random;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Method;

public class SuppressHelper {
    public void addSuppressed(Throwable cause, Throwable suppressed) {
        try {
            Method method = SuppressedMethodHolder.SUPPRESSED_METHOD;
            if (method != null) {
                // Any throwable from the reflective call, including InvocationTargetException, is
                // rethrown unchecked instead of being wrapped.
                method.invoke(cause, suppressed);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SuppressedMethodHolder {

        public static final Method SUPPRESSED_METHOD;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            Method found = null;
            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Only the overload that takes exactly one parameter, of type Throwable, is
                    // accepted.
                    if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }
            SUPPRESSED_METHOD = found;

            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
