/*
 * Abstract subclass of AbstractPetBase that declares no members of its own.
 */
package app.reward;

public abstract class AbstractPetBase2 extends AbstractPetBase {
}
