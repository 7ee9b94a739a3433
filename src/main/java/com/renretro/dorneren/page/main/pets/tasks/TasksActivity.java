/*
 * Shows a two-page task screen: a pager with a daily-task page and a new-user task page under a
 * tab strip. The constructor sets up the lazily built tab titles and takes the login view model
 * from the service locator. onCreate draws the layout behind a transparent status bar and inflates
 * the layout. It then checks every required child view, wires the back button, the pager adapter
 * and the tab mediator, and opens the second page for new or unknown users. onDestroy hands the
 * shared interstitial manager this activity and clears the manager's listener.
 */
package com.renretro.dorneren.page.main.pets.tasks;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renretro.beautify.collection.pets.R;

import androidx.viewbinding.ViewBindings;
import app.dorneren.async.ClickHandler;
import kotlin.jvm.functions.Function0;
import app.dorneren.async.InterstitialManager;
import app.dorneren.async.ItemBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.MultiCallbackListener;
import app.reward.DailyTasksFragment;
import app.dorneren.async.ServiceLocator2;
import app.dorneren.async.SubscriptionStatus;
import app.reward.TasksFragment;
import app.dorneren.async.TasksPagerAdapter;
import kotlin.LazyKt;

public final class TasksActivity extends AppCompatActivity {

    /**
     * Taken from ServiceLocator2 in the constructor; onCreate reads its current state once to
     * choose the starting page.
     */
    public final LoginInfoViewModel viewModel;

    /**
     * Index 0 holds the daily-task page and index 1 the new-user page, in the same order as the
     * titles; onCreate selects index 1 for new users.
     */
    public final Fragment[] fragments = {
            new DailyTasksFragment(),
            new TasksFragment(),
    };

    public ItemBinding viewBinding;

    /**
     * Lazy, because getString needs the activity's resources, which are not ready while the
     * constructor runs; the array is built on the first getValue and reused after that.
     */
    public final Lazy titles;

    public TasksActivity() {
        super(R.layout.activity_tasks);
        // Builds the tab titles when they are first needed
        final class TitlesFactory extends Lambda<String[]> implements Function0<String[]> {
            @Override
            public String[] invoke() {
                return new String[]{
                        TasksActivity.this.getString(R.string.daily_task),
                        TasksActivity.this.getString(R.string.new_user_task),
                };
            }

            public TitlesFactory() {
                super(0);
            }
        }
        titles = LazyKt.lazy(new TitlesFactory());
        viewModel = ServiceLocator2.instance.get(LoginInfoViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        int uiOptions;
        // The light status bar flag exists only from API 23 (M); older devices get just the two
        // layout flags, so they draw behind the bar but keep the default icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        window.getDecorView().setSystemUiVisibility(uiOptions);
        window.setStatusBarColor(Color.TRANSPARENT);
        View view = getLayoutInflater().inflate(R.layout.activity_tasks, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // the view that was absent, and the exception at the end reports that view.
        int missingId = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            missingId = R.id.space_status_bar;
            Space space = (Space) ViewBindings.findChildViewById(view, R.id.space_status_bar);
            if (space != null) {
                missingId = R.id.tab;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab);
                if (tabLayout != null) {
                    missingId = R.id.task_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.task_title);
                    if (title != null) {
                        missingId = R.id.vp;
                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp);
                        if (pager != null) {
                            // Later code reads the back button as secondView, the tabs as
                            // fourthView and the pager as fifthView.
                            viewBinding = new ItemBinding((ConstraintLayout) view, back, space, tabLayout, title, pager);
                            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                            // Because the layout is drawn full screen behind the status bar, the
                            // spacer is set to the platform's status bar height to push the
                            // content below it; if the identifier were not found, getIdentifier
                            // returns 0 and getDimensionPixelSize throws.
                            layoutParams.height = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
                            space.setLayoutParams(layoutParams);
                            setContentView(viewBinding.getRootLayout());
                            ((ImageView) viewBinding.secondView).setOnClickListener(new ClickHandler(this, 11));
                            ((ViewPager2) viewBinding.fifthView).setAdapter(new TasksPagerAdapter(this));
                            TabLayout tabs = (TabLayout) viewBinding.fourthView;
                            // The mediator is attached after the adapter is set, because
                            // TabLayoutMediator.attach throws when the pager has no adapter yet.
                            new TabLayoutMediator(tabs, (ViewPager2) viewBinding.fifthView, new MultiCallbackListener(this, 23)).attach();
                            SubscriptionStatus userState = viewModel.state.getValue();
                            // A null state counts as a new user; for example, with no value posted
                            // yet the pager jumps to page 1 without animation.
                            if (userState == null ? true : userState.isNewUser()) {
                                ((ViewPager2) viewBinding.fifthView).setCurrentItem(1, false);
                            }
                            // Returning here skips the throw below, which is reached only when one
                            // of the lookups came back null.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_PAGE = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance is created on first use
        if (InterstitialManager.instance == null) {
            // Checked again under the class lock, so two threads that both saw null do not each
            // create a manager.
            synchronized (InterstitialManager.class) {
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager(null);
                }
            }
        }
        InterstitialManager interstitialManager = InterstitialManager.instance;
        if (interstitialManager != null) {
            interstitialManager.listener = null;
            interstitialManager.onActivityDestroyed(this);
        }
    }
}
