/*
 * Callback interface that takes a Payload and returns nothing.
 */
package app.dorneren.async;

public interface PayloadConsumer {
    void accept(Payload payload);
}
