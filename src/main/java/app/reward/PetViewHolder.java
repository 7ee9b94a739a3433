/*
 * Recycler row holder that keeps the row's binding plus per-row display state.
 */
package app.reward;

import androidx.recyclerview.widget.RecyclerView;

public final class PetViewHolder extends RecyclerView.ViewHolder {
    public final LayoutTodoItemBinding binding;
    public int maxLines;
    public boolean selected;

    public PetViewHolder(LayoutTodoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // maxLines starts at 4; selected starts false.
        this.maxLines = 4;
    }
}
