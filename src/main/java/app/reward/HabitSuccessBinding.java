/*
 * Inflates or wraps the habit success page's view tree and exposes its views as fields. Both
 * inflate overloads end in bind, which looks up every required child id in order and either builds
 * the binding or throws naming the first id it could not find. The constructor receives every
 * looked-up view, including the nested binding built for the title, but keeps only the root and
 * eight of them as fields.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_habit_success layout.
 */
public final class HabitSuccessBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final TextView coin;

    @NonNull
    public final TextView comeOn;

    @NonNull
    public final TextView completeDay;

    /**
     * Unlike the other text fields this is an EditText, so it is the one view in the binding the
     * user can type into.
     */
    @NonNull
    public final EditText experience;

    @NonNull
    public final TextView habitName;

    @NonNull
    public final TextView time;

    /**
     * Built inside bind from the view with id title, so callers get the nested binding ready-made
     * instead of looking the title up again.
     */
    @NonNull
    public final TitleBinding titleBinding;

    @NonNull
    public final TextView video;

    /**
     * Public, so a binding can also be assembled from views the caller already holds; the
     * arguments follow the order bind passes them, and those without a matching field are accepted
     * but not stored.
     */
    public HabitSuccessBinding(
            @NonNull ScrollView rootView,
            @NonNull ConstraintLayout clName,
            @NonNull TextView coin,
            @NonNull TextView comeOn,
            @NonNull TextView completeDay,
            @NonNull View content,
            @NonNull View contentTop,
            @NonNull View contentTopTop,
            @NonNull EditText experience,
            @NonNull FrameLayout flVideo,
            @NonNull TextView habitName,
            @NonNull TextView time,
            @NonNull TitleBinding titleBinding,
            @NonNull TextView tvTip,
            @NonNull View tvTipBottom,
            @NonNull ImageView tvTipLeft,
            @NonNull ImageView tvTipRight,
            @NonNull TextView video) {
        this.root = rootView;
        this.coin = coin;
        this.comeOn = comeOn;
        this.completeDay = completeDay;
        this.experience = experience;
        this.habitName = habitName;
        this.time = time;
        this.titleBinding = titleBinding;
        this.video = video;
    }

    /**
     * Returns the ScrollView that bind cast from the view it was given, the top element of the
     * layout.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * With no parent the root is inflated without layout params from a parent and is not attached,
     * so the caller must add it, for example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static HabitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is still passed to the inflater so it can build the root's layout params
     * even though attachToRoot is false; attaching is done here by addView instead, and
     * attachToParent true with a null parent throws a NullPointerException at that call.
     */
    @NonNull
    public static HabitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_habit_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing id, for example a message ending in :id/coin
     * when the coin view is absent; a root that is not a ScrollView fails the cast below with
     * ClassCastException.
     */
    @NonNull
    public static HabitSuccessBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any break leaves this block and falls through to the throw below with id still holding
        // the id that failed; the return inside the block is the only way out on success.
        missingId: {
            id = R.id.cl_name;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = R.id.coin;
            TextView coin = ViewBindings.findChildViewById(rootView, id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.come_on;
            TextView comeOn = ViewBindings.findChildViewById(rootView, id);
            if (comeOn == null) {
                break missingId;
            }

            id = R.id.complete_day;
            TextView completeDay = ViewBindings.findChildViewById(rootView, id);
            if (completeDay == null) {
                break missingId;
            }

            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_top;
            View contentTop = ViewBindings.findChildViewById(rootView, id);
            if (contentTop == null) {
                break missingId;
            }

            id = R.id.content_top_top;
            View contentTopTop = ViewBindings.findChildViewById(rootView, id);
            if (contentTopTop == null) {
                break missingId;
            }

            id = R.id.experience;
            EditText experience = ViewBindings.findChildViewById(rootView, id);
            if (experience == null) {
                break missingId;
            }

            id = R.id.fl_video;
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.habit_name;
            TextView habitName = ViewBindings.findChildViewById(rootView, id);
            if (habitName == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The title is found as a plain View and only then handed to TitleBinding.bind, so a
            // missing title is reported here under its own id before the nested binding is built.
            id = R.id.title;
            View titleBindingView = ViewBindings.findChildViewById(rootView, id);
            if (titleBindingView == null) {
                break missingId;
            }
            TitleBinding titleBinding = TitleBinding.bind(titleBindingView);

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_bottom;
            View tvTipBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvTipBottom == null) {
                break missingId;
            }

            id = R.id.tv_tip_left;
            ImageView tvTipLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTipLeft == null) {
                break missingId;
            }

            id = R.id.tv_tip_right;
            ImageView tvTipRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTipRight == null) {
                break missingId;
            }

            id = R.id.video;
            TextView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view; several neighbouring arguments
            // share a type and would still compile if swapped, so this order must match the
            // constructor's parameters.
            return new HabitSuccessBinding((ScrollView) rootView,
                    clName, coin, comeOn, completeDay, content, contentTop, contentTopTop,
                    experience, flVideo, habitName, time, titleBinding, tvTip, tvTipBottom,
                    tvTipLeft, tvTipRight, video);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message, and runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
