/*
 * Keeps its own copy of the chosen day's records and builds each row in code as a plain TextView,
 * with no layout file. setItems swaps the copy and redraws every row. onBindViewHolder turns one
 * record into text of the form "HH:mm    Nml".
 */
package app.dorneren.async;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The drink history list: one row per cup of the chosen day, its time and its volume.
 */
public final class DrinkHistoryAdapter extends RecyclerView.Adapter<DrinkHistoryAdapter.RecordHolder> {
    private final List<DrinkHistory.Record> records = new ArrayList<>();
    /**
     * Formats each record's epoch milliseconds in the device's default time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Replaces the rows with the records of another day.
     */
    public void setItems(List<DrinkHistory.Record> items) {
        // Copying the items, rather than keeping the caller's list, means later changes to that
        // list do not reach the rows. A null list just empties the view.
        records.clear();
        if (items != null) {
            records.addAll(items);
        }
        // Redraws every row, since the rows of the old day and the new day share no identity.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 12dp to pixels and truncates with the cast; at a density of 2.75 that gives 33
        // pixels on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                parent.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecordHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        DrinkHistory.Record record = records.get(position);
        // For example, a record at 08:05 local time with volume 250 shows "08:05    250ml".
        holder.text.setText(timeFormat.format(new Date(record.getTime())) + "    " + record.getVolume() + "ml");
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static final class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RecordHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
