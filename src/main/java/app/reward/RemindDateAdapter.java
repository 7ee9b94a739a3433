/*
 * RecyclerView adapter listing RemindItem reminders in item_add_remind rows. onBindViewHolder does
 * all the binding. It writes the weekday label and the HHMM time as text and shows the delete icon
 * only when more than one reminder exists. It sends taps on the time to changeListener and taps on
 * the delete icon to deleteListener, each with that row's item. update swaps in a new list and
 * redraws every row, which also refreshes the delete icons after the count changes.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemindDateAdapter extends RecyclerView.Adapter {
    public final Function1<RemindItem, Unit> changeListener;
    public final Function1<RemindItem, Unit> deleteListener;
    public List<RemindItem> remindDates;

    /**
     * Argument order matters: the first is the delete callback and the second the change callback.
     */
    public RemindDateAdapter(Function1<? super RemindItem, Unit> onArgFunction, Function1<? super RemindItem, Unit> onArgFunction2) {
        this.deleteListener = (Function1<RemindItem, Unit>) onArgFunction;
        this.changeListener = (Function1<RemindItem, Unit>) onArgFunction2;
        this.remindDates = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.remindDates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder remindViewHolder2 = (RemindViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(remindViewHolder2, "holder");
        RemindItem remindDate = this.remindDates.get(position);
        Function1<RemindItem, Unit> onArgFunction = this.deleteListener;
        Function1<RemindItem, Unit> onArgFunction2 = this.changeListener;
        // the last remaining reminder cannot be deleted
        boolean single = this.remindDates.size() <= 1;
        Intrinsics.checkNotNullParameter(remindDate, "data");
        Intrinsics.checkNotNullParameter(onArgFunction, "deleteListener");
        Intrinsics.checkNotNullParameter(onArgFunction2, "changeListener");
        View view = remindViewHolder2.itemView;
        // i tracks the view being looked up, so the exception below names the first one missing
        // among date_title, delete and remind_time.
        int i = R.id.date_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.date_title);
        if (textView != null) {
            i = R.id.delete;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.delete);
            if (imageView != null) {
                i = R.id.remind_time;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.remind_time);
                if (textView2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // Seven or more entries collapse to the single R.string.days label instead of
                    // listing each day. Only the count is checked, so seven entries that include
                    // duplicates also get it.
                    String string = remindDate.getDays().size() >= 7 ? remindViewHolder2.itemView.getContext().getString(R.string.days) : null;
                    if (string == null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator<Integer> it = remindDate.getDays().iterator();
                        while (it.hasNext()) {
                            int day = it.next().intValue();
                            if (day > 0) {
                                // A day d above zero maps to weeks[d - 1]; for example, 3 gives
                                // weeks[2]. Days must therefore fall within the array's length.
                                String[] stringArray = remindViewHolder2.itemView.getContext().getResources().getStringArray(R.array.weeks);
                                stringBuffer.append(stringArray[day - 1]);
                            } else {
                                // day 0 is shown with the last entry of the weeks array
                                stringBuffer.append(remindViewHolder2.itemView.getContext().getResources().getStringArray(R.array.weeks)[6]);
                            }
                            // Each name gets a comma after it. For example, days 1 and 3 give
                            // weeks[0], weeks[2] and a trailing comma, which the next step
                            // removes.
                            stringBuffer.append(",");
                        }
                        // Drops the trailing comma; an empty weekday list gives an empty string.
                        string = stringBuffer.substring(0, Math.max(0, stringBuffer.length() - 1)).toString();
                    }
                    textView.setText(string);
                    // the time is stored as an HHMM number
                    int time = remindDate.getTime();
                    // Zero or less gives 00:00. Under 10, 5 gives 00:05. Under 100, 45 gives
                    // 00:45. Under 1000 the hour gets a leading zero, so 930 gives 09:30 and 905
                    // gives 09:05. Otherwise 1430 gives 14:30 and 1405 gives 14:05.
                    String timeText = time <= 0 ? "00:00" : time < 10 ? Intrinsics.stringPlus("00:0", Integer.valueOf(time)) : time < 100 ? Intrinsics.stringPlus("00:", Integer.valueOf(time)) : time < 1000 ? (time % 100 < 10 ? new StringBuilder().append('0').append(time / 100).append(":0").append(time % 100).toString() : new StringBuilder().append('0').append(time / 100).append(':').append(time % 100).toString()) : (time % 100 < 10 ? time / 100 + ":0" + time % 100 : time / 100 + ":" + time % 100);
                    textView2.setText(timeText);
                    // Hides the delete icon when only one reminder is left.
                    imageView.setVisibility(single ? View.GONE : View.VISIBLE);
                    // Tapping the time passes this row's item to changeListener.
                    textView2.setOnClickListener(new CallbackClickListener(onArgFunction2, remindDate, 5));
                    // Tapping the delete icon passes the item to deleteListener; while the icon is
                    // GONE it receives no taps.
                    imageView.setOnClickListener(new SwitchClickListener(onArgFunction, remindDate, 7));
                    return;
                }
            }
        }
        // Thrown when the row layout lacks a required view; getResourceName gives the full
        // resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Rows are inflated unattached because RecyclerView adds them itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_remind, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf…dd_remind, parent, false)");
        return new RemindViewHolder(viewInflate);
    }

    public final void update(List<RemindItem> list) {
        Intrinsics.checkNotNullParameter(list, "remindDates");
        // The list is kept by reference, not copied.
        this.remindDates = list;
        notifyDataSetChanged();
    }

    /**
     * Plain holder with no logic; all binding happens in the adapter's onBindViewHolder.
     */
    public static final class RemindViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE;

        static {
            TYPE = 0;
        }

        public RemindViewHolder(View view) {
            super(view);
        }
    }
}
