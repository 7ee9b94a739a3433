/*
 * Empty interface with no methods, usable as a type tag.
 */
package app.dorneren.async;

public interface Marker2 {
}
