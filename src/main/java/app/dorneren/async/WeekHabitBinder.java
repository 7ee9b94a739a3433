/*
 * Function object that turns a week-habit layout root into a FragmentWeekHabitBinding. It looks up
 * twelve required child views in a fixed order and builds the binding only when every lookup
 * succeeds. The single shared instance is passed to WeekHabitFragment's view-binding delegate.
 */
package app.dorneren.async;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class WeekHabitBinder extends FunctionReferenceImpl implements Function1 {
    public static final WeekHabitBinder INSTANCE = new WeekHabitBinder();

    public WeekHabitBinder() {
        // Reference metadata naming the bind function this object stands for; arity 1 matches the
        // single View argument.
        super(1, FragmentWeekHabitBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/FragmentWeekHabitBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be the inflated root View; anything else throws ClassCastException,
        // and null fails the check below.
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is reassigned before each lookup, so on failure it holds the id of the first missing
        // view.
        int id = com.applovin.sdk.R.id.content;
        // findChildViewById searches the root's descendants and returns null when none matches.
        // The content id comes from a library's resource class and must match an id in this
        // layout.
        NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.content);
        if (content != null) {
            id = com.renretro.beautify.collection.pets.R.id.habit_list;
            // Each lookup runs only after all earlier ones have found their view; the casts expect
            // the layout to declare these view types.
            RecyclerView habitList = (RecyclerView) ViewBindings.findChildViewById(view,
                    com.renretro.beautify.collection.pets.R.id.habit_list);
            if (habitList != null) {
                id = com.renretro.beautify.collection.pets.R.id.item1;
                LinearLayout item1 = (LinearLayout) ViewBindings.findChildViewById(view,
                        com.renretro.beautify.collection.pets.R.id.item1);
                if (item1 != null) {
                    id = com.renretro.beautify.collection.pets.R.id.item2;
                    LinearLayout item2 = (LinearLayout) ViewBindings.findChildViewById(view,
                            com.renretro.beautify.collection.pets.R.id.item2);
                    if (item2 != null) {
                        id = com.renretro.beautify.collection.pets.R.id.no_content_icon;
                        ImageView noContentIcon = (ImageView) ViewBindings.findChildViewById(view,
                                com.renretro.beautify.collection.pets.R.id.no_content_icon);
                        if (noContentIcon != null) {
                            id = com.renretro.beautify.collection.pets.R.id.title_bar_line;
                            // Both title bar lines are kept as plain View, with no cast.
                            View titleBarLine = ViewBindings.findChildViewById(view,
                                    com.renretro.beautify.collection.pets.R.id.title_bar_line);
                            if (titleBarLine != null) {
                                id = com.renretro.beautify.collection.pets.R.id.title_bar_line2;
                                View titleBarLine2 = ViewBindings.findChildViewById(view,
                                        com.renretro.beautify.collection.pets.R.id.title_bar_line2);
                                if (titleBarLine2 != null) {
                                    id = com.renretro.beautify.collection.pets.R.id.top_switch;
                                    LinearLayoutCompat topSwitch = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                            com.renretro.beautify.collection.pets.R.id.top_switch);
                                    if (topSwitch != null) {
                                        id = com.renretro.beautify.collection.pets.R.id.tv_left;
                                        TextView tvLeft = (TextView) ViewBindings.findChildViewById(view,
                                                com.renretro.beautify.collection.pets.R.id.tv_left);
                                        if (tvLeft != null) {
                                            id = com.renretro.beautify.collection.pets.R.id.tv_right;
                                            TextView tvRight = (TextView) ViewBindings.findChildViewById(view,
                                                    com.renretro.beautify.collection.pets.R.id.tv_right);
                                            if (tvRight != null) {
                                                id = com.renretro.beautify.collection.pets.R.id.week_bt_next;
                                                ImageView weekBtNext = (ImageView) ViewBindings.findChildViewById(view,
                                                        com.renretro.beautify.collection.pets.R.id.week_bt_next);
                                                if (weekBtNext != null) {
                                                    id = com.renretro.beautify.collection.pets.R.id.week_bt_pre;
                                                    ImageView weekBtPre = (ImageView) ViewBindings.findChildViewById(view,
                                                            com.renretro.beautify.collection.pets.R.id.week_bt_pre);
                                                    if (weekBtPre != null) {
                                                        // The root itself is cast to ConstraintLayout, so
                                                        // the layout's root element must be that type.
                                                        return new FragmentWeekHabitBinding((ConstraintLayout) view,
                                                                content, habitList, item1, item2, noContentIcon,
                                                                titleBarLine, titleBarLine2, topSwitch, tvLeft,
                                                                tvRight, weekBtNext, weekBtPre);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if content is found but the habit
        // list is not, the message names the habit_list resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
