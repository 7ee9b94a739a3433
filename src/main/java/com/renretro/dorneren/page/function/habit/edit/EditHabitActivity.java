/*
 * Shows the habit editing screen, fed a Habit through the "habit" intent extra by start or
 * Launcher, or a blank habit when none is given. onCreate makes the status bar transparent,
 * inflates the layout and looks up every required view, throwing a NullPointerException that names
 * the first missing id. It then hands the layout, the habit and the shared weekDays list to five
 * presenter objects. The activity keeps no reference to those presenters and has no other screen
 * logic of its own. The static instance points at the live screen from onCreate until onDestroy,
 * and every resume logs an analytics event.
 */
package com.renretro.dorneren.page.function.habit.edit;

import app.reward.Habit;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.List;

import app.dorneren.async.ActivityEditHabitBinding;
import app.dorneren.async.PunchBinding;
import app.reward.CommonUtils;
import app.reward.EditHabitBinding;
import app.reward.FrequencyPresenter;
import app.reward.HeaderPresenter;
import app.reward.PunchEndBinding;
import app.dorneren.async.RemindBinding;
import app.reward.RemindPresenter;
import app.reward.SavePresenter;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.ArraysKt;
public final class EditHabitActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null before the first creation and after
     * the screen is destroyed; it is public so code outside the activity can reach the current
     * screen.
     */
    public static EditHabitActivity instance;

    /**
     * For callers that open the screen through a held launcher rather than the static start.
     */
    public static final Launcher launcher = new Launcher();

    /**
     * Assigned only after every view lookup in onCreate has succeeded, so it stays null if a
     * lookup throws.
     */
    public ActivityEditHabitBinding binding;
    /**
     * Placeholder with an empty name and the default icon; onCreate replaces it with the passed
     * habit, or with a new blank one built the same way.
     */
    public Habit habit = Habit.Companion.create("", "ic_habit_default");
    /**
     * Seven day flags, all on by default; the same list object is handed to both FrequencyPresenter
     * and RemindPresenter.
     */
    public List<Boolean> weekDays = ArraysKt.asList(new Boolean[]{
            Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE});

    /**
     * The habit is stored under the key "habit", which onCreate reads back with
     * getParcelableExtra. Passing null makes onCreate fall back to a new blank habit.
     */
    public static final void start(Context context, Habit bean) {
        Intent intent = new Intent(context, (Class<?>) EditHabitActivity.class);
        intent.putExtra("habit", bean);
        context.startActivity(intent);
    }

    /**
     * Holds no state and only forwards to the static start, so any number of Launcher objects
     * behave the same.
     */
    public static final class Launcher {
        public final void start(Context context, Habit habit) {
            EditHabitActivity.start(context, habit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the layout is inflated, so it is already set while the view lookups
        // below run.
        instance = this;
        // Draw behind a transparent status bar; 9472 would also request dark status bar icons
        int useLightIcons = (2 & 4) != 0 ? 0 : 1;
        Window window = getWindow();
        int visibility = useLightIcons == 0 && Build.VERSION.SDK_INT >= 23 ? 9472 : 1280;
        window.getDecorView().setSystemUiVisibility(visibility);
        // Colour 0 is fully transparent, so the window content shows through behind the status
        // bar.
        window.setStatusBarColor(0);
        // Inflated with no parent and not attached; the root is attached later by setContentView
        // once binding succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_habit, null, false);
        int missingId;
        // Each lookup records its id in missingId and breaks out of this labelled block on
        // failure. The throw after the block then turns that id into a readable resource name, so
        // the first missing view stops onCreate.
        bind:
        {
            // findChildViewById searches the whole inflated tree and returns null when no view
            // carries the id, which is what each null check catches.
            ImageView addTime = (ImageView) ViewBindings.findChildViewById(view, R.id.add_time);
            if (addTime == null) {
                missingId = R.id.add_time;
                break bind;
            }
            TextView day = (TextView) ViewBindings.findChildViewById(view, R.id.day);
            if (day == null) {
                missingId = R.id.day;
                break bind;
            }
            AppCompatEditText editName = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_name);
            if (editName == null) {
                missingId = R.id.edit_name;
                break bind;
            }
            TextView frequencyContent = (TextView) ViewBindings.findChildViewById(view, R.id.frequency_content);
            if (frequencyContent == null) {
                missingId = R.id.frequency_content;
                break bind;
            }
            TextView frequencyContentMonth = (TextView) ViewBindings.findChildViewById(view,
                    R.id.frequency_content_month);
            if (frequencyContentMonth == null) {
                missingId = R.id.frequency_content_month;
                break bind;
            }
            TextView frequencyItem = (TextView) ViewBindings.findChildViewById(view, R.id.frequency_item);
            if (frequencyItem == null) {
                missingId = R.id.frequency_item;
                break bind;
            }
            TextView frequencyItem2 = (TextView) ViewBindings.findChildViewById(view, R.id.frequency_item_2);
            if (frequencyItem2 == null) {
                missingId = R.id.frequency_item_2;
                break bind;
            }
            LinearLayout frequencyOptions = (LinearLayout) ViewBindings.findChildViewById(view,
                    R.id.frequency_options);
            if (frequencyOptions == null) {
                missingId = R.id.frequency_options;
                break bind;
            }
            TextView frequencyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.frequency_title);
            if (frequencyTitle == null) {
                missingId = R.id.frequency_title;
                break bind;
            }
            TextView friday = (TextView) ViewBindings.findChildViewById(view, R.id.friday);
            if (friday == null) {
                missingId = R.id.friday;
                break bind;
            }
            Group weekGroup = (Group) ViewBindings.findChildViewById(view, R.id.gp_week);
            if (weekGroup == null) {
                missingId = R.id.gp_week;
                break bind;
            }
            TextView habitName = (TextView) ViewBindings.findChildViewById(view, R.id.habit_name);
            if (habitName == null) {
                missingId = R.id.habit_name;
                break bind;
            }
            TextView monday = (TextView) ViewBindings.findChildViewById(view, R.id.monday);
            if (monday == null) {
                missingId = R.id.monday;
                break bind;
            }
            TextView month = (TextView) ViewBindings.findChildViewById(view, R.id.month);
            if (month == null) {
                missingId = R.id.month;
                break bind;
            }
            View punch = ViewBindings.findChildViewById(view, R.id.punch);
            if (punch == null) {
                missingId = R.id.punch;
                break bind;
            }
            // Views inside the punch subtree are looked up under punch, and a miss throws at once
            // instead of breaking out, naming the id through punch's resources.
            TextView punchTime = (TextView) ViewBindings.findChildViewById(punch, R.id.punch_time);
            if (punchTime == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(punch.getResources().getResourceName(R.id.punch_time)));
            }
            PunchBinding punchBinding = new PunchBinding((LinearLayout) punch, punchTime, 2);
            View punchEnd = ViewBindings.findChildViewById(view, R.id.punch_end);
            if (punchEnd == null) {
                missingId = R.id.punch_end;
                break bind;
            }
            // Same as the punch subtree: a missing end time throws here rather than reaching the
            // shared throw at the end.
            TextView punchEndTime = (TextView) ViewBindings.findChildViewById(punchEnd, R.id.punch_end_time);
            if (punchEndTime == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(punchEnd.getResources().getResourceName(R.id.punch_end_time)));
            }
            PunchEndBinding punchEndBinding = new PunchEndBinding((LinearLayout) punchEnd, punchEndTime);
            ImageView reduce = (ImageView) ViewBindings.findChildViewById(view, R.id.reduce);
            if (reduce == null) {
                missingId = R.id.reduce;
                break bind;
            }
            View remind = ViewBindings.findChildViewById(view, R.id.remind);
            if (remind == null) {
                missingId = R.id.remind;
                break bind;
            }
            int remindMissingId;
            // Inner labelled block for views under the remind container; a miss here sets
            // remindMissingId and lands on the throw just after this block.
            bindRemind:
            {
                TextView addRemind = (TextView) ViewBindings.findChildViewById(remind, R.id.add_remind);
                if (addRemind == null) {
                    remindMissingId = R.id.add_remind;
                    break bindRemind;
                }
                TextView remindInfo = (TextView) ViewBindings.findChildViewById(remind, R.id.remind_info);
                if (remindInfo == null) {
                    remindMissingId = R.id.remind_info;
                    break bindRemind;
                }
                SwitchCompat remindSwitch = (SwitchCompat) ViewBindings.findChildViewById(remind, R.id.remind_sw);
                if (remindSwitch == null) {
                    remindMissingId = R.id.remind_sw;
                    break bindRemind;
                }
                TextView remindTitle = (TextView) ViewBindings.findChildViewById(remind, R.id.remind_title);
                if (remindTitle == null) {
                    remindMissingId = R.id.remind_title;
                    break bindRemind;
                }
                RecyclerView remindList = (RecyclerView) ViewBindings.findChildViewById(remind, R.id.rv);
                if (remindList == null) {
                    remindMissingId = R.id.rv;
                    break bindRemind;
                }
                RemindBinding remindBinding = new RemindBinding((ConstraintLayout) remind, addRemind, remindInfo,
                        remindSwitch, remindTitle, remindList);
                // Although this lookup sits inside the inner block, it breaks out to the outer
                // label. It therefore skips the remind throw and reports through missingId with
                // the root's resources.
                TextView saturday = (TextView) ViewBindings.findChildViewById(view, R.id.saturday);
                if (saturday == null) {
                    missingId = R.id.saturday;
                    break bind;
                }
                TextView save = (TextView) ViewBindings.findChildViewById(view, R.id.save);
                if (save == null) {
                    missingId = R.id.save;
                    break bind;
                }
                Space statusBarSpace = (Space) ViewBindings.findChildViewById(view, R.id.space_statusbar);
                if (statusBarSpace == null) {
                    missingId = R.id.space_statusbar;
                    break bind;
                }
                TextView sunday = (TextView) ViewBindings.findChildViewById(view, R.id.sunday);
                if (sunday == null) {
                    missingId = R.id.sunday;
                    break bind;
                }
                TextView thursday = (TextView) ViewBindings.findChildViewById(view, R.id.thursday);
                if (thursday == null) {
                    missingId = R.id.thursday;
                    break bind;
                }
                // This id comes from the com.applovin.sdk R class, not the app's own R, so the
                // layout's title view must carry that id for the lookup to find it.
                LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(view,
                        com.applovin.sdk.R.id.title);
                if (title == null) {
                    missingId = com.applovin.sdk.R.id.title;
                    break bind;
                }
                ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(view,
                        R.id.title_bar);
                if (titleBar == null) {
                    missingId = R.id.title_bar;
                    break bind;
                }
                ImageView titleBarBack = (ImageView) ViewBindings.findChildViewById(view, R.id.title_bar_back);
                if (titleBarBack == null) {
                    missingId = R.id.title_bar_back;
                    break bind;
                }
                TextView titleBarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.title_bar_title);
                if (titleBarTitle == null) {
                    missingId = R.id.title_bar_title;
                    break bind;
                }
                TextView tuesday = (TextView) ViewBindings.findChildViewById(view, R.id.tuesday);
                if (tuesday == null) {
                    missingId = R.id.tuesday;
                    break bind;
                }
                TextView wednesday = (TextView) ViewBindings.findChildViewById(view, R.id.wednesday);
                if (wednesday == null) {
                    missingId = R.id.wednesday;
                    break bind;
                }
                TextView week = (TextView) ViewBindings.findChildViewById(view, R.id.week);
                if (week == null) {
                    missingId = R.id.week;
                    break bind;
                }
                // The layout's root must be a LinearLayout; any other root type fails this cast
                // with a ClassCastException.
                LinearLayout root = (LinearLayout) view;
                this.binding = new ActivityEditHabitBinding(root, addTime, day, editName, frequencyContent,
                        frequencyContentMonth, frequencyItem, frequencyItem2, frequencyOptions, frequencyTitle,
                        friday, weekGroup, habitName, monday, month, punchBinding, punchEndBinding, reduce,
                        remindBinding, saturday, save, statusBarSpace, sunday, thursday, title, titleBar,
                        titleBarBack, titleBarTitle, tuesday, wednesday, week);
                // Only runs once every lookup has passed, so the window never shows a partly bound
                // layout.
                setContentView(root);
                Habit parcelableExtra = (Habit) getIntent().getParcelableExtra("habit");
                if (parcelableExtra == null) {
                    parcelableExtra = null;
                }
                // A missing extra gives a fresh habit built exactly like the field's placeholder,
                // so the presenters always receive a non-null habit.
                this.habit = parcelableExtra == null
                        ? Habit.Companion.create("", "ic_habit_default")
                        : parcelableExtra;
                ActivityEditHabitBinding activityEditHabitBinding2 = this.binding;
                Space space = activityEditHabitBinding2.statusBarSpace;
                // Looks up the platform's status bar height dimension by name. The spacer takes
                // that height so content begins below the transparent status bar that the window
                // draws behind. If the name is not found the id is 0, and getDimensionPixelSize
                // throws Resources.NotFoundException.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                space.getLayoutParams().height = getResources().getDimensionPixelSize(resourceId);
                // Setting the params again makes the view request layout, so the new height takes
                // effect; changing the height field alone would not trigger that.
                space.setLayoutParams(space.getLayoutParams());
                ActivityEditHabitBinding activityEditHabitBinding3 = this.binding;
                // No insets controller means no status bar to tint; the screen still works.
                WindowInsetsControllerCompat barHolder = ViewCompat.getWindowInsetsController(activityEditHabitBinding3.root);
                if (barHolder != null) {
                    barHolder.setAppearanceLightStatusBars(true);
                }
                // The presenters read the same views through the full binding of this layout.
                EditHabitBinding editHabitBinding = EditHabitBinding.bind(root);
                EditHabitActivity editHabitActivity = this;
                // The presenters are not stored here and must be built after this.habit is
                // replaced. Otherwise they would hold the placeholder habit from the field
                // initializer instead of the one passed in.
                new SavePresenter(editHabitBinding, editHabitActivity, this.habit);
                new CommonUtils(editHabitBinding, editHabitActivity, this.habit);
                new HeaderPresenter(editHabitBinding, editHabitActivity, this.habit);
                new FrequencyPresenter(editHabitBinding, editHabitActivity, this.habit, this.weekDays);
                // Receives the same habit and weekDays objects the frequency presenter was given.
                new RemindPresenter(editHabitBinding, editHabitActivity, this.habit, this.weekDays);
                // Leaves onCreate before the two throw statements below, which run only when a
                // lookup broke out of a block.
                return;
            }
            // Reached only when a view under the remind container is missing; its name is resolved
            // through that container's resources.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(remind.getResources().getResourceName(remindMissingId)));
        }
        // Reached when any top-level view is missing, including the lookups from saturday onward
        // that break out from inside the inner block.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so that nothing reading instance during or after teardown
        // finds a finishing screen.
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the event counts visits
        // rather than creations. It is logged against the application context from
        // App.getInstance, not this activity.
        MobclickAgent.onEvent(App.getInstance(), "sw_edit_habit");
    }
}
