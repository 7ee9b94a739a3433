/*
 * View binding that holds a ConstraintLayout root together with a TabLayout, a nested
 * HeaderBinding and a ViewPager2. The constructor only stores them, and getRoot returns the root.
 */
package app.reward;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabs;
    /**
     * Holds a nested HeaderBinding object, not a View.
     */
    @NonNull
    public final HeaderBinding tabView;
    @NonNull
    public final ViewPager2 viewGroup;

    public TabPagerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TabLayout tabLayout, @NonNull HeaderBinding headerBinding, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.tabs = tabLayout;
        this.tabView = headerBinding;
        this.viewGroup = viewPager2;
    }

    /**
     * Returns the stored ConstraintLayout as the binding's root.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
