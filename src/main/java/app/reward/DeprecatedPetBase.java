package app.reward;

/**
 * Declares no members of its own; it behaves exactly as PetBase.
 */
@Deprecated
public class DeprecatedPetBase extends PetBase {

}
