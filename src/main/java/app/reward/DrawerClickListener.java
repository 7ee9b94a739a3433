package app.reward;

import android.view.View;

import com.renretro.dorneren.view.DrawerView;

/**
 * Refresh button of the drawer's error view (kind 2): runs the drawer's refresh handler.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final DrawerView drawerView;
    public final int kind;

    public DrawerClickListener(DrawerView drawerView, int kind) {
        this.drawerView = drawerView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.drawerView.refresh();
    }
}
