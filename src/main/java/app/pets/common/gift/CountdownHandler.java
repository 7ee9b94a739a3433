package app.pets.common.gift;

import android.os.Handler;
import android.os.Looper;

import com.renretro.dorneren.view.PetsGifView;

/**
 * The gift box's countdown ticks run on this main-thread handler, so that the box can drop them
 * all when it leaves the window.
 */
public final class CountdownHandler extends Handler {
    public final PetsGifView view;

    public CountdownHandler(PetsGifView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }
}
