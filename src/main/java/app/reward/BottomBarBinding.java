/*
 * Holds direct references to the views of a bottom bar layout, set once in the constructor, with
 * the root FrameLayout serving as the binding root.
 */
package app.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView petBuy;
    @NonNull
    public final AppCompatTextView petClose;
    @NonNull
    public final TextView petOpen;
    @NonNull
    public final TextView petPrice;
    @NonNull
    public final AppCompatTextView petSettings;
    @NonNull
    public final ConstraintLayout uiBuy;
    @NonNull
    public final LinearLayout uiOpened;

    public BottomBarBinding(@NonNull FrameLayout rootLayout,
                            @NonNull AppCompatTextView petBuy,
                            @NonNull AppCompatTextView petClose,
                            @NonNull TextView petOpen,
                            @NonNull TextView petPrice,
                            @NonNull AppCompatTextView petSettings,
                            @NonNull ConstraintLayout uiBuy,
                            @NonNull LinearLayout uiOpened) {
        this.rootLayout = rootLayout;
        this.petBuy = petBuy;
        this.petClose = petClose;
        this.petOpen = petOpen;
        this.petPrice = petPrice;
        this.petSettings = petSettings;
        this.uiBuy = uiBuy;
        this.uiOpened = uiOpened;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
