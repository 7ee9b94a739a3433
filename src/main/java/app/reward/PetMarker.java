/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.reward;

public interface PetMarker {
}
