/*
 * Transition options whose chained calls return this same type; it adds no members.
 */
package app.dorneren.async;

public final class GlideRequestBuilder2<TranscodeType> extends BaseTransitionOptions<GlideRequestBuilder2<TranscodeType>, TranscodeType> {
}
