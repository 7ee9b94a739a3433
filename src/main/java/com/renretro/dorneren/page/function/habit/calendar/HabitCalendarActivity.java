/*
 * Hosts the habit calendar. It takes the habit list passed in the intent, stores it in a
 * CalendarViewModel kept in the activity's ViewModelStore, and shows week, month and further
 * category pages in a ViewPager2 with matching tabs. onCreate first makes the status bar
 * transparent, then looks up seven views by id, recording each id so a missing view ends in a
 * NullPointerException naming it. The page count and each page's category_key argument come from
 * HabitCalendarLauncher.frequencyLabels, so that list and the pages match by index. The view model
 * is created lazily on its first getValue.
 */
package com.renretro.dorneren.page.function.habit.calendar;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;

import app.reward.BaseActivity;
import app.dorneren.async.ClickDispatcher;
import app.dorneren.async.HabitCalendarFragment;
import app.dorneren.async.HabitCalendarLauncher;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.MonthHabitFragment;
import app.dorneren.async.PetCardBinding;
import kotlin.jvm.internal.Reflection;
import app.dorneren.async.ServiceLocator2;
import app.dorneren.async.TabConfigStrategies;
import kotlin.Unit;
import androidx.lifecycle.ViewModelLazy;
import app.dorneren.async.WeekHabitFragment;
import androidx.viewbinding.ViewBindings;

public final class HabitCalendarActivity extends BaseActivity {
    public static final int defaultFlag;
    public PetCardBinding viewBinding;
    /**
     * Fetched from the activity's ViewModelStore on first getValue, so the same instance is reused
     * across configuration changes and by any code asking that store for CalendarViewModel.
     */
    public final Lazy viewModel;

    static {
        defaultFlag = 0;
    }

