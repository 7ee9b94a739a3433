/*
 * Consumer singleton whose accept rejects a null payload and, even for a real one, ends in a
 * NullPointerException without consuming it.
 */
package app.dorneren.async;

import java.util.Objects;

public final class NullConsumer implements PayloadConsumer {

    public static final NullConsumer INSTANCE = new NullConsumer();

    @Override
    public final void accept(Payload obj) {
        Objects.requireNonNull(obj);
        // always fails with a NullPointerException
        Objects.requireNonNull(null);
        throw null;
    }
}
