/*
 * Holds view references for a layout with a cover image, a tab row and a ViewPager2 pager under a
 * ConstraintLayout root, which getRoot returns.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TabLayout tabs;

    /**
     * Arguments bind by type: the ImageView to coverImage, the TabLayout to tabs and the
     * ViewPager2 to pager.
     */
    public TabPagerBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull Space space, @NonNull TabLayout tabLayout, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.coverImage = imageView;
        this.tabs = tabLayout;
        this.pager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
