/*
 * Holds the activity_play layout's root with a nested binding for each included part: five
 * MenuItemBinding rows and one TitleBarBinding. Each arrives already bound, so a row's own views
 * are reached through its field.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.reward.TitleBarBinding;

/**
 * Binding for the activity_play layout.
 */
public final class ActivityPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MenuItemBinding image;

    @NonNull
    public final MenuItemBinding play;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final MenuItemBinding wallpaper;

    @NonNull
    public final MenuItemBinding yuanqi;

    @NonNull
    public final MenuItemBinding yuanqiFactory;

    /**
     * Five arguments share the MenuItemBinding type, so swapping two compiles and silently mixes
     * up rows; callers must keep this argument order.
     */
    public ActivityPlayBinding(
            @NonNull LinearLayout rootView,
            @NonNull MenuItemBinding image,
            @NonNull MenuItemBinding play,
            @NonNull TitleBarBinding titleBar,
            @NonNull MenuItemBinding wallpaper,
            @NonNull MenuItemBinding yuanqi,
            @NonNull MenuItemBinding yuanqiFactory) {
        this.rootView = rootView;
        this.image = image;
        this.play = play;
        this.titleBar = titleBar;
        this.wallpaper = wallpaper;
        this.yuanqi = yuanqi;
        this.yuanqiFactory = yuanqiFactory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
