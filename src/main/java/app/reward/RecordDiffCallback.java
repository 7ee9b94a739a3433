package app.reward;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two lists of check-in records: a record is the same item when its day matches, and
 * unchanged when its coins and signed state match too.
 */
public final class RecordDiffCallback extends DiffUtil.Callback {

    private final List<CheckInInfo.Record> oldList;
    private final List<CheckInInfo.Record> newList;

    public RecordDiffCallback(List<CheckInInfo.Record> oldList, List<CheckInInfo.Record> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getDay() == newList.get(newItemPosition).getDay();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CheckInInfo.Record oldItem = oldList.get(oldItemPosition);
        CheckInInfo.Record newItem = newList.get(newItemPosition);
        return oldItem.getCoin() == newItem.getCoin() && oldItem.isSigned() == newItem.isSigned();
    }
}
