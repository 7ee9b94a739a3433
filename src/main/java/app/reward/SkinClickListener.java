package app.reward;

import android.view.View;

/**
 * Click on a skin in the pet details skin list: hands the position the item had when it was bound
 * to the adapter's item callback.
 */
public final class SkinClickListener implements View.OnClickListener {
    public final PetSkinAdapter adapter;
    public final int position;

    public SkinClickListener(PetSkinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick.invoke(position);
    }
}
