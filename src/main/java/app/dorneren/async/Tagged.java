/*
 * Marker interface with no members; implementing it only tags a type.
 */
package app.dorneren.async;

public interface Tagged {
}
