/*
 * Handles two buttons on the habit list screen, chosen by kind. One opens the month picker. The
 * add button drops rapid repeat clicks, then lets VIP users, or users with fewer than two stored
 * habits, log an analytics event and open the add-habit screen. Everyone else sees a limit dialog.
 */
package app.dorneren.async;

import app.reward.ClickThrottle;
import app.reward.JsonStore;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;

import java.util.HashMap;

public final class MyHabitAddClickListener implements View.OnClickListener {
  /**
   * Set once at construction. Only 0 has its own branch.
   */
  public final int kind;
  public final MyHabitActivity activity;

  public MyHabitAddClickListener(MyHabitActivity myHabitActivity, int i) {
    this.kind = i;
    this.activity = myHabitActivity;
  }

  @Override
  public final void onClick(View view) {
    // Kind 0 opens the month picker. Every other kind handles the add-habit button.
    switch (kind) {
      case 0:
        this.activity.getDatePicker().show();
        return;
      default:
        MyHabitActivity habitActivity = this.activity;
        // Fast repeat clicks are dropped before any VIP or count check.
        if (ClickThrottle.isFastClick(view)) {
          return;
        }
        // VIP users can always add, whatever the stored habit count.
        if (ServiceLocator2.instance.get(LoginInfoViewModel.class).isVip()) {
          Bundle data = new Bundle();
          data.putString("add_habit_my_page", "default");
          HashMap hashMap = new HashMap();
          // Bundle values are turned into strings for the analytics call. A failing analytics call
          // is swallowed and does not stop navigation.
          for (String key : data.keySet()) {
            hashMap.put(key, String.valueOf(data.get(key)));
          }
          try {
            new HashMap().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "clicktwo", hashMap);
          } catch (Throwable ignored) {
          }
          habitActivity.startActivity(new Intent(habitActivity, AddHabitActivity.class));
          return;
        } else if (JsonStore.INSTANCE.getHabits().size() < 2) {
          Bundle data = new Bundle();
          data.putString("add_habit_my_page", "default");
          HashMap hashMap = new HashMap();
          for (String key : data.keySet()) {
            hashMap.put(key, String.valueOf(data.get(key)));
          }
          try {
            new HashMap().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "clicktwo", hashMap);
          } catch (Throwable ignored) {
          }
          habitActivity.startActivity(new Intent(habitActivity, AddHabitActivity.class));
          return;
        } else {
          TooMoreDialog tooMoreDialog = new TooMoreDialog(2);
          FragmentManager supportFragmentManager = habitActivity.getSupportFragmentManager();
          tooMoreDialog.show(supportFragmentManager, "MyHabitActivity");
          return;
        }
    }
  }
}
