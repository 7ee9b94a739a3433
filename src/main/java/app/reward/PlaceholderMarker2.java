/*
 * Marker interface with no members; implementing it only tags a type.
 */
package app.reward;

public interface PlaceholderMarker2 {
}
