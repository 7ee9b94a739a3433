/*
 * One object implements many callback interfaces. The constructor stores a target object and a
 * kind number, and every callback casts the target to the type its body needs. In apply,
 * onFragmentResult, execute and onConfigureTab, kind picks which body runs; the other callbacks
 * ignore kind and assume the target already fits. The bodies cover several areas: event-store
 * database steps, fragment results that let the user add a habit or open focus history through a
 * recharge page or a rewarded ad, inset and scroll handling, tab titles, purchase updates and date
 * picks. The kind and the target type must be paired correctly, or the cast throws a
 * ClassCastException at callback time.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import androidx.core.graphics.Insets;
import app.reward.HabitData;
import app.reward.FunctionsFragment;
import app.reward.HabitSaveAction;
import androidx.fragment.app.ResultHost;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.android.datatransport.runtime.PendingItem;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobHolder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.TaskHolder;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.ItemLoader;
import kotlin.jvm.functions.Function0;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.renretro.beautify.collection.pets.databinding.ActivityEditMemorialBinding;
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import com.applovin.exoplayer2.i.d_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.drink.DrinkActivity;
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity;
import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity;
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// One shared callback object; "kind" selects which body a callback method runs for the wrapped target.
public final class MultiCallbackListener
    implements Transformer, com.applovin.exoplayer2.c.i.a, com.applovin.exoplayer2.m.m.b.a, FragmentResultListener, Action, PurchasesUpdatedListener, OnDateSelectedListener, TabLayoutMediator.TabConfigurationStrategy, DateBinder, NestedScrollView.OnScrollChangeListener, OnApplyWindowInsetsListener, OnCompleteListener {
  /**
   * The single object every callback works on. No callback checks its type before casting it.
   */
  public final Object target;
  /**
   * Fixed at construction. For example, kind 8 passed to apply needs an EventStore target, and
   * kind 12 passed to onFragmentResult needs a DrinkActivity.
   */
  public final int kind;

  public MultiCallbackListener(Object obj, int i) {
    this.kind = i;
    target = obj;
  }

  /**
   * Hands the result on to the listener stored in the ResultHost target, whatever kind is set.
   */
  public final void onResultReceived(String str, Bundle bundle) {
    ((ResultHost) target).listener.onFragmentResult(str, bundle);
  }

  @Override
  public Object apply(Object obj) {
    // Every branch returns null. Kind 0 runs the target SQL string on the given database. Kind 8
    // clears dropped events and stamps the upload time. Any other kind reads a cursor into the
    // target map.
    switch (kind) {
      case 0:
        String str = (String) target;
        ((SupportSQLiteDatabase) obj).execSQL(str);
        return null;
      case 8:
        EventStore eventStore = (EventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The store's clock value is joined into the SQL text as a number, so the time recorded is
        // the moment this step runs.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.now()).execute();
        return null;
      default:
        Map map = (Map) target;
        Cursor cursor = (Cursor) obj;
        // Rows are grouped by the long in column 0, and a set is created the first time a key is
        // seen. For example, rows (7,a,b), (7,c,d) and (9,e,f) give key 7 two entries and key 9
        // one entry. The long is autoboxed for the lookup, so the map must be keyed by Long.
        while (cursor.moveToNext()) {
          long key = cursor.getLong(0);
          Set set = (Set) map.get(key);
          if (set == null) {
            set = new HashSet();
            map.put(key, set);
          }
          set.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
  }

  @Override
  public final void onFragmentResult(String str, final Bundle bundle) {
    boolean booleanValue;
    // Kind 12 is the drink screen, 15 is the add-habit fragment and 18 is the focus settings
    // screen. Every other kind is treated as the book detail screen.
    switch (kind) {
      case 12:
        final DrinkActivity drinkActivity = (DrinkActivity) target;
        int drinkFlag = DrinkActivity.DEFAULT_FLAG;
        // The screen is refreshed only when "do_act" is true: the total against the goal, the
        // single-add amount and the wave animation. A missing or false flag leaves it untouched.
        if (bundle.getBoolean("do_act")) {
          ActivityDrinkBinding descriptorUtils = drinkActivity.viewBinding;
          TextView textView = descriptorUtils.info;
          int drinkCount = drinkActivity.getDrinkCount();
          AppPrefs appPrefs = AppPrefs.INSTANCE;
          textView.setText(drinkActivity.getString(R.string.drink_total_set, drinkCount, Integer.valueOf(AppPrefs.getTotalGoal())));
          ActivityDrinkBinding singleBinding = drinkActivity.viewBinding;
          singleBinding.addSingle.setText(drinkActivity.getString(R.string.drink_dingle_set, Integer.valueOf(AppPrefs.getDingleCount())));
          drinkActivity.animateWave();
        }
        return;
      case 15:
        final AddHabitFragment addHabitFragment = (AddHabitFragment) target;
        final int habitType = AddHabitFragment.DEFAULT_TYPE;
        // This flag defaults to true, so a bundle without "is_vip" takes the recharge path.
        boolean isVip = bundle.getBoolean("is_vip", true);
        final HabitData habitData = (HabitData) bundle.getParcelable("habit_data");
        // A true flag opens the recharge page tagged "habit_add_new", but only if the fragment
        // still has an activity. A false flag tries to save the habit, possibly behind a rewarded
        // ad.
        if (isVip) {
          FragmentActivity activity = addHabitFragment.getActivity();
          if (activity != null) {
            PageLaunchersKt.openPetsRecharge(activity, "habit_add_new");
          }
        } else {
          final HabitSaveAction pendingHabitAdd = new HabitSaveAction(habitData, addHabitFragment);
          // When offline, the user only sees a load-failure toast and the habit is not saved. When
          // online and the source's ad attribute is missing or disabled, the habit is saved at
          // once without an ad.
          if (FragmentBindingKt.isNetworkAvailable(App.getInstance())) {
            AdAttributeRegistry adAttributeRegistry = AdAttributeRegistry.INSTANCE;
            AdAttribute attribute = adAttributeRegistry.getAttribute(addHabitFragment.eventSource);
            if (attribute == null) {
              booleanValue = false;
            } else {
              booleanValue = attribute.isEnabled();
            }
            if (booleanValue) {
              // The attribute is looked up a second time. If this second check fails, the user
              // gets a load-failure toast instead of an ad.
              AdAttribute attributeAgain = adAttributeRegistry.getAttribute(addHabitFragment.eventSource);
              if (attributeAgain != null ? attributeAgain.isEnabled() : false) {
                // The loading state stays on until the listener's stop-loading callback runs, or
                // it is cleared at once if an ad is already loaded.
                addHabitFragment.getViewModel().startLoading();
                // The second null check inside the lock keeps a racing caller from creating a
                // second RewardAdManager.
                if (RewardAdManager.instance == null) {
                  synchronized (RewardAdManager.class) {
                    if (RewardAdManager.instance == null) {
                      RewardAdManager.instance = new RewardAdManager();
                    }
                  }
                }
                final RewardAdManager adManager = RewardAdManager.instance;
                if (adManager != null) {
                  // The shared manager's activity and listener are replaced on every request, so
                  // only the latest caller gets the ad events. When the user is rewarded,
                  // pendingHabitAdd saves the habit.
                  adManager.activity = addHabitFragment.getActivity();
                  adManager.listener = new UnlockAdListener(adManager, () -> addHabitFragment.getViewModel().stopLoading(), pendingHabitAdd::invoke, "unlockhabit");
                  // An ad that is already loaded is shown straight away under "unlockhabit".
                  // Otherwise load() starts, and the listener set above handles the outcome.
                  if (adManager.isLoaded()) {
                    addHabitFragment.getViewModel().stopLoading();
                    adManager.show("unlockhabit");
                    return;
                  }
                  adManager.load();
                  return;
                }
                return;
              }
              FragmentActivity activity = addHabitFragment.getActivity();
              if (activity != null) {
                FragmentBindingKt.showToast(activity, R.string.video_load_fail);
                return;
              }
              return;
            }
            pendingHabitAdd.invoke();
            return;
          }
          FragmentBindingKt.showToast(App.getInstance(), R.string.video_load_fail);
          return;
        }
        return;
      case 18:
        final TomatoSettingActivity tomatoSettingActivity = (TomatoSettingActivity) target;
        // This path mirrors kind 15. Mode 1 logs history event names and mode 2 logs daily-count
        // names; any other mode logs nothing but still goes on.
        if (bundle.getBoolean("is_vip", true)) {
          int mode = tomatoSettingActivity.mode;
          if (mode == 1) {
            Bundle data = EventBundles.create("focus_history_dialog_vip", "default");
            HashMap hashMap = new HashMap();
            // Each bundle entry is copied into a map for the analytics call. Any analytics failure
            // is swallowed, so it never blocks the navigation that follows.
            for (String next : data.keySet()) {
              BundleMaps.copyEntry(data, next, hashMap, next);
            }
            try {
              new HashMap().putAll(hashMap);
              MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
            } catch (Throwable ignored) {
            }
          } else if (mode == 2) {
            Bundle data = EventBundles.create("focus_count_daily_dialog_vip", "default");
            HashMap hashMap = new HashMap();
            for (String next : data.keySet()) {
              BundleMaps.copyEntry(data, next, hashMap, next);
            }
            try {
              new HashMap().putAll(hashMap);
              MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
            } catch (Throwable ignored) {
            }
          }
          // Opens recharge with request code 999. Mode 2 uses the tag "show_tomato", and every
          // other mode uses "show_tomato_calendar".
          PageLaunchersKt.openRechargeForResult(tomatoSettingActivity, tomatoSettingActivity.mode == 2 ? "show_tomato" : "show_tomato_calendar", 999);
          return;
        }
        int mode = tomatoSettingActivity.mode;
        if (mode == 1) {
          Bundle data = EventBundles.create("focus_history_dialog_video", "default");
          HashMap hashMap = new HashMap();
          for (String next : data.keySet()) {
            BundleMaps.copyEntry(data, next, hashMap, next);
          }
          try {
            new HashMap().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
          } catch (Throwable ignored) {
          }
        } else if (mode == 2) {
          Bundle data = EventBundles.create("focus_count_daily_dialog_video", "default");
          HashMap hashMap = new HashMap();
          for (String next : data.keySet()) {
            BundleMaps.copyEntry(data, next, hashMap, next);
          }
          try {
            new HashMap().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
          } catch (Throwable ignored) {
          }
        }
        // tomatoAdCallback.unlock is the reward action. It runs directly when the ad attribute is
        // missing or disabled, and otherwise runs after a rewarded ad.
        final TomatoAdCallback tomatoAdCallback = new TomatoAdCallback(tomatoSettingActivity);
        if (FragmentBindingKt.isNetworkAvailable(App.getInstance())) {
          AdAttributeRegistry adAttributeRegistry = AdAttributeRegistry.INSTANCE;
          AdAttribute attribute = adAttributeRegistry.getAttribute(tomatoSettingActivity.eventSource);
          if (attribute == null) {
            booleanValue = false;
          } else {
            booleanValue = attribute.isEnabled();
          }
          if (booleanValue) {
            AdAttribute attributeAgain = adAttributeRegistry.getAttribute(tomatoSettingActivity.eventSource);
            if (attributeAgain != null ? attributeAgain.isEnabled() : false) {
              tomatoSettingActivity.getViewModel().startLoading();
              if (RewardAdManager.instance == null) {
                synchronized (RewardAdManager.class) {
                  if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = new RewardAdManager();
                  }
                }
              }
              final RewardAdManager adManager = RewardAdManager.instance;
              if (adManager != null) {
                adManager.activity = tomatoSettingActivity;
                // The placement name is "pomodoronumber" for mode 2 and "pomodorohistory"
                // otherwise. The same expression is used again when showing, so both calls match.
                adManager.listener = new UnlockAdListener(adManager, () -> tomatoSettingActivity.getViewModel().stopLoading(), tomatoAdCallback::unlock, tomatoSettingActivity.mode == 2 ? "pomodoronumber" : "pomodorohistory");
                if (adManager.isLoaded()) {
                  tomatoSettingActivity.getViewModel().stopLoading();
                  adManager.show(tomatoSettingActivity.mode == 2 ? "pomodoronumber" : "pomodorohistory");
                  return;
                }
                adManager.load();
                return;
              }
              return;
            }
            FragmentBindingKt.showToast(tomatoSettingActivity, R.string.video_load_fail);
            return;
          }
          tomatoAdCallback.unlock();
          return;
        }
        FragmentBindingKt.showToast(App.getInstance(), R.string.video_load_fail);
        return;
      default:
        final BookDetailActivity bookDetailActivity = (BookDetailActivity) target;
        int bookFlag = BookDetailActivity.DEFAULT_FLAG;
        // A purchase is made only when the result's "button" is -1. If bookInfo is null, the order
        // is built with a null id.
        if (bundle.getInt("button") == -1) {
          BookDetailViewModel viewModel = bookDetailActivity.getViewModel();
          BookInfo bookInfo = bookDetailActivity.bookInfo;
          String id = bookInfo == null ? null : bookInfo.getId();
          viewModel.buyBook(new BookOrder(id), false);
          return;
        }
        return;
    }
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
    FunctionsFragment functionsFragment = (FunctionsFragment) target;
    Insets insets = insetsCompat.getInsets(7);
    DisplayCutoutCompat displayCutout = insetsCompat.getDisplayCutout();
    // The guideline uses the larger of the cutout's safe top and the inset top. For example, a
    // cutout of 80 and an inset of 63 give 80, and with no cutout the inset top is used.
    functionsFragment.getViewBinding().virtualStatusBar.setGuidelineBegin(Math.max(displayCutout == null ? 0 : displayCutout.getSafeInsetTop(), insets.top));
    // Returning CONSUMED stops these insets from being passed down to child views.
    return WindowInsetsCompat.CONSUMED;
  }

  @Override
  public final void parseDate(Date date, View view) {
    EditMemorialDayActivity editMemorialDayActivity = (EditMemorialDayActivity) target;
    int flag = EditMemorialDayActivity.DEFAULT_VALUE;
    // The millis are saved first because the day difference below is read back from the activity.
    editMemorialDayActivity.setEventTimeMillis(date.getTime());
    ActivityEditMemorialBinding editMemorialDayBinding = editMemorialDayActivity.viewBinding;
    // The chosen date is shown as yyyy/MM/dd.
    editMemorialDayBinding.eventTime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date));
    // A negative difference shows the "already" text with the days that have passed. Zero or more
    // shows "until_day". Either way, the count goes through Math.abs, so -5 becomes 5.
    if (TimeHelper.INSTANCE.dayDifference(editMemorialDayActivity.getEventTimeMillis()) < 0) {
      ActivityEditMemorialBinding pastBinding = editMemorialDayActivity.viewBinding;
      TextView textView = pastBinding.eventTitle;
      Object[] objArr = new Object[2];
      CharSequence title = pastBinding.eventContent.getText();
      // An empty content field falls back to its hint, so the title never reads blank.
      if (title.length() == 0) {
        title = editMemorialDayActivity.viewBinding.eventContent.getHint();
      }
      objArr[0] = title;
      objArr[1] = Math.abs(TimeHelper.INSTANCE.dayDifference(editMemorialDayActivity.getEventTimeMillis()));
      textView.setText(editMemorialDayActivity.getString(R.string.already, objArr));
      return;
    }
    ActivityEditMemorialBinding futureBinding = editMemorialDayActivity.viewBinding;
    TextView futureText = futureBinding.eventTitle;
    Object[] futureArgs = new Object[2];
    CharSequence futureTitle = futureBinding.eventContent.getText();
    if (futureTitle.length() == 0) {
      futureTitle = editMemorialDayActivity.viewBinding.eventContent.getHint();
    }
    futureArgs[0] = futureTitle;
    futureArgs[1] = Math.abs(TimeHelper.INSTANCE.dayDifference(editMemorialDayActivity.getEventTimeMillis()));
    futureText.setText(editMemorialDayActivity.getString(R.string.until_day, futureArgs));
  }

  @Override
  public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    MineFragment mineFragment = (MineFragment) target;
    // The alpha rises linearly over the first 200 px of scroll. scrollY 0 gives 0, 50 gives 0.25,
    // 100 gives 0.5, and 200 or more gives 1.
    float f = scrollY < 200 ? 1.0f - (((200 - scrollY) * 1.0f) / 200) : 1.0f;
    // Light status bar icons turn on at f ≥ 0.5, which is scrollY ≥ 100. The lightStatusBar flag
    // means the controller is called only when that threshold is crossed, not on every scroll
    // event.
    if (f >= 0.5d) {
      if (!mineFragment.lightStatusBar) {
        mineFragment.lightStatusBar = true;
        WindowInsetsControllerCompat rootWindowInsets = mineFragment.getRootWindowInsets();
        if (rootWindowInsets != null) {
          rootWindowInsets.setAppearanceLightStatusBars(true);
        }
      }
    } else if (mineFragment.lightStatusBar) {
      mineFragment.lightStatusBar = false;
      WindowInsetsControllerCompat rootWindowInsets = mineFragment.getRootWindowInsets();
      if (rootWindowInsets != null) {
        rootWindowInsets.setAppearanceLightStatusBars(false);
      }
    }
    // The title bar's alpha is updated on every scroll event, whatever the status bar state.
    mineFragment.getMViewBinding().titleBar.getRoot().setAlpha(f);
  }

  @Override
  public Object execute() {
    // Kind 5 returns the loader's result. Kind 6 stops the scheduler. Any other kind passes each
    // pending item from the source to the sink with the value 1. Kinds 6 and above return null.
    switch (kind) {
      case 5:
        return ((ItemLoader) target).load();
      case 6:
        ((TaskHolder) target).scheduler.stop();
        return null;
      default:
        JobHolder jobHolder = (JobHolder) target;
        for (PendingItem pendingItem : jobHolder.source.getItems()) {
          jobHolder.sink.process(pendingItem, 1);
        }
        return null;
    }
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    // Kind 14 takes its labels from the habit titles, and every other kind uses the task titles.
    // The position indexes the array directly, so it must be smaller than the array's length.
    switch (kind) {
      case 14:
        AddHabitActivity addHabitActivity = (AddHabitActivity) target;
        AddHabitActivity instance = AddHabitActivity.instance;
        tab.setText(((String[]) addHabitActivity.habitTitles.getValue())[position]);
        return;
      default:
        TasksActivity tasksActivity = (TasksActivity) target;
        int defaultPage = TasksActivity.DEFAULT_PAGE;
        tab.setText(((String[]) tasksActivity.titles.getValue())[position]);
        return;
    }
  }

  @Override
  public final void onPurchasesUpdated(BillingResult billingResult, List list) {
    BillingManager billingManager = (BillingManager) target;
    billingManager.purchaseListeners.size();
    // The billing result and purchase list are posted to mainHandler, so the follow-up work runs
    // on that handler's thread, not the billing callback's.
    billingManager.mainHandler.post(new TaskRunnable(billingResult, list, billingManager, 9));
  }

  @Override
  public final void onComplete(Task task) {
    // The task's outcome is never checked, so the callback runs on both success and failure.
    Function0 callback = (Function0) target;
    callback.invoke();
  }

  @Override
  public final void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
    // Kind 13: the day picked on the drink history calendar becomes the shown date, in the
    // activity's yyyy-MM-dd form, and its records are loaded. CalendarDay months count from 0.
    DrinkHistoryActivity drinkHistoryActivity = (DrinkHistoryActivity) target;
    drinkHistoryActivity.date = String.format(Locale.CHINA, "%d-%02d-%02d", day.getYear(), day.getMonth() + 1, day.getDay());
    drinkHistoryActivity.binding.titleView.setText(drinkHistoryActivity.date);
    drinkHistoryActivity.getViewModel().loadDrinkHistory(drinkHistoryActivity.date);
  }

  @Override
  public final void onDefaultDisplayChanged(Display display) {
    com.applovin.exoplayer2.m.m.a((com.applovin.exoplayer2.m.m) target, display);
  }

  @Override
  public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
    ((d_2) target).a((com.applovin.exoplayer2.i.k) buffer);
  }
}
