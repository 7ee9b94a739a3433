/*
 * Creates objects by reflectively calling a stored static method with the requested class and a
 * fixed int, after TypeInvoker.validate has checked that class.
 */
package app.reward;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveMethodInvoker extends TypeInvoker {
    public final Method method;
    public final int argument;

    public ReflectiveMethodInvoker(Method method, int argument) {
        this.method = method;
        this.argument = argument;
    }

    @Override
    public <T> T create(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        TypeInvoker.validate(type);
        // The cast is unchecked, so a wrong return type fails later with ClassCastException where
        // the result is used.
        @SuppressWarnings("unchecked")
        T t = (T) method.invoke(null, type, argument);
        return t;
    }
}
