/*
 * Lazily builds and caches a fragment-scoped component. provide() checks the volatile
 * cachedComponent, then checks it again under componentLock, so only one built component is ever
 * stored, even across threads. createComponent needs the fragment to be attached to a host that
 * implements ComponentHolder. It gets a builder from the host's entry point, sets the fragment on
 * it, and builds the fragment component from the builder's parent components.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public class HiltFragmentComponentProvider implements ComponentHolder<Object> {
    public volatile Object cachedComponent;
    public final Fragment fragment;
    public final Object componentLock = new Object();

    public interface ComponentEntryPoint {
        DressMarker getComponent();
    }

    public HiltFragmentComponentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Context unwrapContext(Context context) {
        // Walks down base contexts until it reaches an Activity or a context that is not a
        // wrapper. An Activity is returned as is, even though it is itself a wrapper.
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    public Object provide() {
        if (this.cachedComponent == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponent == null) {
                    this.cachedComponent = createComponent();
                }
            }
        }
        return this.cachedComponent;
    }

    public final Object createComponent() {
        Objects.requireNonNull(this.fragment.getHost(), "Hilt Fragments must be attached before creating the component.");
        mh1.i(this.fragment.getHost() instanceof ComponentHolder, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", this.fragment.getHost().getClass());
        ComponentEntryPoint componentEntryPoint = (ComponentEntryPoint) CommonUtils.castComponent(this.fragment.getHost(), ComponentEntryPoint.class);
        ActivityComponentImpl.FragmentCBuilder builder = (ActivityComponentImpl.FragmentCBuilder) componentEntryPoint.getComponent();
        Fragment fragment = this.fragment;
        Objects.requireNonNull(builder);
        Objects.requireNonNull(fragment);
        builder.fragment = fragment;
        return new ActivityComponentImpl.FragmentCImpl(builder.singletonComponent, builder.activityRetainedComponent, builder.activityComponent, builder.fragment);
    }
}
