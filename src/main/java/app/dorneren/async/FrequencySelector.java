/*
 * Drives the frequency part of a habit edit screen: a choice of three modes (0 fixed weekdays, 1 a
 * count per week, 2 a count per month), a row of seven day toggles, and the save button's
 * background. The constructor applies the bean's saved mode, watches the name input, copies the
 * bean's punch dates into weekStatus, and wires the click listeners. updateFrequencyView writes
 * the chosen mode back into the bean and switches which widgets are visible. toggleWeekday and
 * refreshWeekday keep weekStatus and the day views in step. weekStatus is changed in place, so the
 * list the caller passed in changes too.
 */
package app.dorneren.async;

import app.reward.Habit;

import com.google.zxing.common.StringUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * 频次组装器
 **/
public final class FrequencySelector {
    public final HabitEditBinding binding;
    public final AppCompatActivity activity;
    /**
     * Both lists are built on first use from binding; the constructor assigns binding before its
     * first call that reads them.
     */
    public final Lazy frequencyViews = LazyKt.lazy(() -> createFrequencyViews(this));
    public final Lazy weekViews = LazyKt.lazy(() -> createWeekViews(this));
    public Habit bean;
    /**
     * Indexed like weekViews, Monday at 0 and Sunday at 6. The constructor's loop repaints one
     * view per entry, so in mode 0 more than seven entries would run past weekViews.
     */
    public List<Boolean> weekStatus;

    public FrequencySelector(HabitEditBinding binding, final AppCompatActivity activity, Habit bean, List<Boolean> list) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        Intrinsics.checkNotNullParameter(list, "weekStatus");
        this.binding = binding;
        this.activity = activity;
        this.bean = bean;
        this.weekStatus = list;
        // Passing false fills the count input from the bean's stored count rather than keeping
        // typed text.
        updateFrequencyView(bean.getPunchCountType().getType(), false);
        // 输入框内容显示
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // A name that isBlank rejects gets the not-save background; any other name gets
                // the save background.
                binding.saveButton.setBackground(ResourceCompat.DrawableLoader.getDrawable(activity, StringUtils.isBlank(s.toString()) ? R.drawable.bg_not_save : R.drawable.bg_save));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        //设置默认值
        if (!StringUtils.isBlank(bean.getName())) {
            // Setting the text fires the watcher above, which picks the same background that the
            // next line sets explicitly.
            binding.nameInput.setText(bean.getName());
            binding.saveButton.setBackground(ResourceCompat.DrawableLoader.getDrawable(activity, R.drawable.bg_save));
        } else {
            binding.saveButton.setBackground(ResourceCompat.DrawableLoader.getDrawable(activity, R.drawable.bg_not_save));
        }
        // Only fixed-days mode copies punch dates into weekStatus; other modes leave the list as
        // it was passed in.
        if (bean.getPunchCountType().getType() == 0) {
            int index = 0;
            for (Object next : this.weekStatus) {
                int index2 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Punch dates use 0 for the sundayText day and 1–6 for the others, while
                // weekStatus starts at mondayText. Positions 0–5 therefore look up index+1, so
                // position 2 checks 3, and position 6 checks 0.
                if (index < 6) {
                    this.weekStatus.set(index, bean.getPunchCountType().getPunchDates().contains(index2));
                } else {
                    this.weekStatus.set(index, bean.getPunchCountType().getPunchDates().contains(0));
                }
                // Each day view is repainted as its flag is set, so the row matches the bean
                // before any click.
                refreshWeekday(index);
                index = index2;
            }
        }
        binding.backButton.setOnClickListener(new FrequencyClickListener(this, 0));
        binding.frequencyFixedDays.setOnClickListener(new FrequencyClickListener(this, 2));
        binding.frequencyWeekly.setOnClickListener(new MenuClickListener(this, 2));
        binding.frequencyMonthly.setOnClickListener(new FrequencyClickListener(this, 3));

