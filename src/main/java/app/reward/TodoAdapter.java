/*
 * Shows to-do items in a RecyclerView. A one-element placeholder list stands in when there are
 * none, giving a single empty-message row. update swaps in the new list and, unless hidden is set,
 * diffs old against new and dispatches the changes. Editable items get check and row-click
 * listeners, and every item row gets a delete listener. The placeholder is recognised by identity,
 * so any list that is not that exact object is shown as item rows.
 */
package app.reward;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class TodoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Function1<ShopItem, Unit> onEdit;

    public final Function0<Unit> onComplete;
    public final LayoutInflater inflater;

    /**
     * When true, getItemCount reports 0 and update changes the list without sending any change
     * notification.
     */
    public boolean hidden;
    public final List<ShopItem> emptyList;
    public List<? extends ShopItem> todos;
    public long selectedId;
    /** Uptime of the last row click that was let through; clicks within a second of it are dropped. */
    public long lastClickTime;
    public final int emptyMessageRes;

    public final CoroutineScope scope;

    public TodoAdapter(final Context context, CoroutineScope scope, @StringRes int emptyMessageRes, Function1<? super ShopItem, Unit> edit, Function0<Unit> complete) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(edit, "edit");
        Intrinsics.checkNotNullParameter(complete, "complete");
        this.scope = scope;
        this.emptyMessageRes = emptyMessageRes;
        this.onEdit = (Function1<ShopItem, Unit>) edit;
        this.onComplete = complete;
        this.inflater = LayoutInflater.from(context);
        // The placeholder holds one ShopItem, so its size is 1 and one empty-message row is shown.
        List<ShopItem> placeholderList = CollectionsKt.listOf(EngineHolder.ENGINE);
        this.emptyList = placeholderList;
        this.todos = placeholderList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.hidden ? 0 : this.todos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The check is by identity: every position is type 1 while the placeholder is shown, and
        // type 2 otherwise.
        return this.todos == this.emptyList ? 1 : 2;
    }

    public final int getTaskCount() {
        // The placeholder counts as 0 tasks, not 1. A real list that contains the placeholder item
        // also gives 0.
        if (this.todos.containsAll(this.emptyList)) {
            return 0;
        }
        return this.todos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The empty-message row has its text set in onCreateViewHolder, so there is nothing to
        // bind here.
        if (!(holder instanceof PetViewHolder)) {
            return;
        }
        PetViewHolder petViewHolder = (PetViewHolder) holder;
        // Resets state a recycled holder may still carry: selection, line limit, and any
        // horizontal offset left by a slide.
        petViewHolder.selected = false;
        petViewHolder.maxLines = 4;
        petViewHolder.binding.item.setTranslationX(0.0f);
        ShopItem shopItem = this.todos.get(i);
        TodoInfo todoInfo = shopItem.getInfo();
        petViewHolder.binding.title.setText(todoInfo.title);
        int repeatMode = todoInfo.repeatMode;
        // Mode 0 hides the label. 1 is daily, 2 weekly, 4 monthly, and 3 or any other value shows
        // repeat_none.
        if (repeatMode != 0) {
            int res = 0;
            switch (repeatMode) {
                case 1:
                    res = R.string.repeat_daily;
                    break;
                case 2:
                    res = R.string.repeat_weekly;
                    break;
                case 3:
                default:
                    res = R.string.repeat_none;
                    break;
                case 4:
                    res = R.string.repeat_monthly;
                    break;
            }
            petViewHolder.binding.repeatMode.setText(res);
            petViewHolder.binding.repeatMode.setVisibility(View.VISIBLE);
        } else {
            petViewHolder.binding.repeatMode.setVisibility(View.GONE);
        }
        petViewHolder.binding.checked.setSelected(shopItem.isChecked());
        if (shopItem.isEditable()) {
            // selectedId is cleared each time an editable row is bound.
            this.selectedId = 0L;
            petViewHolder.binding.checked.setOnClickListener(new CheckClickListener(this, holder, shopItem, 1));
            petViewHolder.binding.item.setOnClickListener(new SwitchClickListener(this, shopItem, 8));
        } else {
            // Non-editable rows clear both listeners, so a recycled holder cannot act on the item
            // it showed before.
            petViewHolder.binding.checked.setOnClickListener(null);
            petViewHolder.binding.item.setOnClickListener(null);
        }
        // Delete is set on every item row, editable or not.
        petViewHolder.binding.delete.setOnClickListener(new PetClickListener(this, shopItem, 6));
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 1 is the empty row: its layout root must be a TextView, and it shows
        // emptyMessageRes.
        if (viewType == 1) {
            View viewInflate = this.inflater.inflate(R.layout.layout_todo_empty, parent, false);
            Objects.requireNonNull(viewInflate, "rootView");
            TextView textView = (TextView) viewInflate;
            LayoutTodoEmptyBinding emptyBinding = new LayoutTodoEmptyBinding(textView, textView);
            ((TextView) viewInflate).setText(this.emptyMessageRes);
            return new ExpandableViewHolder<>(emptyBinding);
        }
        View viewInflate2 = this.inflater.inflate(R.layout.layout_todo_item, parent, false);
        // i follows the lookup in progress, so the exception names the first child that was not
        // found.
        int i = androidx.appcompat.R.id.checked;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate2, androidx.appcompat.R.id.checked);
        if (imageView != null) {
            i = R.id.delete;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.delete);
            if (imageView2 != null) {
                i = R.id.item;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate2, R.id.item);
                if (linearLayout != null) {
                    i = R.id.repeat_mode;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.repeat_mode);
                    if (textView2 != null) {
                        i = com.kwad.sdk.R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate2, com.kwad.sdk.R.id.title);
                        if (textView3 != null) {
                            LayoutTodoItemBinding itemBinding = new LayoutTodoItemBinding((FrameLayout) viewInflate2, imageView, imageView2, linearLayout, textView2, textView3);
                            return new PetViewHolder(itemBinding);
                        }
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    public final void update(List<? extends ShopItem> todos) {
        Intrinsics.checkNotNullParameter(todos, "todos");
        // The old list is taken before the swap, so the diff compares the previous contents with
        // the new ones.
        List<? extends ShopItem> list = this.todos;
        // An empty input is replaced by the placeholder, which switches getItemViewType to the
        // empty row.
        this.todos = todos.isEmpty() ? this.emptyList : todos;
        // While hidden, the item count is 0, so there are no row changes to report.
        if (this.hidden) {
            return;
        }
        DiffUtil.Callback diffCallback = new TodoDiffCallback(list, this.todos);

        // The diff runs on the calling thread. dispatchUpdatesTo then sends item-level insert,
        // remove and change notifications instead of a full refresh.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
        result.dispatchUpdatesTo(this);
    }
}
