/*
 * An empty abstract base type with no members or behaviour of its own.
 */
package app.dorneren.async;

public abstract class PetBase {}
