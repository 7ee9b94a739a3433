/*
 * Holds the views of one of several layouts, chosen by which constructor is called. Each
 * constructor sets layoutVariant to 0, 1, 2 or 4 and spreads its views over the same untyped
 * fields, whose view types depend on that variant. getRoot uses the variant to return either the
 * shared ConstraintLayout or the FrameLayout kept in rootView.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renretro.dorneren.view.RoundImageView;

import app.reward.EmptyStateBinding;

public final class PetCardBinding implements ViewBinding {
    // Which of the layouts this binding was built for; picks the root view.
    public final int layoutVariant;
    public final ConstraintLayout constraintLayout;
    /**
     * These fields are typed Object because each layout stores a different type in them, and
     * callers must cast. For example, priceView is a MaterialCalendarView in variant 1, a View in
     * variant 2 and a TextView in variants 0 and 4.
     */
    public final Object previewView;
    public final Object priceView;
    public final Object rootView;
    public final Object subtitleView;
    public final Object iconView;
    public final Object actionView;
    public final TextView titleView;

    /**
     * Every variant returns the same field. In variant 4 this is the inner ConstraintLayout, not
     * the root.
     */
    public ConstraintLayout getConstraintLayout() {
        switch (layoutVariant) {
            case 0:
                return constraintLayout;
            case 1:
                return constraintLayout;
            case 2:
                return constraintLayout;
            default:
                return constraintLayout;
        }
    }

    @Override
    public View getRoot() {
        // Variants 0 to 3 use the ConstraintLayout as their root view.
        switch (layoutVariant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return getConstraintLayout();
            default:
                // Of the constructors here, only variant 4 falls through to this cast, and its
                // rootView is the FrameLayout passed first.
                return (FrameLayout) rootView;
        }
    }

    /**
     * Variant 1 is the calendar-and-list layout. Here rootView holds the RecyclerView, and
     * actionView and subtitleView hold nested bindings instead of views.
     */
    public PetCardBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialCalendarView materialCalendarView, RecyclerView recyclerView, TextView titleView, View view, EmptyStateBinding itemListener, NetworkErrorBinding itemState) {
        this.layoutVariant = 1;
        this.constraintLayout = constraintLayout;
        this.iconView = imageView;
        this.priceView = materialCalendarView;
        this.rootView = recyclerView;
        this.titleView = titleView;
        this.previewView = view;
        this.actionView = itemListener;
        this.subtitleView = itemState;
    }

    /**
     * Variant 4: an outer FrameLayout wraps the ConstraintLayout, which is why getRoot returns
     * rootView for this variant.
     */
    public PetCardBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView titleView, FrameLayout frameLayout2, RoundImageView roundImageView, TextView textView, TextView textView2, TextView subtitleView) {
        this.layoutVariant = 4;
        this.rootView = frameLayout;
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
        this.iconView = frameLayout2;
        this.previewView = roundImageView;
        this.priceView = textView;
        this.actionView = textView2;
        this.subtitleView = subtitleView;
    }

    /**
     * Variant 2 is a tab-and-pager layout. Here rootView holds a plain View, actionView the
     * TabLayout and subtitleView the ViewPager2.
     */
    public PetCardBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, TabLayout tabLayout, View view2, View view3, TextView titleView, ViewPager2 viewPager2) {
        this.layoutVariant = 2;
        this.constraintLayout = constraintLayout;
        this.iconView = imageView;
        this.priceView = view;
        this.actionView = tabLayout;
        this.rootView = view2;
        this.previewView = view3;
        this.titleView = titleView;
        this.subtitleView = viewPager2;
    }

    /**
     * Variant 0 is another tab-and-pager layout. Here rootView holds a LinearLayout, previewView a
     * Space and priceView a TextView.
     */
    public PetCardBinding(ConstraintLayout constraintLayout, TextView titleView, LinearLayout linearLayout, ImageView imageView, Space space, TabLayout tabLayout, TextView textView, ViewPager2 viewPager2) {
        this.layoutVariant = 0;
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
        this.rootView = linearLayout;
        this.iconView = imageView;
        this.previewView = space;
        this.actionView = tabLayout;
        this.priceView = textView;
        this.subtitleView = viewPager2;
    }
}
