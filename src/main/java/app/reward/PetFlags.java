/*
 * Holds one process-wide AtomicBoolean, initially false.
 */
package app.reward;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PetFlags {

    public static final AtomicBoolean sharedFlag = new AtomicBoolean();
}
