package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

/**
 * A header row whose arrow icon reflects the expanded flag.
 */
public final class ExpandableHeaderAdapter extends RecyclerView.Adapter {
    public final TodosPresenter child;
    public boolean expanded;
    public final int viewType;

    /**
     * child is required. viewType is handed to every binding this adapter creates.
     */
    public ExpandableHeaderAdapter(int viewType, boolean expanded, TodosPresenter child) {
        Intrinsics.checkNotNullParameter(child, "child");
        this.viewType = viewType;
        this.expanded = expanded;
        this.child = child;
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ExpandableHeaderViewHolder expandableHeaderViewHolder = (ExpandableHeaderViewHolder) holder;
        Intrinsics.checkNotNullParameter(expandableHeaderViewHolder, "holder");
        ((ExpandableHeaderBinding) expandableHeaderViewHolder.binding).root.setOnClickListener(new ExpandableHeaderClickAction(this, expandableHeaderViewHolder, 11));
        TextView textView = ((ExpandableHeaderBinding) expandableHeaderViewHolder.binding).titleView;
        int arrowRes = R.drawable.ic_arrow_down;
        // Collapsed shows a down arrow and expanded shows a right arrow. Changing expanded takes
        // effect only when the row is bound again.
        if (this.expanded) {
            arrowRes = R.drawable.ic_arrow_right;
        }
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ExpandableHeaderBinding expandableHeaderBinding = new ExpandableHeaderBinding(this.viewType, viewGroup);
        return new ExpandableHeaderViewHolder<>(expandableHeaderBinding);
    }
}
