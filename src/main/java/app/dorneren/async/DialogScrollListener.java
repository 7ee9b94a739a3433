/*
 * Scroll listener for a list in an alert dialog. On every scroll event it passes the list and the
 * stored top and bottom views to a static AlertController helper. Scroll-state changes are
 * ignored.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

public class DialogScrollListener implements AbsListView.OnScrollListener {
    public final View bottomView;
    public final View topView;

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    public DialogScrollListener(AlertController alertController, View top, View bottom) {
        this.topView = top;
        this.bottomView = bottom;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AlertController.c(absListView, this.topView, this.bottomView);
    }
}
