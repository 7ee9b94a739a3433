/*
 * A ViewBinding shared by four layouts. Each constructor records a layoutVariant number and puts
 * its views into generic slots. The slot types depend on the variant, so callers must cast each
 * slot to the type that variant stored.
 */
package app.dorneren.async;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renretro.dorneren.view.RoundImageView;

public final class ItemBinding implements ViewBinding {
    public final Object root;
    public final TextView textView;
    /**
     * What a slot holds depends on the variant. For example, fourthView is a RoundImageView in
     * variant 6, a TabLayout in variant 1 and a TextView in variants 4 and 5.
     */
    public final Object fourthView;
    public final Object fifthView;
    public final Object secondView;
    public final Object thirdView;

    /**
     * Set once by each constructor (6, 1, 4 or 5). It picks the cast done in getRoot.
     */
    public final int layoutVariant;

    public ItemBinding(ConstraintLayout rootView, RoundImageView imageView, LinearLayout containerLayout, ImageView actionImageView, TextView textView,
                       ImageView iconImageView) {
        this.layoutVariant = 6;
        this.root = rootView;
        this.fourthView = imageView;
        this.fifthView = containerLayout;
        this.secondView = actionImageView;
        this.textView = textView;
        this.thirdView = iconImageView;
    }

    /**
     * In variant 1 the ViewPager2 goes to fifthView and the TabLayout to fourthView.
     */
    public ItemBinding(ConstraintLayout constraintLayout, ImageView imageView, Space space, TabLayout tabLayout, TextView textView, ViewPager2 viewPager) {
        this.layoutVariant = 1;
        this.root = constraintLayout;
        this.secondView = imageView;
        this.thirdView = space;
        this.fourthView = tabLayout;
        this.textView = textView;
        this.fifthView = viewPager;
    }

    public ItemBinding(ConstraintLayout rootView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.layoutVariant = 4;
        this.root = rootView;
        this.textView = textView1;
        this.fourthView = textView2;
        this.fifthView = textView3;
        this.secondView = textView4;
        this.thirdView = textView5;
    }

    /**
     * In variant 5 the SwitchCompat is stored in secondView and the RecyclerView in thirdView.
     */
    public ItemBinding(ConstraintLayout rootView, TextView textView1, TextView textView2, SwitchCompat switchCompat, TextView textView3, RecyclerView recyclerView) {
        this.layoutVariant = 5;
        this.root = rootView;
        this.textView = textView1;
        this.fourthView = textView2;
        this.secondView = switchCompat;
        this.fifthView = textView3;
        this.thirdView = recyclerView;
    }

    /**
     * Every branch casts root to ConstraintLayout, so a root of any other type throws
     * ClassCastException.
     */
    public ConstraintLayout getRootLayout() {
        switch (this.layoutVariant) {
            case 1:
                return (ConstraintLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    @Override
    public View getRoot() {
        switch (this.layoutVariant) {
            case 0:
                return (FrameLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            default:
                return getRootLayout();
        }
    }
}