        //每周--按照周循环点击
        binding.mondayText.setOnClickListener(new MenuClickListener(this, 3));
        binding.tuesdayText.setOnClickListener(new FrequencyClickListener(this, 4));
        binding.wednesdayText.setOnClickListener(new MenuClickListener(this, 4));
        binding.thursdayText.setOnClickListener(new FrequencyClickListener(this, 5));
        binding.fridayText.setOnClickListener(new MenuClickListener(this, 5));
        binding.saturdayText.setOnClickListener(new FrequencyClickListener(this, 6));
        binding.sundayText.setOnClickListener(new MenuClickListener(this, 0));
        binding.countIncreaseButton.setOnClickListener(new FrequencyClickListener(this, 1));
        binding.countDecreaseButton.setOnClickListener(new MenuClickListener(this, 1));
    }

    /**
     * List order fixes each mode's index: fixed days 0, weekly 1, monthly 2, matching the values
     * updateFrequencyView tests.
     */
    private static final List createFrequencyViews(FrequencySelector frequencySelector) {
        return CollectionsKt.listOf(frequencySelector.binding.frequencyFixedDays, frequencySelector.binding.frequencyWeekly, frequencySelector.binding.frequencyMonthly);
    }

    /**
     * Monday first and Sunday last; refreshWeekday and toggleWeekday use this order as their
     * index.
     */
    private static final List createWeekViews(FrequencySelector frequencySelector) {
        return CollectionsKt.listOf(frequencySelector.binding.mondayText, frequencySelector.binding.tuesdayText, frequencySelector.binding.wednesdayText, frequencySelector.binding.thursdayText, frequencySelector.binding.fridayText, frequencySelector.binding.saturdayText, frequencySelector.binding.sundayText);
    }

    /**
     * 根据频次，设置频次UI显示
     *
     * @param re 频次值
     */
    public final void updateFrequencyView(int re, boolean isOpenEditSub) {
        // Highlights only the view at position re; a value outside 0–2 clears all three
        // backgrounds.
        Iterator<TextView> it = ((List<TextView>) this.frequencyViews.getValue()).iterator();
        int frequencyValue = 0;
        while (it.hasNext()) {
            TextView next = it.next();
            int frequencyValue2 = frequencyValue + 1;
            if (frequencyValue < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextView textView = next;
            if (re == frequencyValue) {
                textView.setBackground(activity.getDrawable(R.drawable.bg_frequency_item));
            } else {
                textView.setBackground(null);
            }
            frequencyValue = frequencyValue2;
        }
        // The mode is saved on the bean before any widget changes, so an unknown mode is still
        // stored while the layout stays as it was.
        bean.getPunchCountType().setType(re);
        if (re == 0) {
            binding.weekDaysLayout.setVisibility(View.VISIBLE);
            binding.countPrefixText.setVisibility(View.INVISIBLE);
            binding.countSuffixText.setVisibility(View.INVISIBLE);
            binding.countDecreaseButton.setVisibility(View.INVISIBLE);
            binding.weeklyCountInput.setVisibility(View.INVISIBLE);
            binding.monthlyCountInput.setVisibility(View.INVISIBLE);
            binding.countIncreaseButton.setVisibility(View.INVISIBLE);
        } else if (re == 1) {
            String tmpString = activity.getString(R.string.week_time);
            Intrinsics.checkNotNullExpressionValue(tmpString, "activity.getString(R.string.week_time)");
            // Splits the format string around its four-character %1$d placeholder into a prefix
            // and a suffix text. For example, "Every %1$d times" gives index 6, prefix "Every "
            // and, from position 10, suffix " times".
            int index = StringSearchUtils.indexOf(tmpString, "%1$d", 0, false, 6);
            // The placeholder ends the string, so only the prefix is shown.
            if (index + 4 >= tmpString.length()) {
                binding.countPrefixText.setVisibility(View.VISIBLE);
                binding.countPrefixText.setText(tmpString.subSequence(0, index));
                binding.countSuffixText.setVisibility(View.INVISIBLE);
            } else {
                // The placeholder starts the string, so the prefix view is GONE, taking no space,
                // and only the suffix is shown.
                if (index <= 0) {
                    binding.countPrefixText.setVisibility(View.GONE);
                    binding.countSuffixText.setText(tmpString.subSequence(index + 4, tmpString.length()));
                    binding.countSuffixText.setVisibility(View.VISIBLE);
                } else {
                    binding.countPrefixText.setVisibility(View.VISIBLE);
                    binding.countPrefixText.setText(tmpString.subSequence(0, index));
                    binding.countSuffixText.setText(tmpString.subSequence(index + 4, tmpString.length()));
                    binding.countSuffixText.setVisibility(View.VISIBLE);
                }
            }
            binding.weekDaysLayout.setVisibility(View.INVISIBLE);
            binding.countDecreaseButton.setVisibility(View.VISIBLE);
            binding.weeklyCountInput.setVisibility(View.VISIBLE);
            binding.monthlyCountInput.setVisibility(View.INVISIBLE);
            binding.countIncreaseButton.setVisibility(View.VISIBLE);
            // When isOpenEditSub is true, the input keeps its current text; when false, it is
            // reset to the bean's count.
            if (!isOpenEditSub) {
                binding.weeklyCountInput.setText(String.valueOf(bean.getPunchCountType().getCount()));
            }
        } else if (re == 2) {
            // Same prefix and suffix split as the weekly branch, but using the monthly string and
            // the monthly count input.
            String tmpString = activity.getString(R.string.months_time);
            Intrinsics.checkNotNullExpressionValue(tmpString, "activity.getString(R.string.months_time)");
            int index = StringSearchUtils.indexOf(tmpString, "%1$d", 0, false, 6);
            if (index + 4 >= tmpString.length()) {
                binding.countPrefixText.setVisibility(View.VISIBLE);
                binding.countPrefixText.setText(tmpString.subSequence(0, index));
                binding.countSuffixText.setVisibility(View.INVISIBLE);
            } else {
                if (index <= 0) {
                    binding.countPrefixText.setVisibility(View.GONE);
                    binding.countSuffixText.setText(tmpString.subSequence(index + 4, tmpString.length()));
                    binding.countSuffixText.setVisibility(View.VISIBLE);
                } else {
                    binding.countPrefixText.setVisibility(View.VISIBLE);
                    binding.countPrefixText.setText(tmpString.subSequence(0, index));
                    binding.countSuffixText.setText(tmpString.subSequence(index + 4, tmpString.length()));
                    binding.countSuffixText.setVisibility(View.VISIBLE);
                }
            }
            binding.weekDaysLayout.setVisibility(View.INVISIBLE);
            binding.countDecreaseButton.setVisibility(View.VISIBLE);
            binding.weeklyCountInput.setVisibility(View.INVISIBLE);
            binding.monthlyCountInput.setVisibility(View.VISIBLE);
            binding.countIncreaseButton.setVisibility(View.VISIBLE);
            if (!isOpenEditSub) {
                binding.monthlyCountInput.setText(String.valueOf(bean.getPunchCountType().getCount()));
            }
        }
    }

    /**
     * Flips day i unless that would clear the last selected day. list gathers only the true flags,
     * so with just Wednesday selected, toggling Wednesday does nothing, while toggling any other
     * day turns it on.
     */
    public final void toggleWeekday(int i) {
        Iterable statuses = this.weekStatus;
        List<Object> list = new ArrayList<>();
        for (Object status : statuses) {
            if (((Boolean) status).booleanValue()) {
                list.add(status);
            }
        }
        if (list.size() > 1 || !this.weekStatus.get(i).booleanValue()) {
            this.weekStatus.set(i, !this.weekStatus.get(i).booleanValue());
            refreshWeekday(i);
        }
    }

    public final List<TextView> getWeekViews() {
        // Unchecked cast; the list holds the seven day views from createWeekViews.
        return (List) this.weekViews.getValue();
    }

    /**
     * Selected days get the select background with white text; the others get the normal
     * background with the color_FF333333 text color.
     */
    public final void refreshWeekday(int i) {
        if (this.weekStatus.get(i).booleanValue()) {
            this.getWeekViews().get(i).setBackground(activity.getDrawable(R.drawable.bg_week_item_select));
            this.getWeekViews().get(i).setTextColor(ResourceCompat.getColor(activity, R.color.white));
            return;
        }
        this.getWeekViews().get(i).setBackground(activity.getDrawable(R.drawable.bg_week_item_normal));
        this.getWeekViews().get(i).setTextColor(ResourceCompat.getColor(activity, R.color.color_FF333333));
    }

}
