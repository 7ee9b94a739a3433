/*
 * Marker type for a function of eight parameters returning R; it declares no methods.
 */
package app.dorneren.async;

import kotlin.jvm.internal.FunctionBase;

public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends FunctionBase<R> {
}
