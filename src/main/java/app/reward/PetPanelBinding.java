/*
 * View binding for a panel whose root is a LinearLayout holding a tab bar and five text item
 * bindings. Every field is assigned once in the constructor and marked non-null. getRoot returns
 * that LinearLayout for use as the panel's content view.
 */
package app.reward;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PetPanelBinding implements ViewBinding {
    @NonNull
    public final DialogTextBinding itemFive;
    @NonNull
    public final DialogTextBinding itemFour;
    @NonNull
    public final DialogTextBinding itemOne;
    @NonNull
    public final DialogTextBinding itemThree;
    @NonNull
    public final DialogTextBinding itemTwo;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TabBarBinding tabBar;

    /**
     * The parameter order differs from the field order: tabBar comes third, between itemTwo and
     * itemThree.
     */
    public PetPanelBinding(@NonNull LinearLayout rootView, @NonNull DialogTextBinding itemOne, @NonNull DialogTextBinding itemTwo, @NonNull TabBarBinding tabBar, @NonNull DialogTextBinding itemThree, @NonNull DialogTextBinding itemFour, @NonNull DialogTextBinding itemFive) {
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.tabBar = tabBar;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
