/*
 * Handles rewarded-ad events on the book detail screen. The reward, show, close and failure
 * callbacks hide the pet helper's loading indicator. A reward then starts a coroutine that unlocks
 * the current book by its id. A shown ad is logged as an analytics event, and a load failure also
 * shows a toast. The activity's book info and view model are read only when a callback fires, so
 * they must be set by then.
 */
package app.reward;

import app.dorneren.async.BookDetailViewModel;
import app.dorneren.async.BookInfo;
import app.dorneren.async.NetworkErrorHandler;
import app.dorneren.async.EventBundles;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity;

import java.util.HashMap;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookUnlockListener implements AdListener {

    public final BookDetailActivity activity;

    public BookUnlockListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward(String slotId) {
        activity.getPetHelper().hideLoading();
        final BookInfo bookInfo = activity.bookInfo;
        // A missing book or a null id skips the unlock silently; the loading indicator has already
        // been hidden above, so nothing else signals the skip.
        if (bookInfo != null) {
            final String id = bookInfo.getId();
            if (id != null) {
                BookDetailViewModel viewModel = activity.getViewModel();
                // Throws NullPointerException if the activity has no view model yet, before any
                // coroutine is launched.
                Objects.requireNonNull(viewModel);
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                // Runs in viewModelScope, so the unlock is cancelled if the view model is cleared;
                // failures go to NetworkErrorHandler.
                BuildersKt.launch(viewModelScope, new NetworkErrorHandler(key), CoroutineStart.DEFAULT, new UnlockBookBlock(viewModel, id, null));
            }
        }
    }

    /**
     * Click, skip and ad-error callbacks do nothing, so after an error the loading indicator stays
     * until another callback hides it.
     */
    @Override
    public void onAdClick(String slotId) {

    }

    @Override
    public void onAdSkip(String slotId) {

    }

    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onAdShow() {
        Bundle bundle = EventBundles.create("book_unlock_ad", "default");
        HashMap<String, String> params = new HashMap<>();
        // Each bundle value is converted with String.valueOf, so a null value becomes the text
        // "null" in the event parameters.
        for (String key : bundle.keySet()) {
            params.put(key, String.valueOf(bundle.get(key)));
        }

        // Any failure from the analytics call is swallowed, so the loading indicator below is
        // still hidden.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "show", params);
        } catch (Throwable ignore) {}

        activity.getPetHelper().hideLoading();
    }

    @Override
    public void onAdClose() {
        activity.getPetHelper().hideLoading();
    }

    @Override
    public void onAdFailed(String slotId) {
        activity.getPetHelper().hideLoading();
        // Loading is hidden before the toast, so a failed ad leaves no spinner behind the message.
        Toasts.showToastRes(activity, R.string.video_load_fail);
    }
}
