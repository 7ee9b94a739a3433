/*
 * Declares an empty marker interface with no methods of its own.
 */
package app.dorneren.async;

public interface Marker3 {
}
