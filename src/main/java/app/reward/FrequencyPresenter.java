/*
 * Keeps the frequency part of the habit editor in step with a Habit: which of three frequency tabs
 * is highlighted, the seven week-day toggles, the interval count with its text around it, and the
 * look of the save button. The constructor first applies the bean's stored type through
 * showFrequency, then hooks the name field and shows the stored name. For type 0 it copies punch
 * dates into weekStatus and repaints each day, and only then attaches the click listeners. State
 * shared across methods is the bean's punch count type, which showFrequency writes, and the
 * weekStatus list, which the constructor and toggleWeekDay change in place and updateWeekDay reads
 * to paint views.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.Lazy;

public final class FrequencyPresenter {

    public final EditHabitBinding binding;
    public final AppCompatActivity activity;
    /**
     * The habit being edited; the constructor reads its name, type and punch dates, and
     * showFrequency writes the chosen type back into its punch count type.
     */
    public Habit bean;
    /**
     * Per-day selection flags in weekViews order, Monday first and Sunday last; changed in place
     * with set, so the list passed in must be mutable and no longer than the seven day views,
     * since updateWeekDay looks up the view at the same index.
     */
    public List<Boolean> weekStatus;

    /**
     * Each view list is built on its first getValue and reused after that.
     */
    public final Lazy frequencyViews;
    public final Lazy weekViews;

    public FrequencyPresenter(EditHabitBinding binding, AppCompatActivity activity, Habit bean, List<Boolean> weekStatus) {
        // Kotlin null checks: a null bean or weekStatus throws before any field is set.
        Intrinsics.checkNotNullParameter(bean, "bean");
        Intrinsics.checkNotNullParameter(weekStatus, "weekStatus");
        this.binding = binding;
        this.activity = activity;
        this.bean = bean;
        this.weekStatus = weekStatus;

        // frequencyViews: [tvEveryDay, tvWeek, tvMonth]
        this.frequencyViews = LazyKt.lazy(new FrequencyViewsProvider(this));
        // weekViews: [tvMon, tvTus, tvWed, tvThus, tvFri, tvSat, tvSun]
        this.weekViews = LazyKt.lazy(new WeekViewsProvider(this));

        int frequencyType = bean.getPunchCountType().getType();
        // updateText is false here, so for types 1 and 2 the count view is filled with the bean's
        // stored count.
        showFrequency(frequencyType, false);

        // Recolours the save button on every edit: a name that is empty or only whitespace gets
        // bg_not_save, anything else bg_save; typing a lone space keeps the not-save look.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                FrequencyPresenter presenter = FrequencyPresenter.this;
                presenter.binding.tvSave.setBackground(ContextCompat.getDrawable(
                        presenter.getActivity(),
                        StringsKt.isBlank(s.toString()) ?
                                R.drawable.bg_not_save :
                                R.drawable.bg_save
                ));
            }
        });

        // A non-blank stored name is put into the field and gets bg_save; a blank one leaves the
        // field as it is and gets bg_not_save.
        if (!StringsKt.isBlank(bean.getName())) {
            binding.etName.setText(bean.getName());
            binding.tvSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_save));
        } else {
            binding.tvSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_not_save));
        }

        // Only in type 0 are the day flags rebuilt from the stored punch dates; for other types
        // weekStatus stays as passed in and no day is repainted here.
        if (bean.getPunchCountType().getType() == 0) {
            int i = 0;
            for (Object obj : weekStatus) {
                // idx is the next list position and also serves as the day number checked for
                // positions 0 to 5.
                int idx = i + 1;
                // i only turns negative if the counter overflows; throwIndexOverflow then throws,
                // so the throw null after it is never reached.
                if (i >= 0) {
                    boolean ignore = ((Boolean) obj).booleanValue();
                    // Monday..Saturday are stored as 1..6, Sunday as 0
                    if (i < 6) {
                        // Example: position 2, Wednesday, is set from whether the punch dates
                        // contain 3; position 6, Sunday, is checked against 0 below.
                        weekStatus.set(i, bean.getPunchCountType().getPunchDates().contains(idx));
                    } else {
                        weekStatus.set(i, bean.getPunchCountType().getPunchDates().contains(0));
                    }
                    // Repaint right after each flag changes so the view matches its new value.
                    updateWeekDay(i);
                    i = idx;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }

        binding.ivBack.setOnClickListener(new FrequencyClickListener(this, 0));
        binding.tvEveryDay.setOnClickListener(new FrequencyClickListener(this, 1));
        binding.tvWeek.setOnClickListener(new FrequencyClickListener(this, 4));
        binding.tvMonth.setOnClickListener(new IntervalClickListener(this, 1));
        binding.tvMon.setOnClickListener(new OptionClickListener(this, 1));
        binding.tvTus.setOnClickListener(new FrequencyClickListener(this, 2));
        binding.tvWed.setOnClickListener(new FrequencyClickListener(this, 5));
        binding.tvThus.setOnClickListener(new IntervalClickListener(this, 2));
        binding.tvFri.setOnClickListener(new OptionClickListener(this, 2));
        binding.tvSat.setOnClickListener(new FrequencyClickListener(this, 3));
        binding.tvSun.setOnClickListener(new FrequencyClickListener(this, 6));
        binding.ivAdd.setOnClickListener(new IntervalClickListener(this, 0));
        binding.ivSubtract.setOnClickListener(new OptionClickListener(this, 0));
    }

    // Toggles a week day, but never deselects the last selected one
    public final void toggleWeekDay(int i) {
        List<Boolean> days = this.weekStatus;
        // days currently selected
        ArrayList<Boolean> countTrue = new ArrayList<>();
        for (Object obj : days) {
            if (((Boolean) obj).booleanValue()) {
                countTrue.add((Boolean) obj);
            }
        }
        // A toggle goes through when more than one day is on or the tapped day is off. Example:
        // with only Monday on, tapping Monday does nothing; with Monday and Friday on, tapping
        // Monday turns it off.
        if (countTrue.size() > 1 || !weekStatus.get(i).booleanValue()) {
            weekStatus.set(i, !weekStatus.get(i).booleanValue());
            updateWeekDay(i);
        }
    }

    /**
     * Highlights the tab whose list position equals type, stores type in the bean, then lays out
     * the controls: 0 shows the week-day grid, while 1 and 2 show the interval count with text
     * taken from week_time or months_time. A type outside 0 to 2 highlights no tab and changes no
     * visibility, but is still stored. updateText false overwrites the count view with the bean's
     * count; true leaves its current text.
     */
    public final void showFrequency(int type, boolean updateText) {
        Iterator it = ((List<TextView>) frequencyViews.getValue()).iterator();
        int i = 0;
        while (it.hasNext()) {
            int idx = i + 1;
            if (i >= 0) {
                TextView tv = (TextView) it.next();
                // Every other tab gets a null background, so at most one tab is highlighted.
                if (type == i) {
                    tv.setBackground(getActivity().getDrawable(R.drawable.bg_frequency_item));
                } else {
                    tv.setBackground(null);
                }
                i = idx;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Stored after the highlight loop, so the bean holds the type even when no layout branch
        // below matches.
        bean.getPunchCountType().setType(type);

        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    String str = activity.getString(R.string.months_time);
                    Intrinsics.checkNotNullExpressionValue(str, "activity.getString(R.string.months_time)");
                    // The format string is split around its four-character %1$d placeholder into
                    // prefix and suffix views. Example: for a string "every %1$d months" the index
                    // is 6, the prefix is "every " and the suffix is " months".
                    int index = StringsKt.indexOf(str, "%1$d", 0, false);
                    // Placeholder at the end: only the prefix shows and the suffix is made
                    // invisible.
                    if (index + 4 >= str.length()) {
                        binding.tvIntervalPrefix.setVisibility(View.VISIBLE);
                        binding.tvIntervalPrefix.setText(str.subSequence(0, index));
                        binding.tvIntervalSuffix.setVisibility(View.INVISIBLE);
                    } else if (index <= 0) {
                        binding.tvIntervalPrefix.setVisibility(View.GONE);
                        binding.tvIntervalSuffix.setText(str.subSequence(index + 4, str.length()));
                        binding.tvIntervalSuffix.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvIntervalPrefix.setVisibility(View.VISIBLE);
                        binding.tvIntervalPrefix.setText(str.subSequence(0, index));
                        binding.tvIntervalSuffix.setText(str.subSequence(index + 4, str.length()));
                        binding.tvIntervalSuffix.setVisibility(View.VISIBLE);
                    }
                    // INVISIBLE, unlike GONE, keeps the grid's space in the layout; of the two
                    // count views only the month one is shown, between the add and subtract
                    // buttons.
                    binding.layoutWeekDays.setVisibility(View.INVISIBLE);
                    binding.ivSubtract.setVisibility(View.VISIBLE);
                    binding.tvWeekInterval.setVisibility(View.INVISIBLE);
                    binding.tvMonthInterval.setVisibility(View.VISIBLE);
                    binding.ivAdd.setVisibility(View.VISIBLE);
                    if (!updateText) binding.tvMonthInterval.setText(String.valueOf(bean.getPunchCountType().getCount()));
                }
            } else {
                // Same split as the monthly branch, using week_time; here only the week count view
                // is shown.
                String str = activity.getString(R.string.week_time);
                Intrinsics.checkNotNullExpressionValue(str, "activity.getString(R.string.week_time)");
                int index = StringsKt.indexOf(str, "%1$d", 0, false);
                if (index + 4 >= str.length()) {
                    binding.tvIntervalPrefix.setVisibility(View.VISIBLE);
                    binding.tvIntervalPrefix.setText(str.subSequence(0, index));
                    binding.tvIntervalSuffix.setVisibility(View.INVISIBLE);
                } else if (index <= 0) {
                    binding.tvIntervalPrefix.setVisibility(View.GONE);
                    binding.tvIntervalSuffix.setText(str.subSequence(index + 4, str.length()));
                    binding.tvIntervalSuffix.setVisibility(View.VISIBLE);
                } else {
                    binding.tvIntervalPrefix.setVisibility(View.VISIBLE);
                    binding.tvIntervalPrefix.setText(str.subSequence(0, index));
                    binding.tvIntervalSuffix.setText(str.subSequence(index + 4, str.length()));
                    binding.tvIntervalSuffix.setVisibility(View.VISIBLE);
                }
                binding.layoutWeekDays.setVisibility(View.INVISIBLE);
                binding.ivSubtract.setVisibility(View.VISIBLE);
                binding.tvWeekInterval.setVisibility(View.VISIBLE);
                binding.tvMonthInterval.setVisibility(View.INVISIBLE);
                binding.ivAdd.setVisibility(View.VISIBLE);
                if (!updateText) binding.tvWeekInterval.setText(String.valueOf(bean.getPunchCountType().getCount()));
            }
        } else {
            // Type 0: the day grid is the only control shown; the interval text, both counts and
            // the add and subtract buttons are all made invisible.
            binding.layoutWeekDays.setVisibility(View.VISIBLE);
            binding.tvIntervalPrefix.setVisibility(View.INVISIBLE);
            binding.tvIntervalSuffix.setVisibility(View.INVISIBLE);
            binding.ivSubtract.setVisibility(View.INVISIBLE);
            binding.tvWeekInterval.setVisibility(View.INVISIBLE);
            binding.tvMonthInterval.setVisibility(View.INVISIBLE);
            binding.ivAdd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Supplies the frequency tabs as a list whose positions are the type codes that showFrequency
     * compares against.
     */
    private static final class FrequencyViewsProvider extends Lambda implements Function0 {
        private final FrequencyPresenter presenter;
        FrequencyViewsProvider(FrequencyPresenter presenter) {
            super(0);
            this.presenter = presenter;
        }
        @Override
        public final Object invoke() {
            TextView[] elements = {
                    this.presenter.binding.tvEveryDay,
                    this.presenter.binding.tvWeek,
                    this.presenter.binding.tvMonth
            };
            return CollectionsKt.listOf(elements);
        }
    }

    /**
     * Supplies the day views as a list whose positions match the weekStatus indexes, so view i
     * shows the flag at i.
     */
    private static final class WeekViewsProvider extends Lambda implements Function0 {
        private final FrequencyPresenter presenter;
        WeekViewsProvider(FrequencyPresenter presenter) {
            super(0);
            this.presenter = presenter;
        }
        @Override
        public final Object invoke() {
            TextView[] elements = {
                    this.presenter.binding.tvMon,
                    this.presenter.binding.tvTus,
                    this.presenter.binding.tvWed,
                    this.presenter.binding.tvThus,
                    this.presenter.binding.tvFri,
                    this.presenter.binding.tvSat,
                    this.presenter.binding.tvSun
            };
            return CollectionsKt.listOf(elements);
        }
    }

    /**
     * Returns the cached day list, built on the first call.
     */
    public final List<TextView> getWeekViews() {
        return (List<TextView>) weekViews.getValue();
    }

    /**
     * Paints one day from its flag: selected days get bg_week_item_select with white text, others
     * bg_week_item_normal with color_FF333333 text. dayIdx must be a valid index in both
     * weekStatus and the seven day views, or get throws.
     */
    public final void updateWeekDay(int dayIdx) {
        if (weekStatus.get(dayIdx).booleanValue()) {
            ((TextView) getWeekViews().get(dayIdx)).setBackground(activity.getDrawable(R.drawable.bg_week_item_select));
            ((TextView) getWeekViews().get(dayIdx)).setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            ((TextView) getWeekViews().get(dayIdx)).setBackground(activity.getDrawable(R.drawable.bg_week_item_normal));
            ((TextView) getWeekViews().get(dayIdx)).setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333));
        }
    }

    public final AppCompatActivity getActivity() {
        return activity;
    }
}
