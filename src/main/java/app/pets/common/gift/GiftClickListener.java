package app.pets.common.gift;

import android.view.View;

import com.renretro.dorneren.view.PetsGifView;

/**
 * A tap on the gift box tells the box's callback, if one is set, the state the box is in.
 */
public final class GiftClickListener implements View.OnClickListener {
    public final PetsGifView view;

    public GiftClickListener(PetsGifView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PetsGifView.OnBoxOpenCallback callback = view.getMOnBoxOpenCallback();
        if (callback != null) {
            callback.onStateChanged(view.state);
        }
    }
}
