/*
 * Shows a list of punch records in a RecyclerView, with one row per list entry. onCreateViewHolder
 * inflates the row layout, looks up each required child view and wraps them in a
 * PunchRecordBinding that the view holder keeps. onBindViewHolder then fills in the title, a
 * formatted time and an optional feel text from the record at that position. The items list is
 * held by reference, so getItemCount reports its current size. Any exception thrown while binding,
 * including date parse errors, is rethrown unchanged through sneakyThrow.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PunchRecordAdapter extends RecyclerView.Adapter {
    /**
     * Public and not final, so callers may replace the list; RecyclerView only redraws after the
     * adapter is notified.
     */
    public List<PunchRecord> items;

    /**
     * Keeps the binding so that binding a row reaches its text views without looking them up
     * again.
     */
    public final class PunchRecordViewHolder extends RecyclerView.ViewHolder {
        public final PunchRecordBinding binding;

        public PunchRecordViewHolder(PunchRecordBinding binding) {
            // The root layout of the binding becomes this holder's itemView.
            super(binding.root);
            this.binding = binding;
        }

    }

    public PunchRecordAdapter(List<PunchRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return (this.items).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // This cast holds because onCreateViewHolder only ever returns PunchRecordViewHolder.
            PunchRecordViewHolder viewHolder = (PunchRecordViewHolder)holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            PunchRecordBinding binding = viewHolder.binding;
            PunchRecord punchRecord = items.get(position);
            binding.titleText.setText(punchRecord.getTitle());
            // With no millisecond value stored, the day-level recode number is shown as year and
            // month instead: an eight-digit yyyyMMdd value prints as yyyy/MM, and the day is
            // dropped.
            if (TextUtils.isEmpty(punchRecord.getPunchRecode().getRecodeMilli())) {
                TextView textView = binding.timeText;
                String time = String.valueOf(punchRecord.getPunchRecode().getRecode());
                Intrinsics.checkNotNullParameter(time, "string");
                SimpleDateFormat inSDF = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                // parse throws ParseException when the start of the text does not fit yyyyMMdd;
                // the catch below rethrows it.
                Date dt = inSDF.parse(time);
                SimpleDateFormat outSDF = new SimpleDateFormat("yyyy/MM", Locale.CHINA);
                String outStr = outSDF.format(dt);
                Intrinsics.checkNotNullExpressionValue(outStr, "outSDF.format(dt)");
                textView.setText(outStr);
            } else {
                TextView textView = binding.timeText;
                // Here the text holds epoch milliseconds, and only hour and minute are shown, in
                // the device's default time zone; text that is not a number makes Long.parseLong
                // throw NumberFormatException.
                String timeMillis = punchRecord.getPunchRecode().getRecodeMilli();
                Intrinsics.checkNotNull(timeMillis);
                long date = Long.parseLong(timeMillis);
                String timeStr = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(date));
                Intrinsics.checkNotNullExpressionValue(timeStr, "SimpleDateFormat(format,\u2026CHINA).format(Date(date))");
                textView.setText(timeStr);
            }
            // Rows without a feel text hide it with GONE, so it takes no space.
            if (!TextUtils.isEmpty(punchRecord.getPunchRecode().getExperience())) {
                binding.feelText.setVisibility(View.VISIBLE);
                binding.feelText.setText(punchRecord.getPunchRecode().getExperience());
            } else {
                binding.feelText.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on, checked ones included, because this override
            // cannot declare any.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_habit_calendar_punch_recode, viewGroup, false);
        // missingId always names the view being looked up next, so the exception below reports the
        // first one the layout lacks; for example, a missing time_punch_recode_view1 puts that id
        // in the message.
        int missingId = R.id.feel_punch_recode;
        TextView feelView = (TextView) ViewBindings.findChildViewById(view, R.id.feel_punch_recode);
        if (feelView != null) {
            missingId = R.id.time_punch_recode;
            TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.time_punch_recode);
            if (timeView != null) {
                missingId = R.id.time_punch_recode_view1;
                TextView timeView1 = (TextView) ViewBindings.findChildViewById(view, R.id.time_punch_recode_view1);
                if (timeView1 != null) {
                    missingId = R.id.time_punch_recode_view2;
                    TextView timeView2 = (TextView) ViewBindings.findChildViewById(view, R.id.time_punch_recode_view2);
                    if (timeView2 != null) {
                        missingId = R.id.title_punch_recode;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title_punch_recode);
                        if (titleView != null) {
                            // The layout's root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            PunchRecordBinding binding = new PunchRecordBinding(layout, feelView, timeView, timeView1,
                                    timeView2, titleView);
                            return new PunchRecordViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric id
        // into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes this cast at runtime, so the same object is thrown without any
        // check.
        throw (T) thrown;
    }
}
