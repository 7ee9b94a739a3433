/*
 * Function from one input to one output, with no checked exceptions declared.
 */
package app.dorneren.async;

public interface Transformer<I, O> {

    O apply(I request);
}
