/*
 * Four directions; ordinal order is UP, DOWN, LEFT, RIGHT.
 */
package app.reward;

public enum Direction {
    UP, DOWN, LEFT, RIGHT;
}
