/*
 * Declares an empty abstract base class with no members.
 */
package app.dorneren.async;

public abstract class BaseHolder {
}
