/*
 * Wraps the inflated activity_today_feel view tree and exposes its children as typed fields.
 * inflate builds the tree from the layout and passes the root to bind. bind looks up sixteen
 * children by id in a fixed order. It either constructs the binding or throws, naming the first
 * absent view. Callers reach views through the fields and reach the whole tree through getRoot.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_today_feel layout.
 */
public final class TodayFeelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText feelContent;

    @NonNull
    public final Space guide;

    @NonNull
    public final TextView record;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final Switch switchButton;

    /**
     * Bound to the view with id time.
     */
    @NonNull
    public final TextView timeCount;

    /**
     * Bound to the view with id time1.
     */
    @NonNull
    public final ImageView timeTens;

    /**
     * Bound to the view with id time2.
     */
    @NonNull
    public final ImageView timeUnits;

    /**
     * Bound to the view with id title_bar_back.
     */
    @NonNull
    public final ImageView titleBack;

    /**
     * Bound to the view with id title_bar_calendar.
     */
    @NonNull
    public final ImageView calendarButton;

    @NonNull
    public final TextView week;

    /**
     * bind calls this only after every one of the sixteen lookups found its view, so no argument
     * is null on that path.
     */
    public TodayFeelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout date,
            @NonNull EditText feelContent,
            @NonNull Space guide,
            @NonNull TextView record,
            @NonNull TextView remindTitle,
            @NonNull TextView rnTitle,
            @NonNull RecyclerView rv,
            @NonNull Switch switchButton,
            @NonNull TextView timeCount,
            @NonNull ImageView timeTens,
            @NonNull ImageView timeUnits,
            @NonNull TextView title,
            @NonNull ImageView titleBack,
            @NonNull ImageView calendarButton,
            @NonNull TextView today,
            @NonNull TextView week) {
        this.rootView = rootView;
        this.feelContent = feelContent;
        this.guide = guide;
        this.record = record;
        this.rv = rv;
        this.switchButton = switchButton;
        this.timeCount = timeCount;
        this.timeTens = timeTens;
        this.timeUnits = timeUnits;
        this.titleBack = titleBack;
        this.calendarButton = calendarButton;
        this.week = week;
    }

    /**
     * This is the same view bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the layout_
     * attributes on the root element are not applied.
     */
    @NonNull
    public static TodayFeelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayFeelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater create LayoutParams
        // suited to the parent. The returned view stays the layout root rather than the parent.
        // Attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_today_feel, parent, false);
        // If attachToParent is true with a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayFeelBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any break leaves this labeled block and skips the return. Control reaches the throw
        // below, with id still holding the id of the view that was not found.
        missingId: {
            id = R.id.date;
            LinearLayout date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.feel_content;
            EditText feelContent = ViewBindings.findChildViewById(rootView, id);
            if (feelContent == null) {
                break missingId;
            }

            id = R.id.guide;
            Space guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.record;
            TextView record = ViewBindings.findChildViewById(rootView, id);
            if (record == null) {
                break missingId;
            }

            id = R.id.remind_title;
            TextView remindTitle = ViewBindings.findChildViewById(rootView, id);
            if (remindTitle == null) {
                break missingId;
            }

            id = R.id.rn_title;
            TextView rnTitle = ViewBindings.findChildViewById(rootView, id);
            if (rnTitle == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.switch_button;
            Switch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeCount = ViewBindings.findChildViewById(rootView, id);
            if (timeCount == null) {
                break missingId;
            }

            id = R.id.time1;
            ImageView timeTens = ViewBindings.findChildViewById(rootView, id);
            if (timeTens == null) {
                break missingId;
            }

            id = R.id.time2;
            ImageView timeUnits = ViewBindings.findChildViewById(rootView, id);
            if (timeUnits == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.title_bar_calendar;
            ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
            if (calendarButton == null) {
                break missingId;
            }

            id = R.id.today;
            TextView today = ViewBindings.findChildViewById(rootView, id);
            if (today == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout. Any other root
            // type throws ClassCastException here.
            return new TodayFeelBinding((ConstraintLayout) rootView,
                    date, feelContent, guide, record, remindTitle, rnTitle, rv, switchButton,
                    timeCount, timeTens, timeUnits, title, titleBack, calendarButton, today, week);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
