/*
 * Shows a list of habits as slide-out rows, each with a name, an icon, a done marker and, for
 * counted habits, punch progress. Rows are built by looking up each required child view and
 * wrapping them in a binding. Binding reads the item at a position and the static state of
 * DateSelectorAdapter (displayed year and month, day count, selected date and weekday) to count
 * punches inside the displayed month or the selected week. Because that state is read only during
 * binding, a change to the selected date reaches visible rows only when they are bound again.
 * Click listeners are rebuilt on each bind around the row's habit.
 */
package app.dorneren.async;

import app.reward.CalendarDay;
import app.reward.Habit;
import app.reward.ViewClickListener;

import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.my.view.MyConstraintLayout;
import com.renretro.dorneren.page.function.habit.my.view.SlideManagerConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

public final class HabitAdapter extends ListAdapter {
    /**
     * Public and mutable so callers can swap them; the defaults set in the constructor only reject
     * null and return Unit.
     */
    public Function1<? super Habit, Unit> onItemClick;
    public Function1<? super Habit, Unit> onItemLongClick;

    public HabitAdapter() {
        super(new HabitDiffCallback());
        // 直接在这里初始化 lambda 表达式
        HabitLongClickAction habitClickAction = HabitLongClickAction.INSTANCE;
        // With these defaults a click or long click on an item does nothing until a caller assigns
        // real handlers.
        this.onItemClick = habitClickAction;

        HabitClickAction habitLongClickAction = HabitClickAction.INSTANCE;
        this.onItemLongClick = habitLongClickAction;
    }

