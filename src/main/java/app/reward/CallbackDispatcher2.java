/*
 * Adapts one object to many Android and library callback interfaces, each forwarding to the target
 * passed at construction after casting it to the class that callback expects. Fragment results and
 * tab configuration also switch on type to pick the screen class; the other callbacks use target
 * alone, so each instance serves only the callback whose target class it holds. Fragment results
 * are read from their Bundle, and the matching screen opens a page, reloads data or asks for a
 * reward. Result and item-selection callbacks hand their work to MainThreadPoster instead of
 * acting inline.
 */
package app.reward;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;

import com.base.compact.ad.view.AutoRefreshAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renretro.beautify.collection.pets.R;
import com.renretro.beautify.collection.pets.databinding.ActivityEditMemorialBinding;
import com.renretro.dorneren.MainActivity;
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity;
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity;
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared implementation of several callback interfaces; {@link #type} selects the handler
 * where one callback serves more than one owner.
 */
public final class CallbackDispatcher2 implements Interpolator
, AutoRefreshAdView.VisibleChangeListener
, com.milavia.openid.sdk.f.a
, com.contrarywind.listener.OnItemSelectedListener
, ResultRelay.Callback
, FragmentResultListener
, TabLayoutMediator.TabConfigurationStrategy, OnTimeSelectListener {

  /**
   * type selects the branch in onFragmentResult and onConfigureTab; the other callbacks ignore it. target is
   * cast to a different class in each callback, so a wrong pairing throws ClassCastException.
   */
  public final int type;
  public final Object target;

  public CallbackDispatcher2(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public float getInterpolation(float input) {
    // target must be a String naming an easing curve for Easing.getInterpolator; the double
    // returned for input is narrowed to float.
    return (float) Easing.getInterpolator((String) target).get(input);
  }

  /**
   * Makes the popup's ad view visible each time this fires; target must be an
   * AdPopups.SingleAdPopup.
   */
  @Override
  public void onVisibleChanged() {
    ((AdPopups.SingleAdPopup) target).getAdView().setVisibility(View.VISIBLE);
  }

  @Override
  public void onResult(boolean success, int code, String message) {
    // Only success and code are passed on, wrapped with the target callback in a
    // ResultCallbackTask and posted to the main thread through MainThreadPoster.
    MainThreadPoster.postToMain(new ResultCallbackTask(success, code, (ResultRelay.Callback) target));
  }

  @Override
  public void onItemSelected(int index) {
    // index is ignored; every selection posts the same DispatchRunnable with code 1 for the
    // PayFragment target.
    PayFragment fragment = (PayFragment) target;
    // Fails with NullPointerException here, before anything is posted, when target is null.
    Objects.requireNonNull(fragment);
    MainThreadPoster.postToMain(new DispatchRunnable(fragment, 1));
  }

  @Override
  public void onFragmentResult(String requestKey, Bundle bundle) {
    // Cases 5, 7, 10 and 12 each expect a different target class; every other type value falls to
    // default and needs a DailyTasksFragment.
    switch (type) {
      case 5:
        final MainActivity mainActivity = (MainActivity) target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing button key reads as -2, which matches neither branch below, so the result is
        // ignored; a null from becomes an empty string.
        int buttonId = bundle.getInt("button", -2);
        String cid = bundle.getString("from");
        if (cid == null) {
            cid = "";
        }
        // Example: {button=0} asks for the extra reward with a no-op completion; {button=1, no
        // from} calls onNewbieGuideResult(1, ""); any other value does nothing.
        if (buttonId == 0) {
            mainActivity.tryShowExtraReward(() -> kotlin.Unit.INSTANCE);
        } else
        if (buttonId == 1) {
            mainActivity.onNewbieGuideResult(buttonId, cid);
        }
        break;
      case 7:
        final MyHabitActivity habitActivity = (MyHabitActivity) target;
        Intrinsics.checkNotNullParameter(habitActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // An absent do_function key counts as false, so AddHabitActivity opens only on an explicit
        // true.
        if (bundle.getBoolean("do_function", false)) {
            habitActivity.startActivity(new Intent(habitActivity, AddHabitActivity.class));
        }
        break;
      case 10:
        final FarmFragment farmFragment = (FarmFragment) target;
        Intrinsics.checkNotNullParameter(farmFragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // An absent result key counts as false, so the farm update runs only on an explicit true.
        if (bundle.getBoolean("result", false)) {
            farmFragment.launchFarmUpdate();
        }
        break;
      case 12:
        final PhotoPreviewActivity previewActivity = (PhotoPreviewActivity) target;
        Intrinsics.checkNotNullParameter(previewActivity, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "result");
        String from = bundle.getString("from");
        // A bundle without from fails this null check before any page is opened.
        Intrinsics.checkNotNull(from);
        // is_task defaults to true, so a bundle lacking it opens TasksActivity; only an explicit
        // false opens pets recharge with source "dialog".
        if (bundle.getBoolean("is_task", true)) {
            previewActivity.startActivity(new Intent(previewActivity, TasksActivity.class));
        } else {
            app.dorneren.async.PageLaunchersKt.openPetsRecharge(previewActivity, "dialog");
        }
        break;
      default:
        final DailyTasksFragment tasksFragment = (DailyTasksFragment) target;
        Intrinsics.checkNotNullParameter(tasksFragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // getBoolean without a default gives false for a missing key, so the task list reloads
        // only on a true result.
        if (bundle.getBoolean("result")) {
            tasksFragment.viewModel.loadTaskList();
        }
        break;
    }
  }

  /**
   * Saves the picked date as the event time, shows it as yyyy/MM/dd and rewrites the title from
   * the day offset; a null viewBinding throws the uninitialized-property exception instead.
   */
  @Override
  public void onTimeSelect(Date date, View v) {
    EditMemorialDayActivity editMemorialDayActivity = (EditMemorialDayActivity) target;
    int i = EditMemorialDayActivity.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(editMemorialDayActivity, "this$0");
    long time = date.getTime();
    editMemorialDayActivity.setEventTimeMillis(time);
    ActivityEditMemorialBinding binding = editMemorialDayActivity.viewBinding;
    if (binding != null) {
        binding.eventTime.setText(DateUtils2.INSTANCE.formatTime(time, "yyyy/MM/dd"));
        // A negative offset picks R.string.already, otherwise R.string.until_day, and both get the
        // absolute day count. Example: offset -3 formats already with 3; offset 0 formats
        // until_day with 0.
        if (DateUtils2.INSTANCE.getDayOffset(editMemorialDayActivity.getEventTimeMillis()) < 0) {
            ActivityEditMemorialBinding binding2 = editMemorialDayActivity.viewBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            TextView textView = binding2.eventTitle;
            Object[] args = new Object[2];
            CharSequence text = binding2.eventContent.getText();
            // An empty content field falls back to its hint text for the name placed in the title.
            boolean isEmpty = text.length() == 0;
            if (isEmpty) {
                ActivityEditMemorialBinding binding3 = editMemorialDayActivity.viewBinding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                text = binding3.eventContent.getHint();
            }
            args[0] = text;
            args[1] = Math.abs(DateUtils2.INSTANCE.getDayOffset(editMemorialDayActivity.getEventTimeMillis()));
            textView.setText(editMemorialDayActivity.getString(R.string.already, args));
        } else {
            ActivityEditMemorialBinding binding4 = editMemorialDayActivity.viewBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            TextView textView2 = binding4.eventTitle;
            Object[] args2 = new Object[2];
            CharSequence text2 = binding4.eventContent.getText();
            boolean isEmpty2 = text2.length() == 0;
            if (isEmpty2) {
                ActivityEditMemorialBinding binding5 = editMemorialDayActivity.viewBinding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                text2 = binding5.eventContent.getHint();
            }
            args2[0] = text2;
            args2[1] = Math.abs(DateUtils2.INSTANCE.getDayOffset(editMemorialDayActivity.getEventTimeMillis()));
            textView2.setText(editMemorialDayActivity.getString(R.string.until_day, args2));
        }
    } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }
  }

  @Override
  public void a() {
  }

  @Override
  public void a(boolean isPass, String s) {
    // target is cast to e and passed, with both values unchanged, to the static e.a.
    com.milavia.openid.sdk.e.a((com.milavia.openid.sdk.e) target, isPass, s);
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int i) {
    // Cases 6 and 9 read tab titles from the target; every other type delegates to a
    // PetsFragmentCallbacks wrapping a PetsFragment target.
    switch (type) {
      case 6:
        final AddHabitActivity habitActivity = (AddHabitActivity) target;
                Intrinsics.checkNotNullParameter(habitActivity, "this$0");
        // habitTitles holds a String array indexed by tab position; a position past its end throws
        // ArrayIndexOutOfBoundsException.
        String habitCategoryName = ((String[]) habitActivity.habitTitles.getValue())[i];
        tab.setText(habitCategoryName);
        break;
      case 9:
        final BookManagerActivity.BookPagerAdapter adapter = (BookManagerActivity.BookPagerAdapter) target;
        int i2 = BookManagerActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Tab i takes the i-th entry of the adapter's titles, so the list needs an entry for every
        // page.
        tab.setText(adapter.titles.get(i));

        break;
      default:
        final app.dorneren.async.PetsFragment petsFragment = (app.dorneren.async.PetsFragment) target;
                Intrinsics.checkNotNullParameter(petsFragment, "this$0");
        // A new PetsFragmentCallbacks is created for each tab and given the same tab and position.
        new app.dorneren.async.PetsFragmentCallbacks(petsFragment).onConfigureTab(tab, i);
        break;
    }
  }
}
