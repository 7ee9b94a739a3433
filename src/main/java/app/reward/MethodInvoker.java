package app.reward;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInvoker extends InstanceAllocator {
    public final Method method;
    public final Object target;

    public MethodInvoker(Method method, Object obj) {
        this.method = method;
        this.target = obj;
    }

    // Calls the reflected allocation method on the target with the requested class
    @Override
    public <T> T newInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        // Rejects classes that cannot be instantiated before the reflective call is attempted.
        InstanceAllocator.checkInstantiable(cls);
        return (T) this.method.invoke(this.target, cls);
    }
}
