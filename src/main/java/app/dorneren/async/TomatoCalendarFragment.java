/*
 * Calendar page for pomodoro records, which come from a TomatoViewModel scoped to the host
 * activity. onViewCreated starts loading them, wires the calendar's page-change and date-select
 * callbacks, and attaches one adapter to the list. Turning to a month shows its year and month,
 * recomputes that month's summary of completed records and lists the records of today if the page
 * is the current month, otherwise those of the 1st; selecting a date lists that day's records.
 * Both the list and the summary read the view model's current records and match them by yyyyMMdd
 * strings built in the default time zone.
 */
package app.dorneren.async;

import kotlin.collections.CollectionsKt;
import app.reward.CalendarAdapter;
import app.reward.CalendarDay;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elvivik.calendarview.widget.CalendarView;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.tomato.history.TomatoViewModel;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;
import com.renretro.dorneren.viewbingding.ViewBindingDelegatesKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TomatoCalendarFragment extends Fragment {
    /**
     * Holds the reference to the binding property, passed as the key each time the binding
     * delegate is read; filled by the static initializer.
     */
    public static final KProperty<Object>[] properties;
    public final FragmentViewBindingProperty binding = ViewBindingDelegatesKt.viewBinding(this, TomatoCalendarBinder.INSTANCE);
    /**
     * Store and factory both come from the host activity, so the view model outlives this
     * fragment's view and instance recreation.
     */
    public final Lazy viewModel = ViewModelLazyFactory.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TomatoViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
    /**
     * Zero-based month, unlike the one-based months the calendar callbacks pass, so the
     * page-change callback adds 1 before comparing; all three values are read once, when the
     * fragment object is created.
     */
    public final int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    public final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    public final int currentDay = Calendar.getInstance().get(Calendar.DATE);

    public TomatoCalendarFragment() {
        super(R.layout.fragment_tomato_calendar);
    }

    public final TomatoCalendarBinding getBinding3() {
        return (TomatoCalendarBinding) this.binding.getValue(this, properties[0]);
    }

    public final TomatoViewModel getViewModel() {
        return (TomatoViewModel) this.viewModel.getValue();
    }

    /**
     * Lists the records whose start time falls on the given day, earliest first. month is
     * one-based, matched against Calendar.MONTH plus 1; month 3 and day 7 give the key suffix
     * 0307, which must equal the same suffix of a record's key.
     */
    public final void refreshRecords(PomodoroRecordAdapter pfa, int year, int month, int gl_day) {
        //获取要查询的日期
        String queryDay = new StringBuilder().append(year)
                .append(month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month))
                .append(gl_day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(gl_day)) : String.valueOf(gl_day)).toString();
        List<PomodoroRecord> targetRecords = new ArrayList<>();

        List<PomodoroRecord> pomodoroRecords = getViewModel().records.getValue();

        // When no records have loaded yet the target list stays empty and the empty-state view is
        // shown.
        if (!(pomodoroRecords == null)) {
            for (PomodoroRecord record : pomodoroRecords) {
                // The start time is taken as epoch milliseconds and split into fields in the
                // default time zone.
                Date gl_date = new Date(record.getStartTime());
                Calendar calender = java.util.Calendar.getInstance();
                calender.setTime(gl_date);

                int gl_year = calender.get(Calendar.YEAR);
                int _month = calender.get(Calendar.MONTH) + 1;
                int gl_day2 = calender.get(Calendar.DATE);

                String recodeTime = new StringBuilder().append(gl_year)
                        .append(_month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(_month)) : String.valueOf(_month))
                        .append(gl_day2 < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(gl_day2)) : String.valueOf(gl_day2)).toString();

                if (Intrinsics.areEqual(recodeTime, queryDay)) {
                    targetRecords.add(record);
                }
            }
            //处理记录：排序
            if (targetRecords.size() > 1) {
                CollectionsKt.sortWith(targetRecords, new PomodoroTimeComparator<>());
            }
        }

        // The adapter must be non-null; its records list is replaced by this new list rather than
        // appended to.
        Objects.requireNonNull(pfa);
        pfa.records = targetRecords;
        // On an empty result the adapter gets the empty list without a change notification, and
        // only the visibility of the list and the no-record view changes.
        if (!targetRecords.isEmpty()) {
            getBinding3().listCalendarPunchRecode.setVisibility(View.VISIBLE);
            getBinding3().noRecord.setVisibility(View.GONE);
            pfa.notifyDataSetChanged();
        } else {
            getBinding3().listCalendarPunchRecode.setVisibility(View.GONE);
            getBinding3().noRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the count and total duration of records completed in the given month. gl_day only has
     * to make a parsable date inside that month, and the page-change callback passes 1. A record
     * counts when its start date lies within the month and its duration equals its target
     * duration.
     */
    public final void updateMonthSummary(int gl_year, int gl_month, int gl_day) {
        try {
            //事件的总时长
            int total_time = 0;

            String time = new StringBuilder().append(gl_year)
                    .append(gl_month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(gl_month)) : String.valueOf(gl_month))
                    .append(gl_day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(gl_day)) : String.valueOf(gl_day)).toString();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Date startDate = formatter.parse(time);
            Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(startDate);
            // Days in the month, for example 30 for month 4, so the range runs from the key ending
            // 0401 to the key ending 0430.
            int maxDays = calendar.getActualMaximum(Calendar.DATE);

            StringBuilder month_start = new StringBuilder().append(gl_year);
            Object m_start_name = gl_month;
            String month_start_day = month_start.append(gl_month < 10 ? Intrinsics.stringPlus("0", m_start_name) : m_start_name).append("01").toString();

            StringBuilder month_end = new StringBuilder().append(gl_year);
            Object m_end_name = gl_month;
            // maxDays is always 28 to 31, two digits, so the end key needs no padding.
            String month_end_day = month_end.append(gl_month < 10 ? Intrinsics.stringPlus("0", m_end_name) : m_end_name).append(maxDays).toString();

            List<PomodoroRecord> targetRecords = new ArrayList<>();
            List<PomodoroRecord> pomodoroRecords = getViewModel().records.getValue();

            if (!(pomodoroRecords == null)) {
                for (PomodoroRecord record : pomodoroRecords) {
                    Date gl_date = new Date(record.getStartTime());
                    java.util.Calendar calender = java.util.Calendar.getInstance();
                    calender.setTime(gl_date);

                    int _year = calender.get(java.util.Calendar.YEAR);
                    int _month = calender.get(java.util.Calendar.MONTH) + 1;
                    int _day = calender.get(java.util.Calendar.DATE);

                    String record_ymd = new StringBuilder().append(_year)
                            .append(_month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(_month)) : String.valueOf(_month))
                            .append(_day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(_day)) : String.valueOf(_day)).toString();

                    // String comparison orders these keys like dates because every part is
                    // zero-padded to a fixed width, given four-digit years.
                    boolean inRange = record_ymd.compareTo(month_start_day) >= 0 && record_ymd.compareTo(month_end_day) <= 0;

                    // 当月完成的事件
                    if (inRange && record.getTargetDuration() == record.getDuration()) {
                        targetRecords.add(record);
                    }
                }

                //处理记录：按开始时间升序排序
                if (targetRecords.size() > 1) {
                    CollectionsKt.sortWith(targetRecords, new PomodoroTimeComparator<>());
                }
            }

            //计算总时间
            if (targetRecords.size() > 0) {
                for (PomodoroRecord record : targetRecords) {
                    // Summed as an int in whatever unit getDuration returns.
                    total_time += record.getDuration();
                }

                getBinding3().monthTitle.setVisibility(View.VISIBLE);
                TextView textView = getBinding3().monthTitle;
                //格式化字符串
                String completeCount = String.format(App.getInstance().getString(R.string.pomodoro_complete_count_text), Arrays.copyOf(
                        new Object[]{Integer.valueOf(targetRecords.size())}, 1));
                Intrinsics.checkNotNullExpressionValue(completeCount, "format(format, *args)");
                String totalTimeFormat = App.getInstance().getString(R.string.pomodoro_total_time_text);
                Intrinsics.checkNotNullExpressionValue(totalTimeFormat, "App.getInstance().getStrin\u2026pomodoro_total_time_text)");
                String timeSummary = String.format(totalTimeFormat, Arrays.copyOf(
                        new Object[]{Integer.valueOf(total_time)}, 1));
                Intrinsics.checkNotNullExpressionValue(timeSummary, "format(format, *args)");
                // The count line and the total-time line are joined with a newline in the month
                // title.
                String titleText = new StringBuilder().append(completeCount).append("\n").append(timeSummary).toString();
                textView.setText(titleText);
            } else {
                // With no completed records in the month the title is hidden rather than showing
                // zeros.
                getBinding3().monthTitle.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            // Any failure, including a parse error of the built key, leaves the method through
            // sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }


    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getBinding3().add.setOnClickListener(new ClickHandler(this, 1));
        getBinding3().reduce.setOnClickListener(new ClickDispatcher(this, 27));
        getBinding3().calendarView.initPages(this);

        int defaultMode = CalendarAdapter.DEFAULT_VALUE;
        getBinding3().calendarView.setMode(2);


        //初始化用
        PomodoroRecordAdapter adapter = new PomodoroRecordAdapter(new ArrayList<>());


        //当滑页的时候要执行
        getBinding3().calendarView.setOnPageChangedCallBack(new CalendarView.PageChangeListener() {

            @Override
            public void onPageChanged(int gl_year,int gl_month) {
                // The header shows year/month with the month padded, for example month 3 as /03.
                getBinding3().date.setText(new StringBuilder().append(gl_year).append('/').append(gl_month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(gl_month)) : String.valueOf(gl_month)).toString());
                Log.e("当前页的年月", gl_year + "年" + gl_month + "月");
                // Day 1 is passed only to give updateMonthSummary a valid date inside the month.
                updateMonthSummary(gl_year, gl_month, 1);

                //如果是系统当前的，就查找当天的

                int gl_day;


                // currentMonth is zero-based, so a current month index of 2 matches callback month
                // 3; only then is today's day listed, otherwise the 1st.
                if (gl_year == currentYear && gl_month == currentMonth + 1) {
                    gl_day = currentDay;
                } else {
                    gl_day = 1;
                }
                refreshRecords(adapter, gl_year, gl_month, gl_day);


            }
        });


        //操作日历上的事件
        getBinding3().calendarView.setOnDateSelectCallBack(new CalendarView.DateSelectListener() {
            @Override
            public void onDateSelected(int year,int month,int day) {
                Log.e("onDateSelect", year + " 年 " + month + " 月 " + day + " 日");
                refreshRecords(adapter, year, month, day);
            }

            @Override
            public void onDateSelectedDetail(int i, int i2, int i3, CalendarDay calendarDay) {
            }
        });


        getBinding3().listCalendarPunchRecode.setAdapter(adapter);


        TomatoViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // Loading starts before the observer is added; the observer is tied to the view lifecycle
        // owner, not the fragment, so it follows the view's lifetime.
        model.launchLoad();
        getViewModel().records.observe(getViewLifecycleOwner(), new ListenerAdapter(this, adapter, 2));


    }

    // Rethrows checked exceptions such as ParseException without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is; the RuntimeException return
        // type lets callers write throw, which ends that path for the compiler.
        throw (T) thrown;
    }


    static {
        // Builds the property reference named binding that getBinding3 hands to the delegate as
        // properties[0].
        KProperty[] tmp = new KProperty[1];
        KProperty switchRef = new PropertyReference1Impl(TomatoCalendarFragment.class, "binding", "getBinding()Lcom/renretro/dorneren/databinding/FragmentTomatoCalendarBinding;", 0);
        tmp[0] = switchRef;
        properties = tmp;
    }
}
