/*
 * Declares an abstract subtype of BasePetType that adds no members.
 */
package app.reward;

public abstract class AbstractPetBase extends BasePetType {
}
