package app.reward;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a row's view binding; the row's view is the binding's root.
 */
public class ExpandableViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public ExpandableViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
