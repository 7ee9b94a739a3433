/*
 * A declaration container that can also report the Class it targets.
 */
package app.reward;

public interface TypedClassProvider extends DeclarationContainer {
    Class<?> getTargetClass();
}
