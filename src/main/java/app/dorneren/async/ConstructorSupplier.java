/*
 * Creates objects by calling a stored constructor reflectively with no arguments, and rethrows the
 * checked reflection failures as unchecked errors.
 */
package app.dorneren.async;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ConstructorSupplier implements InstanceFactory<Object> {
    public final Constructor constructor;

    public ConstructorSupplier(ConstructorFactory factory, Constructor constructor) {
        this.constructor = constructor;
    }

    @Override // app.dorneren.async.InstanceFactory
    public Object create() {
        try {
            // Passing null as the varargs array counts as zero arguments, so the constructor must
            // take none.
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException(StringBuilders.of("Failed to invoke ").append(this.constructor).append(" with no args").toString(), e);
        } catch (InvocationTargetException e) {
            // The cause is the exception thrown inside the constructor itself, not the reflection
            // wrapper around it.
            throw new RuntimeException(StringBuilders.of("Failed to invoke ").append(this.constructor).append(" with no args").toString(), e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
