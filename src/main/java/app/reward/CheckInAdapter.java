/*
 * Each cell is a plain TextView made in code, with no layout file. Binding writes two lines: the
 * day label, then either the signed text or the coin amount. Callers replace items and
 * highlightIndex directly, so they must notify the adapter themselves.
 */
package app.reward;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import java.util.Collections;
import java.util.List;

/**
 * The check-in days: one cell per record with its day and coins. Signed days read "Checked in";
 * the cell at highlightIndex (today, or the next day to sign) is bold. checkedIn tells whether
 * the user has signed today.
 */
public final class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.Holder> {

    /**
     * Starts empty, so the count is 0 until a caller assigns records.
     */
    public List<CheckInInfo.Record> items = Collections.emptyList();

    public int highlightIndex;

    public boolean checkedIn;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        // 8dp converted to pixels: at density 2.0 this is 16 px, truncated toward zero.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CheckInInfo.Record record = items.get(position);
        TextView text = holder.text;
        String day = String.format(text.getContext().getString(R.string.text_n_day), record.getDay());
        // A signed day shows the checked-in text; otherwise the reward, so coin 10 gives "+10".
        String state = record.isSigned() ? text.getContext().getString(R.string.checked_in) : "+" + record.getCoin();
        text.setText(day + "\n" + state);
        text.setSelected(record.isSigned());
        // Every other cell is reset to normal, because recycled holders keep the bold of their
        // last bind.
        text.setTypeface(null, position == highlightIndex ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
