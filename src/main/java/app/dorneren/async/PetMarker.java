/*
 * Empty marker interface with no members.
 */
package app.dorneren.async;

public interface PetMarker {
}
