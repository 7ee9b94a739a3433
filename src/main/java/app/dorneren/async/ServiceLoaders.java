package app.dorneren.async;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.UUID;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceLoaders {
    public static float normalize(float f, float g, float h, float i) {
        // Example: normalize(10, 2, 4, 1) = 8/4 + 1 = 3, and denormalize(3, 1, 4, 2) = 2*4 + 2 =
        // 10 reverses it when the offsets are swapped. An h of 0 gives infinity or NaN under float
        // rules.
        return (f - g)/h + i;
    }

    public static String generateUuid(String name) {
        String uuid = UUID.randomUUID().toString();
        // The name is used only as the message if the string were null.
        Intrinsics.checkNotNullExpressionValue(uuid, name);
        return uuid;
    }

    public static Iterator loadExceptionHandlers() {
        try {
            CoroutineExceptionHandler[] coroutineExceptionHandlers = {new AndroidExceptionPreHandler()};
            return Arrays.asList(coroutineExceptionHandlers).iterator();
        } catch (Throwable e) {
            // A construction failure is rethrown as ServiceConfigurationError, the error
            // ServiceLoader iteration itself raises, so callers handle both the same way.
            throw (new ServiceConfigurationError(e.getMessage(), e));
        }
    }

    public static float denormalize(float f, float g, float h, float i) {
        return (f - g)*h + i;
    }

    public static Iterator loadDispatcherFactories() {
        try {
            MainDispatcherFactory[] mainDispatcherFactories = {new AndroidDispatcherFactory()};
            return Arrays.asList(mainDispatcherFactories).iterator();
        } catch (Throwable e) {
            throw (new ServiceConfigurationError(e.getMessage(), e));
        }
    }
}
