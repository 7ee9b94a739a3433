/*
 * View binding for a recharge screen layout that keeps six views: the root, a TabLayout, an
 * included title bar binding, a ViewPager2, a bottom bar and an add button.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class RechargeBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final TabLayout tabLayout;

    /**
     * Binding of the included title bar, not a view itself.
     */
    @NonNull public final TitleBarBinding headerBar;

    @NonNull public final LinearLayoutCompat bottomBar;

    @NonNull public final AppCompatImageView addButton;

    @NonNull public final ViewPager2 viewPager;

    /**
     * Takes twenty views but stores only six; the rest, such as the balance texts and the VIP
     * flower images, are not kept by this binding.
     */
    public RechargeBinding(@NonNull ConstraintLayout rootView, @NonNull View tabBackground,
        @NonNull View tabBarShadow, @NonNull ImageView logoImage, @NonNull View dividerView,
        @NonNull TabLayout tabLayout, @NonNull TitleBarBinding headerBar,
        @NonNull LinearLayout balanceLayout, @NonNull AppCompatTextView balanceText,
        @NonNull AppCompatTextView coinText, @NonNull AppCompatTextView priceText,
        @NonNull AppCompatTextView tipText, @NonNull TextView emptyText,
        @NonNull View topFillerTab, @NonNull ImageView vipFlowerOne, @NonNull ImageView vipFlowerTwo,
        @NonNull ImageView vipFlowerThree, @NonNull ViewPager2 viewPager,
        @NonNull LinearLayoutCompat bottomBar, @NonNull AppCompatImageView addButton) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.headerBar = headerBar;
        this.viewPager = viewPager;
        this.bottomBar = bottomBar;
        this.addButton = addButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root ConstraintLayout given to the constructor.
        return root;
    }

}
