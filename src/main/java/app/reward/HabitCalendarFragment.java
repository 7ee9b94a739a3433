/*
 * Shows a month calendar of habit punch records and, below it, the records of one selected day.
 * The fragment binds its layout through HabitCalendarBindingFactory and shares a CalendarViewModel
 * with its activity through the two provider classes. onCreate prepares that view model, and
 * onViewCreated wires the calendar callbacks and shows the view model's current date. Each date
 * tap calls showRecordsForDate, which scans the view model's dayData and refills one
 * PunchRecordAdapter. onResume sends a page-view event to Umeng analytics each time the fragment
 * returns to the foreground.
 */
package app.reward;

import app.dorneren.async.FragmentClickListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elvivik.calendarview.widget.CalendarView;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HabitCalendarFragment extends BaseFragment {
    /**
     * Property metadata for the binding delegate; getBinding passes its single entry when reading
     * the binding.
     */
    public static final ub0<Object>[] bindingProperties;
    
    /**
     * Created with s.B from the factory's shared instance; getBinding reads it through
     * bindingProperties[0].
     */
    public final FragmentViewBindingProperty binding;
    /**
     * Read lazily on the first getViewModel call; both providers call requireActivity, so that
     * first read must happen after the fragment is attached.
     */
    public final kd0 viewModel;

    static {
        ub0[] properties = new ub0[1];
        wz0 bindingProperty = new wz0(HabitCalendarFragment.class, "binding", "getBinding()Lcom/renretro/dorneren/databinding/FragmentHabitCalendarBinding;"
            , 0);
        properties[0] = bindingProperty;
        bindingProperties = properties;
    }

    public HabitCalendarFragment() {
        super(R.layout.fragment_habit_calendar);
        this.binding = s.B(this, HabitCalendarBindingFactory.instance);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, b21.a(CalendarViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    }

    public final FragmentHabitCalendarBinding getBinding() {
        return (FragmentHabitCalendarBinding)binding.getValue(this, bindingProperties[0]);
    }

    public final CalendarViewModel getViewModel() {
        return (CalendarViewModel) viewModel.getValue();
    }

    /**
     * Finds, for one calendar day, the punch record of each habit that has one, sorts them and
     * shows them in adapter, hiding the list when none match.
     */
    public final void showRecordsForDate(PunchRecordAdapter adapter, int year, int month, int day) {
        // 日期键由年、两位月份和两位日期拼接而成
        int selectedDateInt = DateKeyUtils.toDateKey(
                StringBuilders.ofInt(year).append(month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month)),
                day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(day)) : String.valueOf(day));

        List<PunchRecord> dayRecords = new ArrayList<>();
        // Each habit contributes at most one record: the inner loop stops at the first punch entry
        // whose date key matches, and habits with no match are skipped.
        for (Habit habit : getViewModel().dayData) {
            CalendarDay x = null;
            for (CalendarDay calendarDay : habit.getPunchCountType().getPunchRecords()) {
                if (calendarDay.getDateKey() == selectedDateInt){
                    x = calendarDay;
                    break;
                }
            }

            if (x == null)
                continue;

            PunchRecord record = new PunchRecord(habit.getName(), x);
            dayRecords.add(record);
        }

        // 排序
        if (dayRecords.size() > 1) {
            // Lists of zero or one record skip this call and stay as collected.
            ah.n0(dayRecords, new PunchRecordComparator<>());
        }

        // 显示记录

        adapter.items = dayRecords;
        // The adapter's list is replaced before this check, but the adapter is notified only when
        // there is something to show; an empty day just hides the RecyclerView.
        if (!dayRecords.isEmpty()){
            getBinding().listCalendarPunchRecode.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }else {
            getBinding().listCalendarPunchRecode.setVisibility(View.GONE);
        }

    }

    /**
     * Runs the view model's date setup and filter update when the fragment is created, before
     * onViewCreated reads getCalendarDate.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalendarViewModel.setDateOrNow(getViewModel(), 3,null,2);
        getViewModel().updateFilteredData(3);
    }

    public void onResume() {
        super.onResume();
        // Analytics parameters are built from a one-entry Bundle with table set to calendar, then
        // copied key by key into a plain map for MobclickAgent.
        Bundle bundle = BundleFactory.create("table", "calendar");
        Map<String, String> params = new HashMap();
        for (String str : bundle.keySet()) {
            PrefsEditor2.copyToMap(bundle, str, params, str);
        }
        // Any failure while reporting is swallowed, so analytics cannot interrupt onResume.
        try {
            new HashMap().putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "habit_calendar_sw", params);
        } catch (Throwable unused) {
        }
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().calendarView.initPages(this);
        CalendarView calendarView =getBinding().calendarView;
        int defaultValue = CalendarAdapter.DEFAULT_VALUE;
        calendarView.setMode(2);
        // 初始化记录列表
        PunchRecordAdapter recordAdapter = new PunchRecordAdapter(new ArrayList());
        getBinding().listCalendarPunchRecode.setAdapter(recordAdapter);

        getBinding().calendarView.setOnPageChangedCallBack(new CalendarView.PageChangeListener() {
            @Override
            public void onPageChanged(int year, int month) {
                // Month is zero-padded after the slash: month 7 shows "07", month 11 shows "11".
                getBinding().date.setText(year+"/"+(month < 10 ? "0" + month : month + ""));
                Log.e("当前页的年月",year+"年"+month+"月");
            }
        });
        getBinding().calendarView.setOnDateSelectCallBack(new CalendarView.DateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                showRecordsForDate(recordAdapter,year,month,day);
            }

            @Override
            public void onDateSelectedDetail(int year, int month, int day, CalendarDay date) {
            }
        });

        // Fills the list once for the view model's current calendar date, so the screen shows
        // records before the first tap.
        showRecordsForDate(recordAdapter,getViewModel().getCalendarDate().j(),getViewModel().getCalendarDate().g(),getViewModel().getCalendarDate().b());
        // 添加按钮点击事件
        getBinding().add.setOnClickListener(new FragmentClickListener(this,12));
        getBinding().reduce.setOnClickListener(new ActionClickListener(this,16));
    }

    /**
     * Binding function handed to s.B: given the fragment's root view, it finds each required child
     * and builds FragmentHabitCalendarBinding, with the root cast to NestedScrollView.
     */
    public static final class HabitCalendarBindingFactory extends j10
            implements Function1 {

        public static final HabitCalendarBindingFactory instance;

        static {
            HabitCalendarBindingFactory habitCalendarBinding = new HabitCalendarBindingFactory();
            instance = habitCalendarBinding;
        }

        public HabitCalendarBindingFactory() {
            // Passes the arity and the bind method's owner, name and signature to j10.
            super(1, FragmentHabitCalendarBinding.class, "bind", "bind(Landroid/view/View;)" +
                    "Lcom/renretro/dorneren/databinding/FragmentHabitCalendarBinding;", 0);
        }

        @Override
        public Object invoke(Object o) {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "p0");
            // The variable named guideline holds the id being looked up, so the error at the end
            // names the first missing view.
            int guideline;
            guideline = com.kwad.sdk.R.id.add;
            ImageView add = (ImageView)ViewBindings.findChildViewById(view, guideline);
            if (add != null) {
                guideline = R.id.calendar_view;
                CalendarView calendarView = (CalendarView)ViewBindings.findChildViewById(view, guideline);
                if (calendarView != null) {
                    guideline = R.id.date;
                    TextView date = (TextView)ViewBindings.findChildViewById(view, guideline);
                    if (date != null) {
                        guideline = R.id.list_calendar_punch_recode;
                        RecyclerView listCalendarPunchRecode = (RecyclerView)ViewBindings.findChildViewById(view, guideline);
                        if (listCalendarPunchRecode != null) {
                            guideline = R.id.reduce;
                            ImageView reduce = (ImageView)ViewBindings.findChildViewById(view, guideline);
                            if (reduce != null) {
                                return new FragmentHabitCalendarBinding((NestedScrollView)view, add, calendarView, date, listCalendarPunchRecode, reduce);
                            }
                        }
                    }
                }
            }
            String missingId = view.getResources().getResourceName(guideline);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * Supplies the activity's ViewModelStore, so CalendarViewModel is scoped to the hosting
     * activity and shared with other fragments that request it from the same store.
     */
    public static final class ActivityViewModelStoreProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        public ActivityViewModelStoreProvider(Fragment $fragment) {
            super(0);
            this.fragment = $fragment;
        }

        @Override
        public Object invoke() {
            // requireActivity throws if the fragment is not attached.
            ComponentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            ViewModelStore viewModelStore = requireActivity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default factory, used to create CalendarViewModel when the store
     * holds none yet.
     */
    public static final class ActivityViewModelFactoryProvider extends Lambda implements
            Function0 {

        public final Fragment fragment;

        public ActivityViewModelFactoryProvider(Fragment $fragment) {
            super(0);
            this.fragment = $fragment;
        }

        @Override
        public Object invoke() {
            ComponentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }
}
