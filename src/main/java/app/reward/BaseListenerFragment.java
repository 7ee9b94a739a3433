/*
 * Fragment base that keeps registered listeners in insertion order; addListener returns false for
 * a listener already present.
 */
package app.reward;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class BaseListenerFragment<S> extends Fragment {

    public final LinkedHashSet<kp0<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(kp0<S> listener) {
        return this.listeners.add(listener);
    }
}
