/*
 * Abstract class that extends il and implements id1, adding no members.
 */
package app.dorneren.async;

public abstract class BaseContainer extends il implements id1 {
}
