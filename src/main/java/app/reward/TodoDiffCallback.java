package app.reward;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two versions of a to-do list. Rows are the same when they are of one kind (pending or
 * completed) and show the same item; their contents match when nothing in them changed.
 */
public final class TodoDiffCallback extends DiffUtil.Callback {
    public final List<? extends ShopItem> oldList;
    public final List<? extends ShopItem> newList;

    public TodoDiffCallback(List<? extends ShopItem> oldList, List<? extends ShopItem> newList) {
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
        ShopItem oldItem = oldList.get(oldItemPosition);
        ShopItem newItem = newList.get(newItemPosition);
        return oldItem.getClass() == newItem.getClass() && oldItem.getInfo().id == newItem.getInfo().id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
