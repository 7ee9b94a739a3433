/*
 * A frame that can report its caller frame, forming a chain.
 */
package app.reward;

public interface Frame {
    Frame getCallerFrame();
}
