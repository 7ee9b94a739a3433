/*
 * Empty interface with no members, serving purely as a type marker.
 */
package app.reward;

public interface EmptyMarker {
}
