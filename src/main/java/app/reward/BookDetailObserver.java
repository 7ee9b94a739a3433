/*
 * Reacts to LoadState updates for a book detail screen, and the type field picks one of two
 * behaviours for the same BookDetailActivity. Type 0 takes the loaded book detail, stores it on
 * the activity and refreshes the views. Any other type reads a collected result and updates the
 * stored book's collected state. Both branches ignore every status other than SUCCESS.
 */
package app.reward;

import app.dorneren.async.LoadState;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.renretro.dorneren.page.main.book.detail.BookDetailActivity;

public final class BookDetailObserver implements Observer {
    public final int type;
    public final BookDetailActivity activity;

    public BookDetailObserver(BookDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                BookDetailActivity activity = this.activity;
                // The cast assumes every observed value is a LoadState; any other payload throws
                // ClassCastException.
                LoadState loadResult = (LoadState) obj;
                int flag = BookDetailActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (loadResult.getStatus() == LoadState.State.SUCCESS) {
                    activity.bookInfo = (BookDetail) loadResult.getData();
                    activity.refreshViews();
                }
                return;
            }
            default: {
                BookDetailActivity activity = this.activity;
                LoadState loadResult = (LoadState) obj;
                int flag = BookDetailActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (loadResult.getStatus() == LoadState.State.SUCCESS) {
                    BookDetail bookInfo = activity.bookInfo;
                    // A collected result that arrives before a type 0 load has stored bookInfo is
                    // dropped, because this branch only acts on an existing book.
                    if (bookInfo != null) {
                        Object data = loadResult.getData();
                        Boolean yes = Boolean.TRUE;
                        if (Intrinsics.areEqual(data, yes)) {
                            bookInfo.markCollected(1);
                        }
                        // Only Boolean.TRUE counts as collected, and false, null or any other data
                        // sets 0; for example, data TRUE gives markCollected(1) and then
                        // setCollected(1).
                        bookInfo.setCollected(Intrinsics.areEqual(loadResult.getData(), yes) ? 1 : 0);
                        activity.refreshCollectState();
                    }
                }
                return;
            }
        }
    }
}
