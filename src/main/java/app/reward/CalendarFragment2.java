/*
 * Shows one month as a grid of day cells. onCreateView inflates the layout and reads year and
 * month from the arguments. It builds a list of blank cells up to the month's first weekday,
 * followed by one cell per day, and gives it to a CalendarAdapter set on the grid. Before the grid
 * gets the adapter, the adapter also receives a view type from startOffset, the lazily resolved
 * CalendarViewModel and the listener passed to the constructor.
 */
package app.reward;

import kotlin.jvm.internal.Reflection;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import app.dorneren.async.ViewModelLazyFactory;

import com.elvivik.calendarview.widget.CalendarView;
import com.elvivik.calendarview.widget.WrapGridView;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class CalendarFragment2 extends Fragment {

    public View rootView;

    /**
     * Lazy, so the view model is first resolved in onCreateView; the factory provider calls
     * requireActivity, which throws if the fragment is not yet attached.
     */
    public final Lazy viewModel;
    public int year;
    public int month;
    public WrapGridView calendarGrid;
    public CalendarAdapter adapter;
    public final CalendarView.DateSelectListener listener;
    /**
     * Starts at 0 and is handed to the adapter as its view type; it is public, so a caller can set
     * it before onCreateView.
     */
    public int startOffset;

    public CalendarFragment2() {
        this(null);
    }

    public CalendarFragment2(CalendarView.DateSelectListener listener) {
        this.listener = listener;
        int defaultValue = CalendarAdapter.DEFAULT_VALUE;
        this.startOffset  = 0;

        viewModel = ViewModelLazyFactory.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CalendarViewModel.class),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this));
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so layout parameters on the XML root are not resolved against
        // the container.
        View inflatedView = inflater.inflate(R.layout.fragment_calendar, null);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "inflater.inflate(R.layout.fragment_calendar, null)");
        this.rootView = inflatedView;
        Bundle arguments = getArguments();
        // Without arguments, year and month keep their current values, 0 on first creation; month
        // is 0-based as java.util.Calendar expects, so 0 is January.
        if (arguments != null) {
            this.year = arguments.getInt("year");
            this.month = arguments.getInt("month");
        }
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        View mGridViewView = view.findViewById(R.id.wgvCalendar);
        Intrinsics.checkNotNullExpressionValue(mGridViewView, "mView.findViewById(R.id.wgvCalendar)");
        WrapGridView mGridView = (WrapGridView) mGridViewView;
        this.calendarGrid = (WrapGridView) mGridView;
        mGridView.setSelector(new ColorDrawable(0));
        ArrayList arrayList = new ArrayList();
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        instance.set(Calendar.YEAR, this.year);
        instance.set(Calendar.MONTH, this.month);
        // With day 1 set, DAY_OF_WEEK gives the weekday the month starts on; minus 1 turns SUNDAY
        // (1) into 0 blanks and SATURDAY (7) into 6, so weeks start on Sunday.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // Empty cells before the first day of the month.
        int calendarField = instance.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < calendarField; i++) {
            // Blank cells carry 0 for year, month and day.
            arrayList.add(new CalendarCell(0, 0, 0));
        }
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        // clear() resets every field so day-of-month is 1; without it, today's day, say 31,
        // combined with February would roll the date into March and count March's days.
        instance2.clear();
        instance2.set(Calendar.YEAR, this.year);
        instance2.set(Calendar.MONTH, this.month);
        // Days in exactly the chosen month: for month 1 (February) this is 29 in 2024 and 28 in
        // 2023.
        int actualMaximum = instance2.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i2 = 0; i2 < actualMaximum; i2++) {
            arrayList.add(new CalendarCell(this.year, this.month, i2 + 1));
        }
        this.adapter = new CalendarAdapter(arrayList, getContext());
        int i3 = this.startOffset;
        CalendarAdapter calendarAdapter = this.adapter;
        // The adapter was just created, so these null checks always pass; the view type is applied
        // before the grid is bound.
        if (calendarAdapter != null) {
            calendarAdapter.setViewType(i3);
        }
        if (calendarAdapter != null) {
            calendarAdapter.notifyDataSetChanged();
        }
        CalendarAdapter calendarAdapter2 = this.adapter;
        if (calendarAdapter2 != null) {
            // First access to the lazy view model, resolved through the store and factory
            // providers given in the constructor.
            CalendarViewModel value = (CalendarViewModel) viewModel.getValue();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            calendarAdapter2.setViewModel(value);
        }
        CalendarAdapter calendarAdapter3 = this.adapter;
        if (calendarAdapter3 != null) {
            calendarAdapter3.setDateSelectListener(listener);
        }
        WrapGridView nestedScrollableHost = this.calendarGrid;
        // calendarGrid was assigned from findViewById above, so this check only satisfies the
        // field's nullable type.
        if (nestedScrollableHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wgvCalendar");
            throw null;
        }
        // Setting the adapter last means the grid sees the finished list, view type, view model
        // and listener from the start.
        nestedScrollableHost.setAdapter(calendarAdapter3);
        View view2 = this.rootView;
        if (view2 != null) {
            return view2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }
}
