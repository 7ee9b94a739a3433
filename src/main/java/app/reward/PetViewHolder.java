package app.reward;

import app.dorneren.async.PetCardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PetViewHolder extends RecyclerView.ViewHolder {
    public final PetCardBinding binding;
    public int maxLines;
    public boolean selected;

    public PetViewHolder(PetCardBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        // Starts at four lines.
        this.maxLines = 4;
    }
}
