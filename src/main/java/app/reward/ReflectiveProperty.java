/*
 * Base class for Kotlin property references built on CallableReference. equals and hashCode work
 * from the owner, name and signature, and equals also compares the bound receiver. equals and
 * toString fall back to the reflected object from compute() when the other side is not a
 * ReflectiveProperty, or when that object differs from this one.
 */
package app.reward;

import kotlin.reflect.KCallable;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReflectiveProperty extends CallableReference implements KProperty {
    public ReflectiveProperty() {
        super();
    }

    @Override
    public KProperty c() {
        return (KProperty) super.c();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ReflectiveProperty)) {
            // A KProperty of some other class is compared by asking it to equal this reference's
            // computed reflected form.
            return other instanceof KProperty ? other.equals(this.compute()) : false;
        } else {
            CallableReference otherReference = (ReflectiveProperty) other;
            // Intrinsics.areEqual compares the bound receivers, and it handles two nulls as equal.
            return getOwner().equals(otherReference.getOwner()) &&
                    getName().equals(otherReference.getName()) &&
                    getSignature().equals(otherReference.getSignature()) &&
                    Intrinsics.areEqual(getBoundReceiver(), otherReference.getBoundReceiver());
        }
    }

    @Override
    public int hashCode() {
        // The receiver is left out of the hash, so equal references always hash alike. Two
        // references that differ only in receiver share a hash.
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable reflected = this.compute();
        if (reflected != this) {
            return reflected.toString();
        } else {
            // Used when compute() returns this object itself; for a property named size it gives
            // "property size (Kotlin reflection is not available)".
            StringBuilder append = new StringBuilder().append("property ").append(getName());
            return append.append(" (Kotlin reflection is not available)").toString();
        }
    }

    public ReflectiveProperty(
        Object receiver,
        Class owner,
        String name,
        String signature,
        int flags
    ) {

        super(
            receiver,
            owner,
            name,
            signature,
            (flags & 1) == 1
        );
    }
}
