/*
 * Concrete subclass of BasePetImpl that adds no members of its own.
 */
package app.reward;

public class DefaultPetBase extends BasePetImpl {

}
