/*
 * A MarkerPet implementation that adds no members of its own.
 */
package app.reward;

public class EmptyPetMarker implements MarkerPet {
}
