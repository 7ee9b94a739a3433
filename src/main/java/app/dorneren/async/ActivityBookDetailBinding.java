/*
 * Ties the views of the activity_book_detail layout to typed fields so callers reach them without
 * lookups of their own. An instance comes from inflate, which builds the layout and hands its root
 * to bind, or from bind alone over a tree that already exists. bind looks up 21 ids in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. The
 * constructor therefore runs only once every view has been found.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_book_detail layout.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
    /**
     * The layout's top view: the very object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every view field here, set once by the constructor and never null when built through
     * bind, because bind throws before construction whenever a lookup fails.
     */
    @NonNull
    public final TextView ad;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView buy;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final TextView frequency;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView lan;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView own;

    @NonNull
    public final Space spaceStatusbar;

    @NonNull
    public final TextView talk;

    @NonNull
    public final ImageView titleBarBack;

    @NonNull
    public final TextView titleBarTitle;

    /**
     * Parameters follow bind's lookup order, and bind passes them by position. Reordering one side
     * alone would swap views of the same type without a compile error, for example ad and amount,
     * which are both TextViews.
     */
    public ActivityBookDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView ad,
            @NonNull TextView amount,
            @NonNull TextView buy,
            @NonNull ImageView crown,
            @NonNull ImageView dot,
            @NonNull TextView frequency,
            @NonNull ImageView icon,
            @NonNull TextView lan,
            @NonNull LinearLayout llBottom,
            @NonNull TextView name,
            @NonNull ImageView own,
            @NonNull ImageView pet,
            @NonNull TextView preview,
            @NonNull ConstraintLayout previewContent,
            @NonNull Space spaceStatusbar,
            @NonNull TextView talk,
            @NonNull AppCompatTextView tip,
            @NonNull LinearLayout title,
            @NonNull FrameLayout titleBar,
            @NonNull ImageView titleBarBack,
            @NonNull TextView titleBarTitle) {
        this.rootView = rootView;
        this.ad = ad;
        this.amount = amount;
        this.buy = buy;
        this.crown = crown;
        this.frequency = frequency;
        this.icon = icon;
        this.lan = lan;
        this.llBottom = llBottom;
        this.name = name;
        this.own = own;
        this.spaceStatusbar = spaceStatusbar;
        this.talk = talk;
        this.titleBarBack = titleBarBack;
        this.titleBarTitle = titleBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout params from one, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is asked for, so the returned view is the
        // layout's own root rather than the parent; a non-null parent still supplies its layout
        // params.
        View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
        // Attaching is done by hand; attachToParent true with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a view is missing the exception comes after the tree
        // has already joined the parent.
        return bind(root);
    }

    /**
     * Every looked-up view must match its declared type, or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityBookDetailBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, skipping the
        // constructor; reaching the return means all lookups succeeded.
        missingId: {
            id = R.id.ad;
            TextView ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.buy;
            TextView buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.crown;
            ImageView crown = ViewBindings.findChildViewById(rootView, id);
            if (crown == null) {
                break missingId;
            }

            // dot, pet, preview, preview_content, tip, title and title_bar are required as firmly
            // as the views kept in fields: a layout lacking any of them makes bind throw.
            id = R.id.dot;
            ImageView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.frequency;
            TextView frequency = ViewBindings.findChildViewById(rootView, id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lan;
            TextView lan = ViewBindings.findChildViewById(rootView, id);
            if (lan == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.own;
            ImageView own = ViewBindings.findChildViewById(rootView, id);
            if (own == null) {
                break missingId;
            }

            id = R.id.pet;
            ImageView pet = ViewBindings.findChildViewById(rootView, id);
            if (pet == null) {
                break missingId;
            }

            id = R.id.preview;
            TextView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.preview_content;
            ConstraintLayout previewContent = ViewBindings.findChildViewById(rootView, id);
            if (previewContent == null) {
                break missingId;
            }

            id = R.id.space_statusbar;
            Space spaceStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatusbar == null) {
                break missingId;
            }

            id = R.id.talk;
            TextView talk = ViewBindings.findChildViewById(rootView, id);
            if (talk == null) {
                break missingId;
            }

            id = R.id.tip;
            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_back;
            ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBack == null) {
                break missingId;
            }

            // Last lookup; if it fails, id still holds title_bar_title, so the message names that
            // view.
            id = R.id.title_bar_title;
            TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarTitle == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityBookDetailBinding((ConstraintLayout) rootView,
                    ad, amount, buy, crown, dot, frequency, icon, lan, llBottom, name, own, pet,
                    preview, previewContent, spaceStatusbar, talk, tip, title, titleBar,
                    titleBarBack, titleBarTitle);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, so a
        // missing dot yields a name ending in id/dot.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate get no compile-time
        // prompt to handle a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
