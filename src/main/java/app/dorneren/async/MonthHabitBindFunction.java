/*
 * Builds the view binding for the month habit layout from its root view. Each required child is
 * looked up by ID in a fixed order. A FragmentMonthHabitBinding is created only when all thirteen
 * are found; otherwise a NullPointerException names the first missing ID. MonthHabitFragment hands
 * the shared INSTANCE to its view binding delegate, which calls invoke with the fragment's view.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MonthHabitBindFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final MonthHabitBindFunction INSTANCE = new MonthHabitBindFunction();

    public MonthHabitBindFunction() {
        // Describes the function as a one-argument reference to FragmentMonthHabitBinding.bind
        // with the given JVM signature, which Kotlin uses for the reference's name and equality.
        super(1, FragmentMonthHabitBinding.class, "bind", "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/FragmentMonthHabitBinding;", 0);
    }

    @Override
    public Object invoke(Object object) {
        View view = (View) object;
        // A null view fails here with a NullPointerException naming p0.
        Intrinsics.checkNotNullParameter(view, "p0");
        int n = com.applovin.sdk.R.id.content;
        // n is reassigned before each lookup, so when a lookup returns null, n still holds that
        // ID. For example, a missing item1 leaves n at R.id.item1, and the error names item1.
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, n);
        if (nestedScrollView != null) {
            n = R.id.end_month;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, n);
            if (textView != null) {
                n = R.id.habit_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                if (recyclerView != null) {
                    n = R.id.item1;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, n);
                    if (linearLayout != null) {
                        n = R.id.item2;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, n);
                        if (linearLayout2 != null) {
                            n = R.id.mid_month;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n);
                            if (textView2 != null) {
                                n = R.id.month_next;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n);
                                if (imageView != null) {
                                    n = R.id.month_pre;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, n);
                                    if (imageView2 != null) {
                                        n = R.id.no_content_icon;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, n);
                                        if (imageView3 != null) {
                                            n = R.id.switch_month;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n);
                                            if (textView3 != null) {
                                                n = R.id.title_bar_line;
                                                View view3 = ViewBindings.findChildViewById(view, n);
                                                if (view3 != null) {
                                                    n = R.id.title_bar_line2;
                                                    View view4 = ViewBindings.findChildViewById(view, n);
                                                    if (view4 != null) {
                                                        n = R.id.top_switch;
                                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, n);
                                                        if (linearLayoutCompat != null) {
                                                            // The root itself is cast to ConstraintLayout, so a
                                                            // root of any other type throws ClassCastException;
                                                            // the children are passed in lookup order.
                                                            return new FragmentMonthHabitBinding((ConstraintLayout) view, nestedScrollView, textView, recyclerView, linearLayout, linearLayout2, textView2, imageView, imageView2, imageView3, textView3, view3, view4, linearLayoutCompat);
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
        }
        // getResourceName returns the full package:type/name form, and throws if the ID has no
        // resource.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
