/*
 * A Kotlin function reference that passes its arity, owner, declaring class, name, signature and
 * flags on to FunctionReference.
 */
package app.reward;

import kotlin.jvm.internal.FunctionReference;

public class AdaptedFunctionReference extends FunctionReference {
    public AdaptedFunctionReference(int arity, Object owner, Class cls, String str, String str2, int flags) {
        super(arity, owner, cls, str, str2, flags);
    }
    /**
     * Takes the target class from the container and sets flags to 1 unless the container is a
     * KotlinClassType, in which case it is 0.
     */
    public AdaptedFunctionReference(int arity, DeclarationContainer container, String str, String str2) {
        super(arity, ReceiverConstants.NO_RECEIVER, ((TypedClassProvider) container).getTargetClass(), str, str2, !(container instanceof KotlinClassType) ? 1 : 0);
    }

    public AdaptedFunctionReference(int arity, Class cls, String str, String str2, int flags) {
        super(arity, ReceiverConstants.NO_RECEIVER, cls, str, str2, flags);
    }
}
