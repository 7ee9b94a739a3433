/*
 * Lets any object expose a title as a CharSequence.
 */
package app.dorneren.async;

public interface HasTitle {
    CharSequence getTitle();
}
