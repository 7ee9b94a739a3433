/*
 * Builds the add-habit screen. onCreate makes the status bar transparent, inflates the layout and
 * binds its seven child views by id into a PetCardBinding. It then wires the back and add
 * controls, a ViewPager2 of habit categories and its TabLayout. Each lookup records the id it is
 * about to try, so a missing view ends onCreate with a NullPointerException naming that id. The
 * activity publishes itself through the static instance field from onCreate to onDestroy, builds
 * five category titles lazily from string resources, and logs an analytics event on each resume.
 */
package com.renretro.dorneren.page.function.habit.add;

import app.reward.Habit;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import app.dorneren.async.ActionClickListener2;
import app.dorneren.async.AddClickListener;
import app.dorneren.async.AddHabitFragment;
import kotlin.jvm.functions.Function0;
import app.dorneren.async.HabitTabAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.dorneren.async.MultiCallbackListener;
import app.dorneren.async.PetCardBinding;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

public final class AddHabitActivity extends AppCompatActivity {

    /**
     * Static handle to the live activity: set at the start of onCreate and cleared in onDestroy,
     * so it is null before the first creation and after destruction; with two instances alive, the
     * later onCreate replaces it and the first onDestroy sets it back to null.
     */
    public static AddHabitActivity instance;
    /**
     * Titles are built on the first getValue, not at construction, so getString runs only once the
     * activity has its resources; the array holds five entries in tab order.
     */
    public final Lazy habitTitles = LazyKt.lazy(new HabitTitlesLoader());
    /**
     * Made while the activity object is constructed, before onCreate, one per index 0 to 4,
     * matching the five titles by position.
     */
    public final AddHabitFragment[] tabHolders = {AddHabitFragment.newInstance(0), AddHabitFragment.newInstance(1), AddHabitFragment.newInstance(2), AddHabitFragment.newInstance(3), AddHabitFragment.newInstance(4)};
    public PetCardBinding viewBinding;

    /**
     * Zero-argument function handed to LazyKt.lazy, whose default mode runs invoke at most once
     * for each activity.
     */
    private final class HabitTitlesLoader extends Lambda<String[]> implements Function0<String[]> {
        HabitTitlesLoader() {
            super(0);
        }

        @Override
        public String[] invoke() {
            // Fixed size 5, filled in the order of the resource ids hot_habit, study, healthy,
            // sport and life; each result is checked so a null getString result throws at once
            // instead of leaving a null title.
            String[] tabTitles = new String[5];
            String string = AddHabitActivity.this.getString(R.string.hot_habit);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hot_habit)");
            tabTitles[0] = string;
            String string2 = AddHabitActivity.this.getString(R.string.study);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.study)");
            tabTitles[1] = string2;
            String string3 = AddHabitActivity.this.getString(R.string.healthy);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.healthy)");
            tabTitles[2] = string3;
            String string4 = AddHabitActivity.this.getString(R.string.sport);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.sport)");
            tabTitles[3] = string4;
            String string5 = AddHabitActivity.this.getString(R.string.life);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.life)");
            tabTitles[4] = string5;
            return tabTitles;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Lay the content out behind a transparent status bar.
        int lightFlag = (2 & 4) != 0 ? 0 : 1;
        Window window = getWindow();
        int visibility = lightFlag == 0 && Build.VERSION.SDK_INT >= 23 ? 9472 : 1280;
        window.getDecorView().setSystemUiVisibility(visibility);
        // Colour 0 is fully transparent, so the layout drawn behind the status bar shows through.
        window.setStatusBarColor(0);
        // Inflated without a parent; the root is handed to setContentView only after every child
        // is found.
        View inflate = getLayoutInflater().inflate(R.layout.activity_add_habit, null, false);
        // id is updated before each lookup, and the nested ifs stop at the first null, so the
        // exception at the end names exactly the view that was missing.
        int id = R.id.add_new;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.add_new);
        if (textView != null) {
            id = R.id.add_new_ll;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.add_new_ll);
            if (linearLayout != null) {
                id = R.id.back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
                if (imageView != null) {
                    id = R.id.space_status_bar;
                    Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.space_status_bar);
                    if (space != null) {
                        id = R.id.tab;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab);
                        if (tabLayout != null) {
                            // This one id comes from com.applovin.sdk.R instead of the app's R
                            // class, so the layout must hold a view carrying that id or onCreate
                            // throws.
                            id = com.applovin.sdk.R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.applovin.sdk.R.id.title);
                            if (textView2 != null) {
                                id = R.id.vp;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vp);
                                if (viewPager2 != null) {
                                    // Views are passed by position, and later code reads them back
                                    // through the binding's fields with casts, so changing this
                                    // argument order breaks those casts at runtime.
                                    PetCardBinding petCardBinding = new PetCardBinding((ConstraintLayout) inflate, textView, linearLayout, imageView, space, tabLayout, textView2, viewPager2);
                                    this.viewBinding = petCardBinding;
                                    // Mirrors a Kotlin lateinit check; the field was just assigned
                                    // a new object, so this branch is not taken here.
                                    if (petCardBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                    setContentView(petCardBinding.getConstraintLayout());
                                    // The controller can be null, in which case the request for
                                    // dark status bar icons is skipped rather than failing.
                                    WindowInsetsControllerCompat insetsController2 = ViewCompat.getWindowInsetsController(petCardBinding.getConstraintLayout());
                                    if (insetsController2 != null) {
                                        insetsController2.setAppearanceLightStatusBars(true);
                                    }
                                    PetCardBinding petCardBinding2 = this.viewBinding;
                                    if (petCardBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                    Space statusBarSpace = (Space) petCardBinding2.previewView;
                                    ViewGroup.LayoutParams layoutParams = statusBarSpace.getLayoutParams();
                                    // getIdentifier returns 0 when the platform has no such
                                    // dimension, and getDimensionPixelSize then throws
                                    // Resources.NotFoundException; otherwise the spacer takes the
                                    // real status bar height, so the content starts below the
                                    // transparent bar.
                                    int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                                    layoutParams.height = getResources().getDimensionPixelSize(identifier);
                                    statusBarSpace.setLayoutParams(layoutParams);
                                    PetCardBinding petCardBinding3 = this.viewBinding;
                                    if (petCardBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                    ((ImageView) petCardBinding3.iconView).setOnClickListener(new ActionClickListener2(this, 16));
                                    PetCardBinding petCardBinding4 = this.viewBinding;
                                    if (petCardBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                    petCardBinding4.titleView.setOnClickListener(new AddClickListener(this));
                                    PetCardBinding petCardBinding5 = this.viewBinding;
                                    if (petCardBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                    ((ViewPager2) petCardBinding5.subtitleView).setAdapter(new HabitTabAdapter(this));
                                    PetCardBinding petCardBinding6 = this.viewBinding;
                                    if (petCardBinding6 != null) {
                                        TabLayout tabs = (TabLayout) petCardBinding6.actionView;
                                        // MultiCallbackListener(this, 14) acts as the tab
                                        // configuration strategy, called once per page to set up
                                        // its tab; attach keeps tabs and pages in step from then
                                        // on.
                                        new TabLayoutMediator(tabs, (ViewPager2) petCardBinding6.subtitleView, new MultiCallbackListener(this, 14)).attach();
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the recorded id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the static field stops pointing at a destroyed
        // activity.
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume rather than once per creation, so coming back to this screen from
        // another counts again; the application object is passed as the context.
        MobclickAgent.onEvent(App.getInstance(), "ad_habit_sw");
    }
}
