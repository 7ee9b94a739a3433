/*
 * Creates instances by calling a stored factory method through reflection.
 */
package app.reward;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A reflective {@code TypeInvoker}.
 */
public class ReflectiveFactory extends TypeInvoker {
    public final Method factoryMethod;

    public ReflectiveFactory(Method factoryMethod) {
        this.factoryMethod = factoryMethod;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T create(Class<T> rawType) throws IllegalAccessException, InvocationTargetException {
        checkType(rawType);
        // A null receiver means the method must be static. It receives the requested class and
        // Object.class, and its result is cast to T unchecked.
        return (T) factoryMethod.invoke(null, rawType, Object.class);
    }
}
