package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import app.reward.ExpandableViewHolder;
import app.reward.PetClickListener;
import app.reward.TodoAdapter;

/**
 * A header row whose arrow icon reflects the collapsed flag.
 */
public final class ExpandableHeaderAdapter extends RecyclerView.Adapter {
    public final TodoAdapter child;
    public boolean collapsed;
    public final int viewType;

    public ExpandableHeaderAdapter(int viewType, boolean collapsed, TodoAdapter child) {
        Intrinsics.checkNotNullParameter(child, "child");
        this.viewType = viewType;
        this.collapsed = collapsed;
        this.child = child;
    }

    @Override
    public int getItemCount() {
        // Always one row, so the position passed to onBindViewHolder is always 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ExpandableViewHolder expandableHeaderViewHolder = (ExpandableViewHolder) holder;
        Intrinsics.checkNotNullParameter(expandableHeaderViewHolder, "holder");
        ((ExpandableHeaderBinding) expandableHeaderViewHolder.binding).root.setOnClickListener(new PetClickListener(this, expandableHeaderViewHolder, 5));
        TextView textView = ((ExpandableHeaderBinding) expandableHeaderViewHolder.binding).titleView;
        int arrowRes = R.drawable.ic_arrow_down;
        // Collapsed shows a right arrow and expanded a down arrow. Changing collapsed takes
        // effect only when the row is bound again.
        if (this.collapsed) {
            arrowRes = R.drawable.ic_arrow_right;
        }
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Resource id 0 clears the start, top and bottom drawables, leaving only the arrow at the
        // end of the title.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The stored viewType goes to the binding, and the requested type i is ignored.
        ExpandableHeaderBinding expandableHeaderBinding = new ExpandableHeaderBinding(this.viewType, viewGroup);
        return new ExpandableViewHolder<>(expandableHeaderBinding);
    }
}
