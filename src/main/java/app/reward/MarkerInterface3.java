/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package app.reward;

public interface MarkerInterface3 {
}
