/*
 * Shows a calendar of recorded feelings and the feeling for one selected day. The constructor
 * captures today's year, 1-based month and day. onCreate binds the views, sizes the title bar,
 * wires the buttons and calendar callbacks, and then scans FeelStore for today's record and hands
 * it to showDayFeel. Picking a date in the calendar runs findFeel and then showDayFeel for that
 * day, and paging the calendar rewrites the year/month label. onResume sends an analytics event
 * through MobclickAgent each time the screen resumes.
 */
package com.renretro.dorneren.page.function.feel;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvivik.calendarview.widget.CalendarView;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import app.dorneren.async.ActionClickListener2;
import app.dorneren.async.FeelCalendarClickListener;
import app.reward.CalendarAdapter;
import app.reward.CalendarDay;
import app.reward.FeelRecord;
import app.reward.FeelStore;
import app.reward.TitleBarBinding;
import app.dorneren.async.VipBinding;
import androidx.viewbinding.ViewBindings;

public final class FeelCalendarActivity extends AppCompatActivity {
   /**
    * Set in onCreate. showDayFeel and both calendar callbacks dereference it, so they depend on
    * onCreate having built the binding.
    */
   public VipBinding binding;
   /**
    * Stored 1-based, the form that showDayFeel, findFeel and today's lookup in onCreate all
    * compare against.
    */
   public final int month;
   public final int year;
   public final int day;

