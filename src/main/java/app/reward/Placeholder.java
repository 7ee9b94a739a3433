/*
 * Declares no fields or methods, so it adds nothing beyond Object.
 */
package app.reward;

public class Placeholder {
}
