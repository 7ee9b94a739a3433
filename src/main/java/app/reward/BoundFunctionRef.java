/*
 * Abstract Kotlin property reference taking one receiver, whose getter and call go through
 * Kotlin's reflection classes.
 */
package app.reward;

import kotlin.reflect.KProperty1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import java.util.Objects;

public abstract class BoundFunctionRef extends ReflectiveProperty implements KProperty1 {

    public BoundFunctionRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public BoundFunctionRef() {
    }

    @Override
    public KProperty1.Getter getGetter() {
        // Delegates to the getter of the reflected object, which must itself be a KProperty1.
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public ReflectFunction computeReflected() {
        Objects.requireNonNull(Reflection.factory);
        // Checks that the reflection factory is set, then returns this object as its own reflected
        // form.
        return this;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts this to PropertyReference1Impl, so a subclass that is not one fails here with
        // ClassCastException; the getter is then called with obj as receiver.
        return ((PropertyReference1Impl) this).getGetter().call(obj);
    }
}
