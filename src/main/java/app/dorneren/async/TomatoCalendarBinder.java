/*
 * Binds the inflated tomato calendar layout to a TomatoCalendarBinding by finding each required
 * child view by ID. The fragment's view-binding delegate calls the shared instance with the root
 * view; the first child that is missing ends the binding with an exception naming that view's
 * resource.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.calendarview.widget.CalendarView;
import com.renretro.beautify.collection.pets.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TomatoCalendarBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, so one instance serves every fragment that binds this layout.
     */
    public static final TomatoCalendarBinder INSTANCE = new TomatoCalendarBinder();

    public TomatoCalendarBinder() {
        // Arity 1 plus the owner class, name and signature describe the referenced bind function
        // for Kotlin reflection; invoke below does the actual lookups.
        super(1, TomatoCalendarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/FragmentTomatoCalendarBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is set before each lookup, so when a lookup returns null it still holds the ID of the
        // view that was missing.
        int id = com.applovin.sdk.R.id.add;
        ImageView add = (ImageView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.add);
        if (add != null) {
            id = R.id.calendar_ll;
            LinearLayout calendarLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.calendar_ll);
            if (calendarLl != null) {
                id = R.id.calendar_view;
                CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, R.id.calendar_view);
                if (calendarView != null) {
                    id = com.applovin.mediation.adapters.facebook.R.id.date;
                    TextView date = (TextView) ViewBindings.findChildViewById(view, com.applovin.mediation.adapters.facebook.R.id.date);
                    if (date != null) {
                        id = R.id.list_calendar_punch_recode;
                        RecyclerView listCalendarPunchRecode = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_calendar_punch_recode);
                        if (listCalendarPunchRecode != null) {
                            id = R.id.month_title;
                            TextView monthTitle = (TextView) ViewBindings.findChildViewById(view, R.id.month_title);
                            if (monthTitle != null) {
                                id = R.id.no_record;
                                LinearLayout noRecord = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_record);
                                if (noRecord != null) {
                                    id = R.id.reduce;
                                    ImageView reduce = (ImageView) ViewBindings.findChildViewById(view, R.id.reduce);
                                    if (reduce != null) {
                                        // All eight children were found; the root itself is cast
                                        // to NestedScrollView, so a layout with a different root
                                        // type fails with ClassCastException.
                                        return new TomatoCalendarBinding((NestedScrollView) view, add, calendarLl, calendarView, date, listCalendarPunchRecode, monthTitle, noRecord, reduce);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/name form, so the message names the missing
        // view, for example ending in :id/month_title.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
