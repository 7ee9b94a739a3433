package app.reward;

import android.view.View;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click listener built with a list adapter, one of its holders and that holder's row; kind selects
 * what a click does.
 */
public final class CheckClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object holder;
    public final Object item;
    public final int kind;

    public CheckClickListener(Object adapter, Object holder, Object item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // TodoAdapter: the box of a pending row ticks the to-do off.
                TodoAdapter todoAdapter = (TodoAdapter) adapter;
                PetViewHolder viewHolder = (PetViewHolder) holder;
                ShopItem row = (ShopItem) item;
                // A row already being ticked off ignores further taps until it is bound again.
                if (viewHolder.selected || !(row instanceof PendingTodoItem)) {
                    return;
                }
                viewHolder.selected = true;
                viewHolder.binding.checked.setSelected(true);
                // The move to the completed list runs on IO; both lists follow through their
                // LiveData.
                BuildersKt.launch(todoAdapter.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                    ((PendingTodoItem) row).complete();
                    return Unit.INSTANCE;
                });
                todoAdapter.onComplete.invoke();
                return;
            }
            default:
        }
    }
}
