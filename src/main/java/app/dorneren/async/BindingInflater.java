/*
 * Kotlin function reference to HabitCalendarBinding's bind method, used by HabitCalendarFragment's
 * view-binding delegate to turn the fragment's root view into a binding. invoke looks up five
 * child views in a fixed order and builds the binding from them and the root, cast to
 * NestedScrollView.
 */
package app.dorneren.async;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.calendarview.widget.CalendarView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;

public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance is enough because the reference captures no state.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(1, HabitCalendarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/FragmentHabitCalendarBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID of the view being looked up next, so when a lookup returns null
        // the exception names that view. For example, if add and calendar_view are found but date
        // is missing, the message carries date's resource name.
        int i = com.applovin.sdk.R.id.add;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.add);
        if (imageView != null) {
            i = com.renretro.beautify.collection.pets.R.id.calendar_view;
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.calendar_view);
            if (calendarView != null) {
                i = com.applovin.mediation.adapters.facebook.R.id.date;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.applovin.mediation.adapters.facebook.R.id.date);
                if (textView != null) {
                    i = com.renretro.beautify.collection.pets.R.id.list_calendar_punch_recode;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.list_calendar_punch_recode);
                    if (recyclerView != null) {
                        i = com.renretro.beautify.collection.pets.R.id.reduce;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.reduce);
                        if (imageView2 != null) {
                            // Reached only when all five lookups succeed; the root view must
                            // itself be a NestedScrollView, or this cast throws
                            // ClassCastException.
                            return new HabitCalendarBinding((NestedScrollView) view, imageView, calendarView, textView, recyclerView, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
