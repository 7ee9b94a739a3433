/*
 * Implements MenuPresenter with no behaviour: every callback does nothing, and every query returns
 * false, zero or null. A menu using it gets no view, handles no submenus or action items, and
 * keeps no saved state.
 */
package app.reward;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LibraryMenuPresenter implements MenuPresenter {
    @Override
    public void initForMenu(Context context, MenuBuilder menuBuilder) {

    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        // Callers get no MenuView from this presenter.
        return null;
    }

    @Override
    public void updateMenuView(boolean cleared) {

    }

    @Override
    public void setCallback(Callback cb) {

    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // False reports the submenu selection as not handled by this presenter.
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {

    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        // Every instance returns id 0, so the id can't tell two instances of this class apart.
        return 0;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // No state is saved, and onRestoreInstanceState ignores whatever it is given.
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

    }
}
