/*
 * Holds typed references to the activity_main layout's views, each handed in whole to the
 * constructor; the class has no inflate or bind. Three entries are ViewStubs, and rewardPetsCard
 * is a nested binding for an included part. tabPet and navButton are set from the same parameter,
 * so both name one view.
 */
package app.dorneren.async;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inflating a ViewStub replaces it in the hierarchy. After inflation, this field and the other
     * two stub fields point at views that are no longer attached.
     */
    @NonNull
    public final ViewStub completedNewbieGuide;

    /**
     * Set from the container parameter, not from rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ViewStub farmNewbieGuide;

    @NonNull
    public final ViewStub guideNewbieLogin;

    @NonNull
    public final ImageView iconMine;

    @NonNull
    public final FrameLayout loading;

    /**
     * Nested binding; its own views are reached through it, not through this class.
     */
    @NonNull
    public final RewardPetsCardBinding rewardPetsCard;

    @NonNull
    public final LinearLayout tabBook;

    @NonNull
    public final LinearLayout tabFarm;

    @NonNull
    public final LinearLayout tabFunc;

    @NonNull
    public final LinearLayout tabMine;

    @NonNull
    public final LinearLayout tabPet;

    /**
     * Same object as tabPet, so a listener or visibility set through either field acts on one
     * view.
     */
    @NonNull
    public final LinearLayout navButton;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomTabBar,
            @NonNull ViewStub completedNewbieGuide,
            @NonNull ConstraintLayout container,
            @NonNull ViewStub farmNewbieGuide,
            @NonNull ViewStub guideNewbieLogin,
            @NonNull ImageView iconMine,
            @NonNull FrameLayout loading,
            @NonNull RewardPetsCardBinding rewardPetsCard,
            @NonNull LinearLayout tabBook,
            @NonNull TextView tabBookText,
            @NonNull LinearLayout tabFarm,
            @NonNull AppCompatTextView tabFarmText,
            @NonNull LinearLayout tabFunc,
            @NonNull TextView tabFuncText,
            @NonNull LinearLayout tabMine,
            @NonNull LinearLayout tabPet,
            @NonNull TextView testCenter,
            @NonNull ViewPager2 viewPager) {
        // Assignment only, with no null checks; the non-null markers hold only if the caller
        // passes real views.
        this.rootView = rootView;
        this.completedNewbieGuide = completedNewbieGuide;
        this.layoutRoot = container;
        this.farmNewbieGuide = farmNewbieGuide;
        this.guideNewbieLogin = guideNewbieLogin;
        this.iconMine = iconMine;
        this.loading = loading;
        this.rewardPetsCard = rewardPetsCard;
        this.tabBook = tabBook;
        this.tabFarm = tabFarm;
        this.tabFunc = tabFunc;
        this.tabMine = tabMine;
        this.tabPet = tabPet;
        this.navButton = tabPet;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
