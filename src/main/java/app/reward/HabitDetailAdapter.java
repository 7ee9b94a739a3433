/*
 * Shows habits in a RecyclerView, one row each with name, icon, punch-in progress and a done
 * marker for the selected date. onCreateViewHolder inflates a row and looks up each child view,
 * failing at once if one is missing. onBindViewHolder fills a row from the habit at that position,
 * using the display year, month, day count, selected date and weekday held statically in
 * DateSelectorAdapter. Progress counts the punch-in records that fall in the displayed month (type
 * 2) or in the selected date's Monday-to-Sunday week (other non-zero types), shown against the
 * habit's target count.
 */
package app.reward;

import app.dorneren.async.DateHelper;
import app.dorneren.async.DateSelectorAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.my.view.MyConstraintLayout;
import com.renretro.dorneren.page.function.habit.my.view.SlideManagerConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HabitDetailAdapter extends ListAdapter {

    /**
     * Starts as a no-op singleton, so code that never sets it gets no effect rather than a null
     * call.
     */
    public Function1<? super Habit, Unit> onItemClick;

    public Function1<? super Habit, Unit> onItemLongClick;

    public HabitDetailAdapter() {
        // The diff callback never reports two habits as the same item. So each new list makes
        // DiffUtil remove and reinsert every row instead of updating rows in place.
        super(new HabitDiffCallback());

        this.onItemClick = DefaultItemClick.INSTANCE;
        this.onItemLongClick = DefaultItemLongClick.INSTANCE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // SimpleDateFormat.parse below throws a checked ParseException; the catch rethrows it, and
        // anything else, unchanged through sneakyThrow.
        try {
            HabitViewHolder habitViewHolder = (HabitViewHolder) holder;
            Intrinsics.checkNotNullParameter(habitViewHolder, "viewHolder");
            final Habit bean = (Habit) getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(bean, "habitBean");

            ItemMyhabitDetailBinding binding = habitViewHolder.binding;
            binding.title.setText(bean.getName());
            ImageView imgView = binding.iconHabit;
            // Resolves the icon by the drawable name stored on the habit. An unknown name gives id
            // 0, which leaves the ImageView with no image.
            int resId = imgView.getContext().getResources().getIdentifier(bean.getIcon(), "drawable", binding.iconHabit.getContext().getPackageName());
            binding.iconHabit.setImageResource(resId);
            // Value 8 is View.GONE: the edit and delete buttons start hidden on every bind.
            binding.editHabit.setVisibility(8);
            binding.deleteHabit.setVisibility(8);
            // The records list is created on demand and stored back on the habit, so the loop
            // below never sees null.
            if (bean.getPunchCountType().getPunchRecords() == null) {
                bean.getPunchCountType().setPunchRecords(new ArrayList<>());
            }

            Iterable list = bean.getPunchCountType().getPunchRecords();
            // Each record's recode becomes an Integer. The month and week filters compare these
            // with numbers of the form yyyyMMdd, so recode must use that form for a match.
            ArrayList punchIns = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (CalendarDay day : (Iterable<CalendarDay>) list) {
                punchIns.add(Integer.valueOf(day.getRecode()));
            }
            // Type 0 hides the progress text, type 2 counts by month, and any other type counts by
            // week.
            if (bean.getPunchCountType().getType() == 0) {
                binding.punchProgress.setVisibility(8);
            } else {
                binding.punchProgress.setVisibility(0);
                int Habitype;
                if (bean.getPunchCountType().getType() == 2) {
                    // punch-ins inside the current month
                    ArrayList destination = new ArrayList<>();
                    for (Object element : punchIns) {
                        int it = ((Number) element).intValue();
                        StringBuilder startBuilder = new StringBuilder().append(DateSelectorAdapter.displayYear);
                        int startMonth = DateSelectorAdapter.displayMonth;
                        // Start is year, two-digit month and "01": year Y and month 3 give Y0301.
                        // The bounds are the same on every pass of the loop.
                        int start = Integer.parseInt(startBuilder.append(startMonth < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(startMonth))
                                : String.valueOf(startMonth)).append("01").toString());
                        StringBuilder endBuilder = new StringBuilder().append(DateSelectorAdapter.displayYear);
                        int endMonth = DateSelectorAdapter.displayMonth;
                        // End appends dayCount to the same prefix: with dayCount 31, month 3 gives
                        // Y0331.
                        int end = Integer.parseInt(endBuilder.append(endMonth < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(endMonth))
                                : String.valueOf(endMonth)).append(DateSelectorAdapter.dayCount).toString());
                        // Both bounds are inclusive, so punch-ins on the first and last day of the
                        // month count.
                        if (it <= end && start <= it) {
                            destination.add(element);
                        }
                    }
                    Habitype = destination.size();
                } else {
                    // punch-ins inside the current week, Monday to Sunday
                    ArrayList destination2 = new ArrayList<>();
                    for (Object element2 : punchIns) {
                        int it2 = ((Number) element2).intValue();
                        String selectedDate = String.valueOf(DateSelectorAdapter.formatSelectedDate());
                        int current = DateSelectorAdapter.selectedWeekday;
                        // Weekday 0 is taken as Sunday. The shift makes Monday 0 and Sunday 6:
                        // weekday 3 gives 2 (two days back to Monday), and weekday 0 gives 6.
                        if (current == 0) {
                            current = 6;
                        } else {
                            current--;
                        }
                        int monday = -current;
                        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        // Start of the week, found from the selected date and the negative offset
                        // back to Monday.
                        int start2 = DateHelper.addDaysFormatted(format.parse(selectedDate), 6, monday, format, "sdf.format(dt1)");
                        String sundayDate = String.valueOf(DateSelectorAdapter.formatSelectedDate());
                        // Days forward to Sunday: weekday 3 gives 4, and weekday 0 gives 0 because
                        // the selected day is already Sunday.
                        int diff = (7 - DateSelectorAdapter.selectedWeekday) % 7;
                        Intrinsics.checkNotNullParameter(sundayDate, "selectedDate");
                        SimpleDateFormat sundayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                        int end2 = DateHelper.addDaysFormatted(sundayFormat.parse(sundayDate), 6, diff, sundayFormat, "sdf.format(dt1)");
                        if (it2 <= end2 && start2 <= it2) {
                            destination2.add(element2);
                        }
                    }
                    Habitype = destination2.size();
                }
                // debug messages are built but not logged
                Intrinsics.checkNotNullParameter(Habitype + ", " + bean.getPunchCountType() + " ", "msg");
                // Shown as "matched/target"; for example, 3 punch-ins this week with a count of 5
                // reads "3/5".
                binding.punchProgress.setText(Habitype + "/" + bean.getPunchCountType().getCount());
            }
            Intrinsics.checkNotNullParameter("pos: " + position + " : " + punchIns + " :  " + DateSelectorAdapter.formatSelectedDate() + " ", "msg");
            // When the selected date is among the punch-ins, the row gets the done background and
            // the check icon. Otherwise both are reset, so a recycled row does not keep the
            // previous habit's state.
            if (punchIns.contains(DateSelectorAdapter.formatSelectedDate())) {
                binding.titleImage.setBackgroundResource(R.drawable.bg_habit_title_image_done);
                binding.iconHabitCompleted.setVisibility(0);
            } else {
                binding.iconHabitCompleted.setVisibility(8);
                binding.titleImage.setBackgroundResource(R.drawable.bg_habit_title_image);
            }
            // Listeners are set again on every bind, so a recycled row acts on the habit it now
            // shows.
            binding.deleteHabit.setOnClickListener(new ClickListener(this, bean, 4));
            binding.editHabit.setOnClickListener(new ItemActionListener(bean, 16));
            binding.titleImage.setOnClickListener(new ViewClickListener(bean, this, habitViewHolder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myhabit_detail, parent, false);
        // The layout root must be a SlideManagerConstraintLayout, or this cast throws.
        SlideManagerConstraintLayout layout = (SlideManagerConstraintLayout) view;
        // missingId follows the lookup in progress, so the exception names the first child that
        // was not found.
        int missingId = R.id.delete_habit;
        ImageView deleteHabit = (ImageView) ViewBindings.findChildViewById(view, R.id.delete_habit);
        if (deleteHabit != null) {
            missingId = R.id.edit_habit;
            ImageView editHabit = (ImageView) ViewBindings.findChildViewById(view, R.id.edit_habit);
            if (editHabit != null) {
                missingId = R.id.icon_habit;
                ImageView iconHabit = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_habit);
                if (iconHabit != null) {
                    missingId = R.id.icon_habit_completed;
                    ImageView iconHabitCompleted = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_habit_completed);
                    if (iconHabitCompleted != null) {
                        missingId = R.id.punch_progress;
                        TextView punchProgress = (TextView) ViewBindings.findChildViewById(view, R.id.punch_progress);
                        if (punchProgress != null) {
                            // The title id comes from a different R class than the other ids; the
                            // layout must use that id.
                            missingId = com.kwad.sdk.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.title);
                            if (title != null) {
                                missingId = R.id.title_image;
                                MyConstraintLayout titleImage = (MyConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.title_image);
                                if (titleImage != null) {
                                    // The root is passed twice, as the binding root and as the
                                    // slide container.
                                    ItemMyhabitDetailBinding binding = new ItemMyhabitDetailBinding(layout, layout, deleteHabit,
                                            editHabit, iconHabit, iconHabitCompleted, punchProgress, title, titleImage);
                                    return new HabitViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both methods return false for every pair, so no old row is ever kept or updated in place.
     */
    public static final class HabitDiffCallback extends DiffUtil.ItemCallback<Habit> {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(Habit oldItem, Habit newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return false;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(Habit oldItem, Habit newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return false;
        }
    }

    public static final class HabitViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so each bind reaches the child views without looking them up again.
         */
        public final ItemMyhabitDetailBinding binding;

        public HabitViewHolder(ItemMyhabitDetailBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