    /**
     * Both checks return false, so DiffUtil never matches an old item to a new one, and each
     * submitted list is dispatched as removal and insertion of every row.
     */
    public static final class HabitDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return false;
        }
    }

    public static final class HabitViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the child views found once in onCreateViewHolder, so binding never searches the
         * view tree.
         */
        public final DrawerViewBinding binding;

        public HabitViewHolder(DrawerViewBinding binding) {
            // The row's slide layout root becomes itemView; if the binding's root is not that
            // type, the cast fails.
            super((SlideManagerConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View layout =
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myhabit_detail, viewGroup, false);
        SlideManagerConstraintLayout root = (SlideManagerConstraintLayout) layout;

        // missingId is set to each id just before its lookup, so a null lookup makes the exception
        // name exactly that view; if edit_habit is absent, the message names edit_habit and later
        // views are never checked.
        int missingId = R.id.delete_habit;
        ImageView deleteHabit = (ImageView) ViewBindings.findChildViewById(layout, R.id.delete_habit);
        if (deleteHabit != null) {
            missingId = R.id.edit_habit;
            ImageView editHabit = (ImageView) ViewBindings.findChildViewById(layout, R.id.edit_habit);
            if (editHabit != null) {
                missingId = R.id.icon_habit;
                ImageView iconHabit = (ImageView) ViewBindings.findChildViewById(layout, R.id.icon_habit);
                if (iconHabit != null) {
                    missingId = R.id.icon_habit_completed;
                    ImageView iconHabitCompleted = (ImageView) ViewBindings.findChildViewById(layout, R.id.icon_habit_completed);
                    if (iconHabitCompleted != null) {
                        missingId = R.id.punch_progress;
                        TextView punchProgress = (TextView) ViewBindings.findChildViewById(layout, R.id.punch_progress);
                        if (punchProgress != null) {
                            // The title id comes from another package's R class rather than the
                            // app's own.
                            missingId = com.applovin.sdk.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(layout, com.applovin.sdk.R.id.title);
                            if (title != null) {
                                missingId = R.id.title_image;
                                MyConstraintLayout titleImage = (MyConstraintLayout) ViewBindings.findChildViewById(layout, R.id.title_image);
                                if (titleImage != null) {
                                    // 这里创建了所需的 View Binding 对象，并将其赋值给 ViewBinding 变量
                                    DrawerViewBinding drawerViewBinding = new DrawerViewBinding(root, root, deleteHabit, editHabit, iconHabit, iconHabitCompleted, punchProgress, title, titleImage);
                                    return new HabitViewHolder(drawerViewBinding);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName turns the stored id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(layout
                .getResources()
                .getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // If any step throws, views already set above keep their new values and the row is left
        // partly updated.
        try {
            DrawerViewBinding binding;
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            HabitViewHolder habitViewHolder = (HabitViewHolder) viewHolder;
            Habit habitBean = (Habit) getItem(i);
            Intrinsics.checkNotNullExpressionValue(habitBean, "habitBean");
            Habit bean = habitBean;
            habitViewHolder.binding.title.setText(bean.getName());
            // getIdentifier looks up the icon string as a drawable name in this app's package and
            // yields 0 when no such drawable exists.
            int identifier = ((ImageView) habitViewHolder.binding.iconHabit).getContext().getResources().getIdentifier(bean.getIcon(), "drawable", ((ImageView) habitViewHolder.binding.iconHabit).getContext().getPackageName());
            ((ImageView) habitViewHolder.binding.iconHabit).setImageResource(identifier);
            ((ImageView) habitViewHolder.binding.editHabit).setVisibility(View.GONE);
            habitViewHolder.binding.deleteHabit.setVisibility(View.GONE);
            // A null record list is replaced inside the habit itself, so later reads see an empty
            // list and no dates are produced below.
            if (bean.getPunchCountType().getPunchRecords() == null) {
                bean.getPunchCountType().setPunchRecords(new ArrayList<>());
            }
            List<CalendarDay> records = bean.getPunchCountType().getPunchRecords();
            // Each record contributes its getRecode() value as an Integer, in record order. These
            // values are compared below as yyyyMMdd dates, and the same list drives the done
            // check.
            ArrayList dateList = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
            Iterator recordIterator = records.iterator();
            while (true) {
                if (!recordIterator.hasNext()) {
                    break;
                } else {
                    dateList.add(Integer.valueOf(((CalendarDay) recordIterator.next()).getRecode()));
                }
            }
            ArrayList<Integer> punchedDates = dateList;
            // Type 0 hides the progress, type 2 counts punches in the displayed month, and every
            // other type counts punches in the selected week.
            if (bean.getPunchCountType().getType() == 0) {
                habitViewHolder.binding.punchProgress.setVisibility(View.GONE);
            } else {
                TextView textView = habitViewHolder.binding.punchProgress;
                textView.setVisibility(View.VISIBLE);
                int size = 0;
                if (bean.getPunchCountType().getType() == 2) {
                    ArrayList monthDates = new ArrayList();
                    for (Object obj : punchedDates) {
                        int intValue = ((Number) obj).intValue();
                        String monthText;
                        // Month bounds are yyyyMMdd integers. For year Y, displayMonth 3 and
                        // dayCount 31 the range is Y0301 to Y0331, both ends inclusive.
                        int displayMonth = DateSelectorAdapter.displayMonth;
                        if (displayMonth < 10) {
                            monthText = "0" + displayMonth;
                        } else {
                            monthText = String.valueOf(displayMonth);
                        }
                        // The upper bound is checked first, and the lower bound string is built
                        // only for records that pass it.
                        if (intValue <= Integer.parseInt(DateSelectorAdapter.displayYear + monthText + DateSelectorAdapter.dayCount)) {
                            String monthText2;
                            int displayMonth2 = DateSelectorAdapter.displayMonth;
                            if (displayMonth2 < 10) {
                                monthText2 = "0" + displayMonth2;
                            } else {
                                monthText2 = String.valueOf(displayMonth2);
                            }
                            if (Integer.parseInt(DateSelectorAdapter.displayYear + monthText2 + "01") <= intValue) {
                                monthDates.add(obj);
                            }
                        }
                    }
                    // Duplicate dates are not merged, so a day recorded twice counts twice.
                    size = monthDates.size();
                } else {
                    ArrayList weekDates = new ArrayList();
                    Iterator<Integer> dateIterator = punchedDates.iterator();
                    while (true) {
                        if (!dateIterator.hasNext()) {
                            break;
                        }
                        Object next = dateIterator.next();
                        int intValue2 = ((Number) next).intValue();
                        // The selected date and weekday are read again for each record, so both
                        // week bounds are recomputed per record.
                        String startDate = String.valueOf(DateSelectorAdapter.formatSelectedDate());
                        int weekday = DateSelectorAdapter.selectedWeekday;
                        // startOffset and endOffset always add up to 6, so for weekday 0 to 6
                        // the window is 7 days. With weekday 3 it runs from 2 days before to 4
                        // days after the selected date, and with 0 it ends on that date.
                        int startOffset = weekday == 0 ? 6 : weekday - 1;
                        Intrinsics.checkNotNullParameter(startDate, "selectedDate");
                        // A new formatter is made for each record, and parse throws ParseException
                        // when the selected date text cannot be read as yyyyMMdd.
                        SimpleDateFormat weekStartFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        // Lower bound, inclusive: a record on the week's first day is counted.
                        if (DateHelper.addDaysFormatted(weekStartFormat.parse(startDate), 6, -startOffset, weekStartFormat, "sdf.format(dt1)") <= intValue2) {
                            String endDate = String.valueOf(DateSelectorAdapter.formatSelectedDate());
                            int weekday2 = DateSelectorAdapter.selectedWeekday;
                            int endOffset = (7 - weekday2) % 7;
                            Intrinsics.checkNotNullParameter(endDate, "selectedDate");
                            SimpleDateFormat weekEndFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                            // Upper bound, inclusive; only records that pass both checks are
                            // added.
                            if (DateHelper.addDaysFormatted(weekEndFormat.parse(endDate), 6, endOffset, weekEndFormat, "sdf.format(dt1)") >= intValue2) {
                                weekDates.add(next);
                            }
                        }
                    }
                    size = weekDates.size();
                }
                Intrinsics.checkNotNullParameter(size + ", " + bean.getPunchCountType() + " ", "msg");
                // The text reads count/target, e.g. 3 matching punches and getCount() 5 give 3/5.
                textView.setText(String.valueOf(size) + '/' + bean.getPunchCountType().getCount());
            }
            StringBuilder sb = new StringBuilder("pos: ");
            sb.append(i);
            sb.append(" : ");
            sb.append(punchedDates);
            sb.append(" :  ");
            sb.append(DateSelectorAdapter.formatSelectedDate());
            sb.append(' ');
            Intrinsics.checkNotNullParameter(sb.toString(), "msg");
            // The done look applies when the selected date is among this habit's record dates.
            // Both branches set both views, so a recycled row never keeps the other state's look.
            if (punchedDates.contains(DateSelectorAdapter.formatSelectedDate())) {
                binding = habitViewHolder.binding;
                ((MyConstraintLayout) binding.titleImage).setBackgroundResource(R.drawable.bg_habit_title_image_done);
                ((ImageView) binding.iconHabitCompleted).setVisibility(View.VISIBLE);
            } else {
                binding = habitViewHolder.binding;
                ((ImageView) binding.iconHabitCompleted).setVisibility(View.GONE);
                ((MyConstraintLayout) binding.titleImage).setBackgroundResource(R.drawable.bg_habit_title_image);
            }
            DrawerViewBinding drawerViewBinding = habitViewHolder.binding;
            // Listeners are replaced on every bind so each one captures the habit now shown in
            // this row rather than one from an earlier position.
            drawerViewBinding.deleteHabit.setOnClickListener(new ClickDispatcher2(this, bean, 7));

            ImageView editHabit = (ImageView) drawerViewBinding.editHabit;
            ClickDispatcher clickListener = new ClickDispatcher(bean, 20);
            editHabit.setOnClickListener(clickListener);
            MyConstraintLayout itemClick = (MyConstraintLayout) drawerViewBinding.titleImage;
            itemClick.setOnClickListener(new ViewClickListener(bean, this, habitViewHolder));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (date parsing) unchanged from inside the override
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
