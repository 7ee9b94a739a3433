/*
 * Implements three Handler callbacks that each reschedule themselves, selected by the type passed
 * at construction. Type 0 runs every five minutes and accumulates daily alive time in
 * EdgeSlideHelper from stored timestamps, reporting the total through StatsReporter. Type 1
 * unregisters every key in CallbackRegistry every six hours. Any other type launches a
 * notification coroutine while an active pet exists and then schedules a message on
 * NotificationHelper's handler. State lives in SharedPreferences, EdgeSlideHelper and the
 * registries, not in this class.
 */
package app.reward;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.renretro.dorneren.App;

import java.util.Calendar;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.dorneren.async.ActivePetHolder;

public final class TimerMessageCallback implements Handler.Callback {
    /**
     * Shared instances, one per type. The int selects a case in handleMessage, and any value other
     * than 0 or 1 falls to the default branch.
     */
    public static final TimerMessageCallback ALIVE_RECORDER = new TimerMessageCallback(0);
    public static final TimerMessageCallback CALLBACK_CLEANER = new TimerMessageCallback(1);
    public static final TimerMessageCallback PERIODIC_SYNC = new TimerMessageCallback(2);
    public final int type;


    public TimerMessageCallback(int type) {
        this.type = type;
    }

    @Override
    public final boolean handleMessage(Message chain) {
        int type = this.type;
        switch (type) {
            case 0: {
                StatsReporter reporter = StatsReporter.INSTANCE;
                Intrinsics.checkNotNullParameter(chain, "msg");
                // Only what == 0 is handled. Returning false lets the handler process other
                // messages normally.
                if (chain.what != 0) {
                    return false;
                } else {
                    long curTime = System.currentTimeMillis();
                    SharedPreferences prefs = EdgeSlideHelper.getPrefs();
                    // With no preferences, 0 is used, which falls on a different calendar day from
                    // now. That forces the reset branch.
                    long LastFinalRecordingTime = prefs == null ? 0 : prefs.getLong("ap_ll_r_t", 0);
                    Calendar curCalendar = Calendar.getInstance();
                    curCalendar.setTimeInMillis(curTime);
                    Calendar lastFinalCalendar = Calendar.getInstance();
                    lastFinalCalendar.setTimeInMillis(LastFinalRecordingTime);
                    // Same day means year, month and day of month all match in the default time
                    // zone.
                    boolean isSameDay = curCalendar.get(Calendar.YEAR) == lastFinalCalendar.get(Calendar.YEAR)
                            && curCalendar.get(Calendar.MONTH) == lastFinalCalendar.get(Calendar.MONTH)
                            && curCalendar.get(Calendar.DAY_OF_MONTH) == lastFinalCalendar.get(Calendar.DAY_OF_MONTH);

                    Intrinsics.checkNotNullParameter("isSameDay:".concat(String.valueOf(isSameDay)), "msg");

                    if (isSameDay) {
                        SharedPreferences prefs2 = EdgeSlideHelper.getPrefs();
                        long curTimeSubLastRecTime = curTime - (prefs2 == null ? 0 : prefs2.getLong("ap_l_r_t", 0));
                        // Integer division truncates. For example, an elapsed 5 min 59 s (359,000
                        // ms) gives 5 and is counted, while 6 min 1 s gives 6 and adds nothing.
                        long recordingIntervalMinute = curTimeSubLastRecTime / (60 * 1000);
                        Intrinsics.checkNotNullParameter("curTime - LastRecordingTime:" + curTimeSubLastRecTime, "msg");
                        Intrinsics.checkNotNullParameter("recording IntervalMinute:" + recordingIntervalMinute, "msg");

                        if (recordingIntervalMinute <= 5) {
                            // Adds the elapsed minutes to the running total, so each tick adds at
                            // most 5.
                            long currentAliveTimeOneDay = EdgeSlideHelper.getLastAdTime() + recordingIntervalMinute;
                            EdgeSlideHelper.setLastAdTime(currentAliveTimeOneDay);
                            Intrinsics.checkNotNullParameter("current alive time :" + EdgeSlideHelper.getLastAdTime(), "msg");
                            SharedPreferences prefs3 = EdgeSlideHelper.getPrefs();
                            long curTimeSubLastReportTime = curTime - (prefs3 == null ? 0 : prefs3.getLong("ap_ll_r_t", 0));
                            Intrinsics.checkNotNullParameter("report IntervalMinute:" + curTimeSubLastReportTime / (60 * 1000), "msg");

                            // 30 * 60 * 1000 = 1,800,000 ms, so a report goes out at most once per
                            // 30 minutes measured from the stored time.
                            if (curTimeSubLastReportTime >= 30 * (60 * 1000)) {
                                SharedPreferences prefs4 = EdgeSlideHelper.getPrefs();
                                // The flag is written only when it is not already true and
                                // preferences exist, so it is set once.
                                if (prefs4 == null ? true : !prefs4.getBoolean("is_aly_fin_py", false)) {
                                    SharedPreferences prefs5 = EdgeSlideHelper.getPrefs();
                                    if (prefs5 != null) {
                                        SharedPreferences.Editor edit = prefs5.edit();
                                        Intrinsics.checkNotNullExpressionValue(edit, "editor");
                                        edit.putBoolean("is_aly_fin_py", true);
                                        edit.apply();
                                    }
                                }

                                Intrinsics.checkNotNullParameter("total AliveTimeOneDay:" + EdgeSlideHelper.getLastAdTime(), "msg");
                                String valueString = "" + EdgeSlideHelper.getLastAdTime();
                                reporter.reportEvent("alive_ac_sh_time", valueString);
                                Intrinsics.checkNotNullParameter(">=30 ,report key = alive_ac_sh_time , value = " + EdgeSlideHelper.getLastAdTime(), "msg");
                                // Storing curTime here restarts the 30-minute report window.
                                EdgeSlideHelper.setLastRequestTime(curTime);
                            }
                        }

                        // Runs on every same-day tick, counted or not, so the next interval is
                        // measured from now.
                        EdgeSlideHelper.setLastRetryTime(curTime);
                    } else {
                        // A new day resets the total to 0 and stamps both times with now.
                        EdgeSlideHelper.setLastAdTime(0);
                        EdgeSlideHelper.setLastRequestTime(curTime);
                        EdgeSlideHelper.setLastRetryTime(curTime);
                    }

                    // Reschedules itself 5 minutes (300,000 ms) later, keeping the loop alive on
                    // every handled tick.
                    reporter.getHandler().sendEmptyMessageDelayed(0, 5 * 60 * 1000L);
                    return true;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(chain, "$noName_0");
                // Unregisters every key currently in the callbacks map.
                Iterator<String> iterator = CallbackRegistry.callbacks.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    CallbackRegistry registry = CallbackRegistry.instance;
                    Intrinsics.checkNotNullExpressionValue(key, "it");
                    registry.unregister(key);
                }
                ((Handler) CallbackRegistry.handlerLazy.getValue()).sendEmptyMessageDelayed(1, 6 * 3600 * 1000L);

                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(chain, "$noName_0");
                // Without an active pet neither the coroutine nor the next message is scheduled,
                // so the cycle stops until something else posts a message.
                if (ActivePetHolder.current() != null) {
                    App application = App.getInstance();
                    CoroutineScope scope = application.scope;
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            (s, continuation) -> ChangeNotificationCoroutineKt.changeNotificationCoroutine(continuation));
                    Handler handler = NotificationHelper.getHandler();
                    AppPrefs appPrefs = AppPrefs.instance;
                    // The delay is the stored value times 11. With the default 360,000, that is
                    // 3,960,000 ms, or 66 minutes.
                    handler.sendEmptyMessageDelayed(1, AppPrefs.prefs.getLong("delay", 360000L) * 11);
                }

                return true;
            }
        }
    }
}
