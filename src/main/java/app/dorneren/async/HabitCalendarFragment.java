/*
 * Fragment showing a monthly habit calendar with the punch records of the selected day listed
 * under it. Its views come from BindingInflater through a view-binding delegate. CalendarViewModel
 * is obtained lazily from the hosting activity's store and factory, so it is shared with the
 * activity's other fragments. onCreate prepares the view model, and onViewCreated wires up the
 * calendar, the list adapter and the buttons. Each date selection calls updateDayRecords, which
 * filters the view model's day habits down to that day's records, and onResume reports an
 * analytics event.
 */
package app.dorneren.async;

import app.reward.CalendarDay;
import app.reward.Habit;
import app.reward.PunchRecord;

import androidx.fragment.app.Fragment;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;
import com.renretro.dorneren.viewbingding.ViewBindingDelegatesKt;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.elvivik.calendarview.widget.CalendarView;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class HabitCalendarFragment extends Fragment {

    /**
     * Property reference for binding, passed to the delegate's getValue as the property being
     * read.
     */
    public static final KProperty<Object>[] PROPERTIES;

    public final FragmentViewBindingProperty binding = ViewBindingDelegatesKt.viewBinding(this, BindingInflater.INSTANCE);

    /**
     * The view model is created on the first getViewModel call; the providers call requireActivity
     * at that point, so the fragment must already be attached.
     */
    public final Lazy viewModel = ViewModelLazyFactory.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CalendarViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(HabitCalendarFragment.class, "binding", "getBinding()Lcom/renretro/dorneren/databinding/FragmentHabitCalendarBinding;", 0);
        kPropertyArr[0] = propertyRef;
        PROPERTIES = kPropertyArr;
    }

    public HabitCalendarFragment() {
        super(R.layout.fragment_habit_calendar);
    }

    public final HabitCalendarBinding getBinding() {
        return (HabitCalendarBinding) this.binding.getValue(this, PROPERTIES[0]);
    }

    public final CalendarViewModel getViewModel() {
        return (CalendarViewModel) this.viewModel.getValue();
    }

    /**
     * Receives year, month and day, in the same order as the initial call in onViewCreated passes
     * them from the view model's calendar date.
     */
    public final void updateDayRecords(PunchRecordAdapter punchRecordAdapter, int i, int i2, int i3) {
        String str;
        String str2;
        StringBuilder dateBuilder = StringBuilderFactory.of(i);
        // Month and day are padded to two digits so the key has a fixed width; unpadded, month 1
        // day 11 and month 11 day 1 would both append "111".
        if (i2 < 10) {
            str = Intrinsics.stringPlus("0", Integer.valueOf(i2));
        } else {
            str = String.valueOf(i2);
        }
        dateBuilder.append(str);
        if (i3 < 10) {
            str2 = Intrinsics.stringPlus("0", Integer.valueOf(i3));
        } else {
            str2 = String.valueOf(i3);
        }
        // Records are matched against this value with ==, so it must use the same date encoding as
        // CalendarDay.getRecode().
        final int dateValue = Integer.parseInt(dateBuilder.append(str2).toString());
        ArrayList arrayList = new ArrayList();
        // Only the first record per habit that matches the key is kept; a habit with no record
        // that day adds nothing.
        for (Habit habit : getViewModel().dayHabits) {
            Iterator<CalendarDay> it2 = habit.getPunchCountType().getPunchRecords().iterator();
            CalendarDay record = null;
            while (it2.hasNext()) {
                CalendarDay next = it2.next();
                if (next.getRecode() == dateValue) {
                    record = next;
                    break;
                }
            }
            if (record != null) {
                arrayList.add(new PunchRecord(habit.getName(), record));
            }
        }
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new RecordComparator<>());
        }
        // The adapter's list is replaced in both branches, so a day with no records leaves the
        // adapter holding an empty list.
        punchRecordAdapter.items = arrayList;
        // The list is VISIBLE when there are entries and GONE when the day has none.
        if (!arrayList.isEmpty()) {
            getBinding().listCalendarPunchRecode.setVisibility(View.VISIBLE);
            punchRecordAdapter.notifyDataSetChanged();
            return;
        }
        getBinding().listCalendarPunchRecode.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CalendarViewModel.updateDate$default(getViewModel(), 3, null, 2);
        getViewModel().refreshFilteredHabits(3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bundle's single entry, table=calendar, is copied into a string map because the
        // analytics call takes a map.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("table", "calendar"));
        HashMap<String, String> map = new HashMap<>();
        for (String s : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, s, map, s);
        }
        // Any Throwable from the analytics call is swallowed, so resuming never fails because of
        // it.
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "habit_calendar_sw", map);
        } catch (Throwable e1) {
            // Analytics failures are ignored.
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().calendarView.initPages(this);
        CalendarView calendarView = getBinding().calendarView;
        int i = app.reward.CalendarAdapter.DEFAULT_VALUE;
        calendarView.setMode(2);
        // One adapter instance serves both the initial load and every later date selection, each
        // of which replaces its items.
        PunchRecordAdapter punchRecordAdapter = new PunchRecordAdapter(new ArrayList());
        getBinding().listCalendarPunchRecode.setAdapter(punchRecordAdapter);
        getBinding().calendarView.setOnPageChangedCallBack(new CalendarView.PageChangeListener() {

            @Override
            public void onPageChanged(int i, int i2) {
                // Shows the year and the padded month; for example, month 5 is shown as the year
                // followed by "/05".
                HabitCalendarFragment.this.getBinding().date.setText(i + "/" + (i2 < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(i2)) : String.valueOf(i2)));
                Log.e("当前页的年月", i + "年" + i2 + "月");
            }
        });
        getBinding().calendarView.setOnDateSelectCallBack(new CalendarView.DateSelectListener() {

            @Override
            public void onDateSelectedDetail(int i, int i2, int i3, CalendarDay calendarDay) {
            }

            @Override
            public void onDateSelected(int i, int i2, int i3) {
                HabitCalendarFragment.this.updateDayRecords(punchRecordAdapter, i, i2, i3);
            }
        });
        // Fills the list for the view model's current date, so records appear before the user
        // selects any day.
        updateDayRecords(punchRecordAdapter, getViewModel().getCalendarDate().getYear(), getViewModel().getCalendarDate().getMonth(), getViewModel().getCalendarDate().getDay());
        getBinding().add.setOnClickListener(new ClickDispatcher(this, 14));
        getBinding().reduce.setOnClickListener(new ActionClickListener2(this, 18));
    }
}
