/*
 * Shows the drink records for one day. The constructor fixes today's date as a string. onCreate
 * looks up each required view, builds the binding, wires the list adapter, click listeners and
 * calendar, and then asks the view model for that date's history. The view model comes from
 * viewModelLazy, which creates it on the first getViewModel call, using the activity's own
 * ViewModelStore and default factory through the two nested provider classes. Results arrive
 * through an observer on the history state, and showMode switches which of the list, empty, error
 * or calendar views is visible.
 */
package com.renretro.dorneren.page.function.drink;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renretro.beautify.collection.pets.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.ViewModelLazy;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import kotlin.jvm.internal.Reflection;
import app.dorneren.async.ClickDispatcher;
import app.dorneren.async.DrinkHistoryAdapter;
import app.dorneren.async.DrinkHistoryClickListener;
import app.dorneren.async.DrinkHistoryViewModel;
import app.reward.EmptyStateBinding;
import kotlin.Lazy;
import app.dorneren.async.LiveDataObserver;
import androidx.lifecycle.ViewModelStore;
import app.dorneren.async.MultiCallbackListener;
import app.dorneren.async.NetworkErrorBinding;
import app.dorneren.async.PetCardBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrinkHistoryActivity extends AppCompatActivity {
   /**
    * Assigned once in onCreate. showMode dereferences it, so calling showMode before the binding
    * is built throws a NullPointerException.
    */
   public PetCardBinding binding;
   /**
    * Nothing is created at construction. The first getValue, made in onCreate after
    * super.onCreate, asks ViewModelStoreProvider for the store and DefaultFactoryProvider for the
    * factory, and later calls return the same instance from that store.
    */
   public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DrinkHistoryViewModel.class), new DrinkHistoryActivity.ViewModelStoreProvider(this), new DrinkHistoryActivity.DefaultFactoryProvider(this));
   /**
    * Values accepted by showMode. The list view has no constant and is selected by 0.
    */
   public final int MODE_EMPTY = 1;
   public final int MODE_ERROR = 2;
   public final int MODE_CALENDAR = 3;
   /**
    * Captured when the activity is constructed and only read afterwards, to preselect the calendar
    * day.
    */
   public final Calendar calendar = Calendar.getInstance();
   /**
    * Today's date as text, shown in the title and passed to loadDrinkHistory. It is set only in
    * the constructor.
    */
   public String date;
   public DrinkHistoryAdapter adapter;

   public DrinkHistoryActivity() {
      String today;
      // From API 24 the formatter gives a zero-padded yyyy-MM-dd. Below that, the string is built
      // by hand from Calendar fields 1, 2 and 5, which are YEAR, MONTH and DAY_OF_MONTH.
      if (Build.VERSION.SDK_INT >= 24) {
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
         today = format.format(new Date());
      } else {
         Calendar now = Calendar.getInstance();
         // MONTH counts from 0, hence the +1. Nothing is padded, so month 3 and day 5 end the
         // string with "-3-5", where the formatter would give "-03-05".
         today = String.valueOf(now.get(1)) + "-" + (now.get(2) + 1) + "-" + now.get(5);
      }

      this.date = today;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (256) plus SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (1024),
      // so the layout extends under the status bar, which colour 0 makes transparent.
      window.getDecorView().setSystemUiVisibility(1280);
      window.setStatusBarColor(0);
      View view = this.getLayoutInflater().inflate(R.layout.activity_drink_history, null, false);
      // Bind the layout's views by ID; a missing required view fails with its resource name.
      int missingId = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
      if (back != null) {
         missingId = R.id.calendarView;
         MaterialCalendarView calendarView = (MaterialCalendarView) ViewBindings.findChildViewById(view, R.id.calendarView);
         if (calendarView != null) {
            missingId = R.id.drink_lists;
            RecyclerView drinkLists = (RecyclerView) ViewBindings.findChildViewById(view, R.id.drink_lists);
            if (drinkLists != null) {
               missingId = com.applovin.sdk.R.id.time;
               TextView time = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.time);
               if (time != null) {
                  missingId = R.id.time_bg;
                  View timeBg = ViewBindings.findChildViewById(view, R.id.time_bg);
                  if (timeBg != null) {
                     missingId = R.id.vs_empty;
                     View emptyView = ViewBindings.findChildViewById(view, R.id.vs_empty);
                     if (emptyView != null) {
                        EmptyStateBinding emptyBinding = new EmptyStateBinding((LinearLayout) emptyView);
                        missingId = R.id.vs_network_error;
                        View errorView = ViewBindings.findChildViewById(view, R.id.vs_network_error);
                        if (errorView != null) {
                           // The refresh button is searched inside the error view, not the root,
                           // and a miss throws here with the refresh ID rather than through
                           // missingId.
                           TextView refresh = (TextView) ViewBindings.findChildViewById(errorView, R.id.refresh);
                           if (refresh == null) {
                              String resourceName = errorView.getResources().getResourceName(R.id.refresh);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }

                           NetworkErrorBinding errorBinding = new NetworkErrorBinding((LinearLayout) errorView, refresh, 0);
                           this.setContentView((this.binding = new PetCardBinding((ConstraintLayout) view, back, calendarView, drinkLists, time, timeBg, emptyBinding, errorBinding)).getRoot());
                           // The adapter is stored in the adapter field as well as attached to the
                           // list below.
                           DrinkHistoryAdapter historyAdapter = this.adapter = new DrinkHistoryAdapter();
                           RecyclerView list = (RecyclerView) this.binding.rootView;
                           list.setAdapter(historyAdapter);
                           // Orientation 1 is vertical, and false means the list is not reversed.
                           list.setLayoutManager(new LinearLayoutManager(this, 1, false));
                           this.binding.titleView.setText(this.date);
                           // Observed with the activity as lifecycle owner, so LiveData stops
                           // delivering once the activity is destroyed.
                           this.getViewModel().getHistoryState().observe(this, new LiveDataObserver(this, 2));
                           ((View) this.binding.previewView).setOnClickListener(new DrinkHistoryClickListener(this, 0));
                           MaterialCalendarView historyCalendar = (MaterialCalendarView) this.binding.priceView;
                           // Preselects the day the activity was constructed, since the calendar
                           // field is never moved afterwards. CalendarDay counts months from 0, like
                           // Calendar.MONTH, so the one added to month is taken off again.
                           int year = this.calendar.get(1);
                           int month = this.calendar.get(2) + 1;
                           int day = this.calendar.get(5);
                           historyCalendar.setDateSelected(CalendarDay.from(year, month - 1, day), true);
                           ((MaterialCalendarView) this.binding.priceView).setOnDateChangedListener(new MultiCallbackListener(this, 13));
                           ((ImageView) this.binding.iconView).setOnClickListener(new DrinkHistoryClickListener(this, 1));
                           ((NetworkErrorBinding) this.binding.subtitleView).refreshButton.setOnClickListener(new ClickDispatcher(this, 12));
                           // The preselected day is not reported to the listener, so its records
                           // are loaded here.
                           this.getViewModel().loadDrinkHistory(this.date);
                           // Returning here skips the shared throw below, which is reached only
                           // when some lookup returned null.
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // missingId still holds the ID of the failed lookup. For example, if back and calendarView
      // were found but drink_lists was not, the message names drink_lists.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void showMode(int mode) {
      // Hide every state view, then show the one for the given mode.
      ((NetworkErrorBinding) this.binding.subtitleView).getRoot().setVisibility(View.GONE);
      ((EmptyStateBinding) this.binding.actionView).getRoot().setVisibility(View.GONE);
      ((RecyclerView) this.binding.rootView).setVisibility(View.GONE);
      ((MaterialCalendarView) this.binding.priceView).setVisibility(View.GONE);
      // Exactly one view is shown for 0 to 3. Any other value leaves all four views hidden.
      if (mode == 0) {
         ((RecyclerView) this.binding.rootView).setVisibility(View.VISIBLE);
      } else if (mode == this.MODE_EMPTY) {
         ((EmptyStateBinding) this.binding.actionView).getRoot().setVisibility(View.VISIBLE);
      } else if (mode == this.MODE_ERROR) {
         ((NetworkErrorBinding) this.binding.subtitleView).getRoot().setVisibility(View.VISIBLE);
      } else if (mode == this.MODE_CALENDAR) {
         ((MaterialCalendarView) this.binding.priceView).setVisibility(View.VISIBLE);
      }

   }

   /**
    * Delegates to viewModelLazy, so every call after the first returns the same view model.
    */
   public final DrinkHistoryViewModel getViewModel() {
      return (DrinkHistoryViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Function0 handed to ViewModelLazy as its factory source. invoke returns the activity's
    * default ViewModelProvider.Factory each time it is asked.
    */
   public static final class DefaultFactoryProvider extends Lambda implements Function0 {
      public final ComponentActivity activity;

      public DefaultFactoryProvider(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }

      @Override
      public Object invoke() {
         ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
         return factory;
      }
   }

   /**
    * Function0 handed to ViewModelLazy as its store source. invoke returns the activity's
    * ViewModelStore, which ties the view model's lifetime to that store.
    */
   public static final class ViewModelStoreProvider extends Lambda implements Function0 {
      public final ComponentActivity activity;

      public ViewModelStoreProvider(ComponentActivity activity) {
         super(0);
         this.activity = activity;
      }

      @Override
      public Object invoke() {
         ViewModelStore store = this.activity.getViewModelStore();
         return store;
      }
   }
}
