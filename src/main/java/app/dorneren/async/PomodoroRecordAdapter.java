/*
 * Shows each PomodoroRecord in the list as one row. onCreateViewHolder inflates the row layout,
 * the ViewHolder looks up its three text views once, and onBindViewHolder fills them from the
 * record at that position. The row count follows the list's current size, so the adapter shows
 * whatever list the field holds when it is next laid out.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The pomodoro sessions of one day in the record calendar: start and end time, and the minutes
 * focused out of the minutes set.
 */
public final class PomodoroRecordAdapter extends RecyclerView.Adapter<PomodoroRecordAdapter.ViewHolder> {
    /**
     * Held by reference; callers notify the adapter after replacing it.
     */
    public List<PomodoroRecord> records;

    public PomodoroRecordAdapter(List<PomodoroRecord> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // records must not be null, or the row count itself throws.
        return records.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself; the parent is passed
        // only so the row's layout params are built.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_habit_calendar_punch_recode, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PomodoroRecord record = records.get(position);
        // HH:mm is a 24-hour clock in the device's default time zone, so a session from 14:05 to
        // 14:30 shows as "14:05 - 14:30".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        holder.title.setText(format.format(new Date(record.getStartTime())) + " - " + format.format(new Date(record.getEndTime())));
        // Durations are kept in whole minutes.
        String minute = holder.itemView.getContext().getString(R.string.minute);
        // A session of 20 minutes out of 25 set reads "20/25" followed by the minute string.
        holder.time.setText(record.getDuration() + "/" + record.getTargetDuration() + minute);
        String remark = record.getRemark();
        // Visibility is set in both branches because a recycled holder keeps whatever visibility
        // the row it showed before left behind.
        if (remark == null || remark.isEmpty()) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(remark);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final TextView remark;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, not once per bind.
            this.title = itemView.findViewById(R.id.title_punch_recode);
            this.time = itemView.findViewById(R.id.time_punch_recode);
            this.remark = itemView.findViewById(R.id.feel_punch_recode);
        }
    }
}
