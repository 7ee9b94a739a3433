/*
 * Resolves two class-name strings once, when the class is loaded, each falling back to a fixed
 * coroutine class name if its lookup fails.
 */
package app.reward;

public final class DebugNames {

    public static final String baseContinuationName;
    public static final String stackTraceRecoveryName;

    static {
        Object getCanonicalName;
        try {
            getCanonicalName = Class.forName("pet.s7").getCanonicalName();
        } catch (Throwable th) {
            getCanonicalName = s.g(th);
        }
        // When Result2.exceptionOrNull finds an exception in the value, the fixed name replaces
        // it, so the field ends up holding that name.
        if (Result2.exceptionOrNull(getCanonicalName) != null) {
            getCanonicalName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        baseContinuationName = (String) getCanonicalName;

        Object getCanonicalName2;
        try {
            getCanonicalName2 = DebugNames.class.getCanonicalName();
        } catch (Throwable th2) {
            getCanonicalName2 = s.g(th2);
        }
        stackTraceRecoveryName = (String) (Result2.exceptionOrNull(getCanonicalName2) == null ? getCanonicalName2 : "kotlinx.coroutines.internal.StackTraceRecoveryKt");
    }
}
