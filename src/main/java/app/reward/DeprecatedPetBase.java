/*
 * Empty subclass of PetBase that adds no members, marked deprecated.
 */
package app.reward;

import app.dorneren.async.PetBase;

@Deprecated
public class DeprecatedPetBase extends PetBase {

}
