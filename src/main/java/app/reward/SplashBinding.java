/*
 * Holds the three views of the splash screen: the root ConstraintLayout, an auto-refreshing ad
 * view and an inner container. The caller passes all three to the public constructor and they are
 * stored as given.
 */
package app.reward;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.base.compact.ad.view.AutoRefreshAdView;

/**
 * Binding for the activity_splash layout.
 */
public final class SplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoRefreshAdView adView;

    @NonNull
    public final ConstraintLayout container;

    public SplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AutoRefreshAdView adView,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.adView = adView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the constructor's rootView, not the inner container.
        return rootView;
    }
}
