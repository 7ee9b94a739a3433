/*
 * Deprecated interface that combines q21 and o5 and adds nothing.
 */
package app.reward;

@Deprecated
public interface DeprecatedContract extends q21, o5 {
}
