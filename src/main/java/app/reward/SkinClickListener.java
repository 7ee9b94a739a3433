package app.reward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a skin in the pet details skin list: hands the item's current position in the adapter
 * to the adapter's item callback; a row already removed reports nothing.
 */
public final class SkinClickListener implements View.OnClickListener {
    public final PetSkinAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SkinClickListener(PetSkinAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.onItemClick.invoke(position);
        }
    }
}
