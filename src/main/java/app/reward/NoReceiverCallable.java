/*
 * A function reference built with the shared no-receiver marker, so it is bound to no receiver
 * object.
 */
package app.reward;

public class NoReceiverCallable extends FunctionReferenceBase {
    public NoReceiverCallable(Class klass, String name, String sig, int arity) {
        super(ReceiverConstants.NO_RECEIVER, klass, name, sig, arity);
    }
}