   /**
    * Each field reads the clock through its own Calendar. All three are read only by onCreate, for
    * today's lookup and the first showDayFeel call.
    */
   public FeelCalendarActivity() {
      Date currentDate = new Date(System.currentTimeMillis());
      Calendar monthcalendar = Calendar.getInstance();
      monthcalendar.setTime(currentDate);
      month = monthcalendar.get(Calendar.MONTH) + 1;//获取当月


      Date currentDate1 = new Date(System.currentTimeMillis());
      Calendar yearcalendar = Calendar.getInstance();
      yearcalendar.setTime(currentDate1);
      year = yearcalendar.get(Calendar.YEAR);//获取当年


      Date currentDate2 = new Date(System.currentTimeMillis());
      Calendar daycalenda = Calendar.getInstance();
      daycalenda.setTime(currentDate2);
      day = daycalenda.get(Calendar.DAY_OF_MONTH);//获取当天


   }



   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      // 9472 adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192), which exists from API 23, to the 1280 of
      // LAYOUT_STABLE and LAYOUT_FULLSCREEN, giving dark status bar icons over the transparent
      // bar.
      int token = Build.VERSION.SDK_INT >= 23 ? 9472 : 1280;
      window.getDecorView().setSystemUiVisibility(token);
      window.setStatusBarColor(0);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      View view = layoutInflater.inflate(R.layout.activity_feel_calendar, null, false);
      // Bind the layout's views by ID; a missing required view fails with its resource name.
      int missingId = com.applovin.sdk.R.id.add;
      ImageView add = (ImageView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.add);
      if (add != null) {
         missingId = R.id.calendarView;
         CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, R.id.calendarView);
         if (calendarView != null) {
            missingId = com.applovin.sdk.R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.content);
            if (content != null) {
               missingId = com.applovin.mediation.adapters.facebook.R.id.date;
               TextView dateText = (TextView) ViewBindings.findChildViewById(view, com.applovin.mediation.adapters.facebook.R.id.date);
               if (dateText != null) {
                  missingId = R.id.feel;
                  ImageView feelImage = (ImageView) ViewBindings.findChildViewById(view, R.id.feel);
                  if (feelImage != null) {
                     missingId = R.id.reduce;
                     ImageView reduce = (ImageView) ViewBindings.findChildViewById(view, R.id.reduce);
                     if (reduce != null) {
                        missingId = com.applovin.sdk.R.id.time;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.time);
                        if (timeText != null) {
                           missingId = R.id.title_bar;
                           View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar);
                           if (titleBarView != null) {
                              TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                              this.setContentView((this.binding = new VipBinding((ConstraintLayout) view, add, calendarView, content, dateText, feelImage, reduce, timeText, titleBarBinding)).getRootLayout());

                              TitleBarBinding titleBar = (TitleBarBinding)this.binding.vipBg;
                              titleBar.titleView.setText(R.string.feeling_calendar);
                              Space statusBar = (Space)titleBar.statusBarSpace;
                              ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
                              // The title bar's spacer takes the platform's status_bar_height so
                              // the title starts below the transparent bar. getIdentifier returns
                              // 0 when that dimen is absent, and getDimensionPixelSize then throws
                              // Resources.NotFoundException.
                              int heightId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                              layoutParams.height = this.getResources().getDimensionPixelSize(heightId);
                              statusBar.setLayoutParams(layoutParams);
                              titleBar.backButton.setOnClickListener(new FeelCalendarClickListener(this, 0));

                              ((ImageView)this.binding.networkErrorStub).setOnClickListener(new ActionClickListener2(this, 15));

                              this.binding.leftVip.setOnClickListener(new FeelCalendarClickListener(this, 1));

                              ((CalendarView)this.binding.recycler).setOnPageChangedCallBack(new CalendarView.PageChangeListener() {
                                 // Writes the page label as year/month with a zero-padded month,
                                 // so month 3 shows as "/03" and month 11 as "/11".
                                 @Override
                                 public void onPageChanged(int y, int m) {
                                    ((TextView)FeelCalendarActivity.this.binding.taskBg).setText((new StringBuilder()).append(y).append('/').append(m < 10 ? "0" + Integer.valueOf(m) : String.valueOf(m)).toString());
                                    Log.e("当前页的年月", String.valueOf(y) + "年" + m + "月");
                                 }
                              });

                              ((CalendarView)this.binding.recycler).setOnDateSelectCallBack(new CalendarView.DateSelectListener() {
                                 // Each selection reloads the store through findFeel before
                                 // showing the day.
                                 @Override
                                 public void onDateSelected(int y, int m, int d) {
                                    // The day's record may be null. In that case showDayFeel shows
                                    // the empty placeholder.
                                    FeelCalendarActivity.this.showDayFeel(y, m, d, FeelCalendarActivity.this.findFeel(y, m, d));
                                 }

                                 // The detail callback is left empty. Only onDateSelected updates
                                 // the screen.
                                 @Override
                                 public void onDateSelectedDetail(int y, int m, int d, CalendarDay day) {
                                 }
                              });

                              CalendarView feelCalendar = (CalendarView)this.binding.recycler;
                              int noneMode = CalendarAdapter.DEFAULT_VALUE;
                              feelCalendar.setMode(1);
                              // Reads the stored feels once here. findFeel reads them again on
                              // every date selection.
                              Iterator iterator = FeelStore.loadFeels().iterator();

                              // Look for the feeling recorded today.
                              Object found = null;
                              while(iterator.hasNext()) {
                                 Object element = iterator.next();
                                 FeelRecord it = (FeelRecord)element;
                                 Date currentDate0 = new Date(it.getTime());
                                 Calendar calendar = Calendar.getInstance();
                                 calendar.setTime(currentDate0);
                                 boolean sameDay;
                                 // The month is compared 1-based, matching the month field. A
                                 // record counts only when its year, month and day all equal
                                 // today's.
                                 if (((calendar.get(Calendar.YEAR)) == (year) && (calendar.get(Calendar.MONTH) + 1) == (month))) {
                                    if ((calendar.get(Calendar.DAY_OF_MONTH)) == (day) && day != 0) {
                                       sameDay = true;
                                    } else {
                                       sameDay = false;
                                    }
                                 } else {
                                    sameDay = false;
                                 }

                                 if (sameDay) {
                                    found = element;
                                    // Stops at the first match, so with several records today the
                                    // first in store order is shown, the same one findFeel would
                                    // return.
                                    break;
                                 }
                              }

                              // Null when nothing matched. showDayFeel then shows the empty state.
                              FeelRecord todayFeel = (FeelRecord)found;
                              showDayFeel(year,month,day, todayFeel);
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * First writes the date as year/MM/dd, so month 4 and day 9 give "/04/09". With a record it
    * shows the drawable named by getIconName and the content text. Without one it shows the
    * empty_feel image and replaces the date text with the no_felling string.
    */
   public final void showDayFeel(int year, int month, int day, FeelRecord feel) {
      ((TextView)this.binding.taskTop).setText((new StringBuilder()).append(year).append('/').append(month < 10 ? "0" + Integer.valueOf(month) : String.valueOf(month)).append('/').append(day < 10 ? "0" + Integer.valueOf(day) : String.valueOf(day)).toString());
      // contentView doubles as a flag. It stays null only when there is no record, which selects
      // the empty branch below.
      TextView contentView;
      if (feel == null) {
         contentView = null;
      } else {
         this.binding.rightVip.setVisibility(View.VISIBLE);

         ImageView feelImage = this.binding.rightVip;
         // Resolves the icon by name among this package's drawable resources.
         int imageId = this.getResources().getIdentifier(feel.getIconName(), "drawable", this.getPackageName());
         feelImage.setImageResource(imageId);

         contentView = this.binding.vipTitle;
         CharSequence text = feel.getContent();
         boolean isEmpty;
         // Null or empty content hides the text view instead of showing a blank line.
         if (text != null && text.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (isEmpty) {
            contentView.setVisibility(View.GONE);
         } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(feel.getContent());
         }
      }

      // Empty-day branch, reached only when feel was null.
      if (contentView == null) {
         ImageView feelImage = this.binding.rightVip;
         feelImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.empty_feel));

         // Hidden so text from a previously shown day does not stay on screen.
         this.binding.vipTitle.setVisibility(View.GONE);

         ((TextView)this.binding.taskTop).setText(this.getString(R.string.no_felling));
      }

      // Logs the day just shown, with the month 1-based as passed in.
      Log.e("tom的年月", String.valueOf(year) + "年" + month + "月" + day + "日");
   }

   /**
    * The feeling recorded on the given day (month 1-based), the first one when there are several,
    * as today's lookup in onCreate takes it; null when there is none.
    */
   public final FeelRecord findFeel(int year, int month, int day) {
      // Loads the whole store on every call and reads each timestamp through Calendar.getInstance,
      // so days follow the device's default time zone.
      for (FeelRecord feel : FeelStore.loadFeels()) {
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(feel.getTime());
         // A record is skipped unless its year, 1-based month and day all match. When none match,
         // the loop ends and null is returned.
         if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month && calendar.get(Calendar.DAY_OF_MONTH) == day) {
            return feel;
         }
      }
      return null;
   }

   @Override
   public void onResume() {
      super.onResume();

         try {
            // Reported on every resume. Any Throwable from the analytics call is caught and
            // ignored, so it cannot stop onResume from finishing.
            MobclickAgent.onEvent(App.getInstance(), "sw_feel_calendar");
         } catch (Throwable ignored) {
         }

   }
}
