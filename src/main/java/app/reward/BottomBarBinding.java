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
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView countView;
    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView priceView;

    /**
     * Constructor order differs from field order: title, subtitle, price, count, action, content
     * and button follow the root. Mixing them up can still compile, since several slots take a
     * TextView.
     */
    public BottomBarBinding(@NonNull FrameLayout rootLayout,
                            @NonNull AppCompatTextView titleView,
                            @NonNull AppCompatTextView subtitleView,
                            @NonNull TextView priceView,
                            @NonNull TextView countView,
                            @NonNull AppCompatTextView actionView,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull LinearLayout buttonLayout) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.countView = countView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
    }

    /**
     * The root is the FrameLayout, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
