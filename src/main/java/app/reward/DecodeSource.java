/*
 * Enum with three constants, SOURCE, TRANSFORMED and NONE, and no other state.
 */
package app.reward;

public enum DecodeSource {
    SOURCE,
    TRANSFORMED,
    NONE,
}
