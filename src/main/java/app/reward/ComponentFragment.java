/*
 * Base fragment that creates a Hilt fragment component on first use and hands the fragment to it
 * once on attach. provide builds the component provider lazily with double-checked locking; either
 * onAttach overload first wraps the host context in a FragmentContextWrapper, then inject passes
 * the fragment to the component. getContext and onGetLayoutInflater return that wrapped context so
 * lookups and inflated views see this fragment.
 */
package app.reward;

import androidx.recyclerview.widget.AsyncListUtil.DataCallback;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class ComponentFragment extends Fragment implements ComponentHolder {

    public ContextWrapper componentContext;

    public boolean contextFixEnabled;

    /**
     * volatile so the double-checked null test in provide sees a fully built provider created on
     * another thread.
     */
    public volatile HiltFragmentComponentProvider componentManager;

    public final Object componentManagerLock;

    /**
     * Makes inject run its body at most once even though both onAttach overloads call it.
     */
    public boolean injected;

    public ComponentFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public ComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object provide() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new HiltFragmentComponentProvider(this);
                }
            }
        }
        return this.componentManager.provide();
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep the first one, so the first base context
        // seen is the one used.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.contextFixEnabled = FragmentContextFixFlag.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext() is null; null is returned then unless the fix flag was
        // set by an earlier attach, in which case the existing wrapper is returned.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelFactories picks the factory, starting from the default one Fragment would use.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before onResult runs, so a re-entrant call from onResult does not
            // repeat it.
            this.injected = true;
            ((DataCallback) provide()).onResult((CalendarFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so views inflated for this fragment carry the fragment as
        // well as the activity.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // true when no wrapper exists yet or the existing one unwraps to this same activity; a
        // retained fragment reattached to a new activity gives false.
        if (contextWrapper == null || HiltFragmentComponentProvider.unwrapContext(contextWrapper) == activity) {
            sameActivity = true;
        }
        mh1.i(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
