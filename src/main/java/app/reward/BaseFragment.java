/*
 * Abstract base combining MainDispatcher and DelayScheduler; neither constructor does any work.
 */
package app.reward;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseFragment extends MainDispatcher implements DelayScheduler {
    public BaseFragment() {}

    public BaseFragment(DefaultConstructorMarker marker) {}
}
