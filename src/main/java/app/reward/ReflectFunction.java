/*
 * Reflective view of a callable function. It can call the function with positional or named
 * arguments and reports the function's parameters, return type, visibility and modifiers.
 */
package app.reward;

import java.util.List;
import java.util.Map;

public interface ReflectFunction<R> extends ReflectElement {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> arguments);

    List<Object> getParameters();

    ReflectType getReturnType();

    List<Object> getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
