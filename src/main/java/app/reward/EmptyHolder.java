/*
 * Declares no fields or methods, so its instances carry no state.
 */
package app.reward;

public class EmptyHolder {
}
