/*
 * Deprecated interface that adds getLifecycle to LifecycleHolder.
 */
package app.dorneren.async;

@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleHolder {
    androidx.lifecycle.f getLifecycle();
}
