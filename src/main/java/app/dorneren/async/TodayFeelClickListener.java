/*
 * Handles two buttons on the feeling screen. Kind 0 closes the activity. Every other kind logs an
 * analytics event, then, if a feeling is selected, builds a record from a fresh UUID, the current
 * time, the feeling and the note text, and starts a save coroutine in the view model's scope.
 */
package app.dorneren.async;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.feel.TodayFeelActivity;

import java.util.UUID;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TodayFeelClickListener implements View.OnClickListener {
  public final int kind;
  public final TodayFeelActivity activity;

  public TodayFeelClickListener(TodayFeelActivity todayFeelActivity, int i) {
    this.kind = i;
    this.activity = todayFeelActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        Activity activity = this.activity;
        int flag = TodayFeelActivity.NO_VALUE;
        activity.finish();
        return;
      default:
        TodayFeelActivity todayFeelActivity = this.activity;
        int noValue = TodayFeelActivity.NO_VALUE;
        try {
          // The event is logged before the selection is checked, so it fires even when nothing is
          // saved.
          MobclickAgent.onEvent(App.getInstance(), "ck_record_feel");
        } catch (Throwable ignored) {
        }
        String str = todayFeelActivity.selectedFeel;
        // With no feeling chosen, the click saves nothing.
        if (str == null) {
          return;
        }
        // A random UUID is made for each click, so two clicks save two records with different ids.
        FeelRequestBody request = new FeelRequestBody(UUID.randomUUID().toString(), System.currentTimeMillis(), str, todayFeelActivity.binding.noteInput.getText().toString());
        FeelViewModel feelViewModel = (FeelViewModel) todayFeelActivity.viewModelLazy.getValue();
        FeelSaveCallback callback = new FeelSaveCallback(todayFeelActivity, request);
        // The save runs in the view model's scope. FeelSaveCallback gets the activity and the same
        // request, so it can act on the saved record.
        BuildersKt.launch(ViewModelKt.getViewModelScope(feelViewModel), new CoroutineDispatcherContext(DispatcherHolder.Dispatcher.INSTANCE), CoroutineStart.DEFAULT, new SaveFeelSuspend(callback, request, null));
        return;
    }
  }
}
