/*
 * Generic interface with one collect method, which takes a collector and a continuation.
 */
package app.reward;

import kotlin.Unit;

public interface SuspendFlow<T> {
    Object collect(vx<? super T> collector, vj<? super Unit> continuation);
}