    public HabitCalendarActivity() {
        ServiceLocator2.instance.get(LoginInfoViewModel.class);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Store and factory are supplied as functions, so nothing reads the activity's store
        // during construction, before the activity is attached.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CalendarViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Unit unit;
        super.onCreate(savedInstanceState);
        // Lay the content out behind a transparent status bar.
        int lightFlag = (2 & 4) != 0 ? 0 : 1;
        Window window = getWindow();
        int visibility = lightFlag == 0 && Build.VERSION.SDK_INT >= 23 ? 9472 : 1280;
        window.getDecorView().setSystemUiVisibility(visibility);
        // Colour 0 is fully transparent, letting the header show through the status bar.
        window.setStatusBarColor(0);
        View inflate = getLayoutInflater().inflate(R.layout.activity_habit_calendar, null, false);
        // Each lookup first records its id, so the exception at the end names the first missing
        // view.
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
        if (imageView != null) {
            id = R.id.header_bg;
            View viewFindChild = ViewBindings.findChildViewById(inflate, R.id.header_bg);
            if (viewFindChild != null) {
                id = R.id.tab_habit_channel;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_habit_channel);
                if (tabLayout != null) {
                    id = R.id.title_bar_line_home;
                    View viewFindChild2 = ViewBindings.findChildViewById(inflate, R.id.title_bar_line_home);
                    if (viewFindChild2 != null) {
                        id = R.id.title_bar_line_home_2;
                        View viewFindChild3 = ViewBindings.findChildViewById(inflate, R.id.title_bar_line_home_2);
                        if (viewFindChild3 != null) {
                            id = R.id.title_bar_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_bar_title);
                            if (textView != null) {
                                id = R.id.vp_habit_calendar;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vp_habit_calendar);
                                if (viewPager2 != null) {
                                    // Views go in by position, and the code below reads them back
                                    // through fields such as iconView, subtitleView and actionView
                                    // with casts, so this order must match the binding.
                                    PetCardBinding petCardBinding = new PetCardBinding((ConstraintLayout) inflate, imageView, viewFindChild, tabLayout, viewFindChild2, viewFindChild3, textView, viewPager2);
                                    this.viewBinding = petCardBinding;
                                    if (petCardBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                    }
                                    setContentView(petCardBinding.getConstraintLayout());
                                    // The controller can be null, so the request for dark status
                                    // bar icons is skipped rather than failing.
                                    WindowInsetsControllerCompat insetsController2 = ViewCompat.getWindowInsetsController(petCardBinding.getConstraintLayout());
                                    if (insetsController2 != null) {
                                        insetsController2.setAppearanceLightStatusBars(true);
                                    }
                                    Bundle extras = getIntent().getExtras();
                                    ArrayList parcelableArrayList;
                                    // dataList must hold Habit objects: it is stored untyped into
                                    // a List<Habit> and cast per element when filtering, so
                                    // anything else fails there with ClassCastException.
                                    if (extras != null && (parcelableArrayList = extras.getParcelableArrayList("dataList")) != null) {
                                        // This first getValue creates the CalendarViewModel in the
                                        // activity's store through the default factory.
                                        CalendarViewModel calendarViewModel = (CalendarViewModel) viewModel.getValue();
                                        calendarViewModel.habits = parcelableArrayList;
                                        unit = Unit.INSTANCE;
                                    } else {
                                        unit = null;
                                    }
                                    // Without the extra the activity finishes, but finish only
                                    // schedules closing: the rest of onCreate still runs and the
                                    // adapter and tabs are still set up.
                                    if (unit == null) {
                                        finish();
                                    }
                                    PetCardBinding petCardBinding2 = this.viewBinding;
                                    if (petCardBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                    }
                                    petCardBinding2.titleView.setText(getString(R.string.habit_calender));
                                    PetCardBinding petCardBinding3 = this.viewBinding;
                                    if (petCardBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                    }
                                    ((ImageView) petCardBinding3.iconView).setOnClickListener(new ClickDispatcher(this, 15));
                                    PetCardBinding petCardBinding4 = this.viewBinding;
                                    if (petCardBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                    }
                                    ((ViewPager2) petCardBinding4.subtitleView).setAdapter(new FragmentStateAdapter(this) {
                                        @Override
                                        public Fragment createFragment(int position) {
                                            Fragment fragment;
                                            // Position 0 makes a WeekHabitFragment, 1 a
                                            // MonthHabitFragment and every later position a
                                            // HabitCalendarFragment; all three get the label at
                                            // the same index under category_key.
                                            if (position != 0) {
                                                if (position != 1) {
                                                    Object label = HabitCalendarLauncher.frequencyLabels.get(position);
                                                    // Throws if the label at this index is null, before
                                                    // a null category reaches the fragment's arguments.
                                                    Intrinsics.checkNotNullExpressionValue(label, "HabitCategories[position]");
                                                    String category = (String) label;
                                                    fragment = new HabitCalendarFragment();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("category_key", category);
                                                    fragment.setArguments(bundle);
                                                } else {
                                                    Object label = HabitCalendarLauncher.frequencyLabels.get(position);
                                                    Intrinsics.checkNotNullExpressionValue(label, "HabitCategories[position]");
                                                    String category = (String) label;
                                                    fragment = new MonthHabitFragment();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("category_key", category);
                                                    fragment.setArguments(bundle);
                                                }
                                            } else {
                                                Object label = HabitCalendarLauncher.frequencyLabels.get(position);
                                                Intrinsics.checkNotNullExpressionValue(label, "HabitCategories[position]");
                                                String category = (String) label;
                                                fragment = new WeekHabitFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("category_key", category);
                                                fragment.setArguments(bundle);
                                            }
                                            return fragment;
                                        }

                                        @Override
                                        public int getItemCount() {
                                            // ViewPager2 only asks for positions below this count,
                                            // so every position passed to createFragment indexes
                                            // frequencyLabels; with fewer than three labels no
                                            // HabitCalendarFragment is made.
                                            return HabitCalendarLauncher.frequencyLabels.size();
                                        }
                                    });
                                    PetCardBinding petCardBinding5 = this.viewBinding;
                                    if (petCardBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                    }
                                    TabLayout tabLayout2 = (TabLayout) petCardBinding5.actionView;
                                    PetCardBinding petCardBinding6 = this.viewBinding;
                                    if (petCardBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                                        throw null;
                                    }
                                    // Attached after setAdapter, since attach throws
                                    // IllegalStateException on a ViewPager2 without an adapter;
                                    // TabConfigStrategies.DEFAULT is called once per page to set
                                    // up its tab.
                                    new TabLayoutMediator(tabLayout2, (ViewPager2) petCardBinding6.subtitleView, TabConfigStrategies.DEFAULT).attach();
                                    return;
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
}
