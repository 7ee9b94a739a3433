/*
 * Runs the drink-water, pomodoro and mood flows under Robolectric against a StubServer class rule,
 * starting from MainActivity as a user would. loggedInMain stores the policy agreement, logs in
 * and builds the main screen. next then follows the activity that an earlier one started, and
 * fails if none was started or if it is another class. Work on background threads or the network
 * is awaited with waitFor, while dialogs and clicks are settled by idling the main looper.
 * AppPrefs, the ad registry and the Room database are shared across tests, so startPomodoro
 * empties the database first and every test that switches an ad off switches it back on.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.Locale;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.drink.DrinkActivity;
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity;
import com.renretro.dorneren.page.function.feel.FeelCalendarActivity;
import com.renretro.dorneren.utils.DrinkRemindReceiver;
import com.renretro.dorneren.page.function.feel.TodayFeelActivity;
import com.renretro.dorneren.page.function.tomato.TomatoClockActivity;
import com.renretro.dorneren.page.function.tomato.history.TomatoRecordActivity;
import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity;

import app.dorneren.async.AdAttribute;
import app.dorneren.async.AdAttributeRegistry;
import app.dorneren.async.DrinkRecordResponse;
import app.dorneren.async.FloatWindow;
import app.dorneren.async.FloatWindowManager;
import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.PetDatabaseHolder;
import app.dorneren.async.PomodoroRecord;
import app.dorneren.async.RetrofitHolder;
import app.dorneren.async.ServiceLocator2;
import app.reward.AppPrefs;
import app.reward.DrinkReminder;
import app.reward.FeelStore;
import app.reward.MoodResponse;
import app.reward.PetServiceManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Drink water, the pomodoro clock and the mood diary, each from the main screen on (with the server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class DrinkTomatoFeelTest {

    /**
     * One server for the whole class; every test that calls loggedInMain logs in under the same
     * account.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();


    /** Logs in as ServerSyncTest does and opens the main screen. */
    private static ActivityController<MainActivity> loggedInMain() throws Exception {
        // The agreement is stored before the activity is built, so it is in place when
        // MainActivity starts.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        StubServer.logIn("tester@example.org");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Builds the activity that [from] started last, from the intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // launch finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        // The class check fails the test if a different screen was launched.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from that very intent, so the activity gets the extras it was started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String today() {
        // Today's date in the yyyy-MM-dd form that the drink history request takes; the fixed
        // locale keeps the format stable.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @Test
    public void drinkSettingsThenACupIsCountedShownAgainAndListedInTheHistory() throws Exception {
        ActivityController<MainActivity> controller = loggedInMain();
        MainActivity main = controller.get();
        // A daily task's "go" opens the main screen with relocate=function_drink: without saved
        // settings the drink settings dialog comes first.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("relocate", "function_drink"));
        shadowOf(Looper.getMainLooper()).idle();
        // The settings dialog is added under the tag MainActivity.
        DialogFragment settings = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        assertNotNull("the drink settings dialog shows", settings);
        // The interval row offers the intervals; the first, 30 minutes, is chosen.
        settings.requireView().findViewById(R.id.interval).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a child fragment of the settings dialog, so it is found through the
        // dialog's child fragment manager.
        DialogFragment intervals = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("DrinkWaterSetDialog");
        assertNotNull("the interval picker shows", intervals);
        intervals.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming without moving the picker keeps its first entry, and the row then reads 30.
        assertEquals("30", ((TextView) settings.requireView().findViewById(R.id.interval)).getText().toString());
        // The user has let the app draw over other apps, so saving also shows the pet.
        ShadowSettings.setCanDrawOverlays(true);
        settings.requireView().findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving stores both the set flag and the 30-minute interval in prefs.
        assertTrue(AppPrefs.isDrinkWaterSet());
        assertEquals(30, AppPrefs.getDrinkInterval());
        // Saving sets the drink reminder's alarm, which reaches the app's reminder receiver.
        ShadowAlarmManager alarms = shadowOf(DrinkReminder.INSTANCE.getMAlarmManager());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm's PendingIntent holds the broadcast intent; resolving it must land on
        // DrinkRemindReceiver.
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DrinkRemindReceiver.class.getName(),
                main.getPackageManager().queryBroadcastReceivers(reminder, 0).get(0).activityInfo.name);
        // Once the pet shows, the reminder it brings sets the next alarm the chosen interval later.
        Supplier<FloatWindow> pet = () -> FloatWindowManager.INSTANCE.getHelper(AppPrefs.prefs.getString("open_pets_id", ""));
        // The alarm is fired only after the pet window exists and its config says it is shown.
        waitFor(() -> pet.get() != null && pet.get().getConfig().isShow());
        long firedAt = System.currentTimeMillis();
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // With a 30-minute interval, the next alarm must fall 1,800,000 ms after the firing, with
        // one second of slack for the time the handling takes.
        assertEquals(firedAt + 30 * 60_000L, alarms.peekNextScheduledAlarm().triggerAtTime, 1000);

        // Saving also started the drink page from the main screen, and next picks up that launch.
        DrinkActivity drink = next(main, DrinkActivity.class);
        // The total starts at 0 of the goal and loads asynchronously; it is compared through the
        // same format string the page uses.
        waitFor(() -> drink.viewBinding.info.getText().toString().equals(drink.getString(R.string.drink_total_set, 0, AppPrefs.getDrinkGoal())));
        drink.viewBinding.addDrink.performClick();
        String oneCup = drink.getString(R.string.drink_total_set, AppPrefs.getDrinkCup(), AppPrefs.getDrinkGoal());
        // One tap adds one cup, so the total becomes the cup size out of the goal.
        waitFor(() -> drink.viewBinding.info.getText().toString().equals(oneCup));
        assertEquals(oneCup, drink.viewBinding.info.getText().toString());

        DrinkRecordResponse server = (DrinkRecordResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitHolder.Companion.petApi().getDrinkHistory(today(), continuation));
        // The server's record for today must count the same amount, which shows that the tap
        // reached it.
        assertEquals(AppPrefs.getDrinkCup(), server.getData().getDrinkCount());

        // Opening the page again shows the day's total the server keeps.
        DrinkActivity again = Robolectric.buildActivity(DrinkActivity.class,
                new Intent(main, DrinkActivity.class).putExtra("from", "home")).setup().get();
        // A new page, built with from=home, has to read the total back from the server.
        waitFor(() -> again.viewBinding.info.getText().toString().equals(oneCup));
        assertEquals(oneCup, again.viewBinding.info.getText().toString());

        // The history is for members; a non-member is offered the unlock choice and takes the
        // video, which never fills here: the history stays shut.
        again.viewBinding.statistics.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment unlock = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("show_habit_calendar");
        assertNotNull("a non-member is offered the unlock choice", unlock);
        unlock.requireView().findViewById(R.id.confirm).performClick();
        // A failed video shows the video_load_fail toast, and no activity is started.
        waitFor(() -> again.getString(R.string.video_load_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(again.getString(R.string.video_load_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());

        // With that video switched off in the server's ad list (/config/ad/abroad, which the main
        // screen registers), the video choice opens the history at once.
        AdAttribute off = new AdAttribute();
        // Registering an attribute under the drink calendar's ad key, marked disabled, switches
        // its video off.
        off.setKey(AdAttributeRegistry.AdType.DRINK_CALENAR.key);
        off.setEnabled(false);
        AdAttributeRegistry.INSTANCE.registerAttribute(off);
        // The same tap and confirm as before, now with no video in the way.
        again.viewBinding.statistics.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("show_habit_calendar"))
                .requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DrinkHistoryActivity history = next(again, DrinkHistoryActivity.class);
        // Switched back on after the history opens, so later tests still get the video.
        off.setEnabled(true);
        RecyclerView records = history.findViewById(R.id.drink_lists);
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        // Only today has drinks, so the history has exactly one row.
        assertEquals(1, records.getAdapter().getItemCount());
    }

    @Test
    public void theDrinkTileOpensTheDrinkSettingsUntilTheyAreSavedThenTheDrinkPage() throws Exception {
        MainActivity main = loggedInMain().get();
        main.findViewById(R.id.tab_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.drink_water).performClick();
        // The dialog shows asynchronously after the tile tap, under the same MainActivity tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MainActivity") != null);
        DialogFragment settings = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        assertNotNull("without saved settings the drink settings dialog shows", settings);
        // Overlay permission is granted before saving, as in the first drink test.
        ShadowSettings.setCanDrawOverlays(true);
        settings.requireView().findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.isDrinkWaterSet());
        // Saving opens the drink page once; the tile then opens it straight away.
        assertEquals(DrinkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.drink_water).performClick();
        // peek waits for the launch without taking the intent, leaving it for next.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, DrinkActivity.class);
    }

    @Test
    public void loggedOutTheDrinkAndMoodTilesAskForALoginAfterWhichTheMoodPageOpens() throws Exception {
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        // Earlier tests logged in: this user has logged out.
        LoginInfoViewModel user = ServiceLocator2.instance.get(LoginInfoViewModel.class);
        user.logout();
        // Logout is awaited until the view model reports it, because the tiles check the login
        // when they are clicked.
        waitFor(() -> !user.isLoggedIn());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.drink_water).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both tiles use the login_dialog tag; the first dialog is dismissed so the next lookup
        // finds the one the mood tile opens.
        DialogFragment login = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("login_dialog");
        assertNotNull("the drink tile asks for a login", login);
        login.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.feeling).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("login_dialog");
        assertNotNull("the mood tile asks for a login", login);

        // Google signs the user in; the new account's gift card shows, and taking it goes on to the mood page.
        StubServer.signInWithGoogle(main, login, "g-2001", "Mia");
        View card = main.findViewById(R.id.reward_pets_card);
        // Sign-in finishes asynchronously, so the card's visibility is polled.
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btn_get).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Taking the gift carries on with the mood tile's action, so the started screen must be
        // TodayFeelActivity.
        next(main, TodayFeelActivity.class);
    }

    /** From no saved session, opens the pomodoro setting from the Functions tab and starts [minutes]. */
    private static TomatoSettingActivity startPomodoro(String minutes) throws Exception {
        // Room does not allow database access on the main thread, so the clear runs on another
        // thread and join waits for it; this removes sessions saved by earlier tests.
        CompletableFuture.runAsync(() -> PetDatabaseHolder.database.clearAllTables()).join();
        MainActivity main = loggedInMain().get();
        main.findViewById(R.id.tab_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No session is counting down, so the tile opens the setting page.
        main.findViewById(R.id.pomodoro_timer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TomatoSettingActivity setting = next(main, TomatoSettingActivity.class);
        ((EditText) setting.findViewById(R.id.minutes_input)).setText(minutes);
        // Start launches the clock, which the caller picks up with next.
        setting.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return setting;
    }

    /** The sessions saved on the device, once there is one. */
    private static List<PomodoroRecord> savedSessions() throws InterruptedException {
        // Each read runs off the main thread because of Room's main-thread check.
        Supplier<List<PomodoroRecord>> records = () -> PetDatabaseHolder.database.tomatoDao().getAll();
        // Polls until a session has been saved; the list is then read once more to be returned.
        waitFor(() -> !CompletableFuture.supplyAsync(records).join().isEmpty());
        return CompletableFuture.supplyAsync(records).join();
    }

    @Test
    public void aPomodoroStartedFromItsSettingCountsDownOnTheClock() throws Exception {
        TomatoSettingActivity setting = startPomodoro("25");
        TomatoClockActivity clock = next(setting, TomatoClockActivity.class);
        TextView countdown = clock.findViewById(R.id.countdown);
        // A 25-minute session starts at 25:00, and three seconds of looper time bring it to 24:57.
        assertEquals("25:00", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("24:57", countdown.getText().toString());

        // Back asks before the session ends; confirming stops the timer and closes the clock.
        clock.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment stop = (DialogFragment) clock.getSupportFragmentManager().findFragmentByTag("stop");
        assertNotNull("leaving the clock asks first", stop);
        stop.requireView().findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pomodoro service must stop together with the session.
        assertFalse(PetServiceManager.INSTANCE.isRunning());
        assertTrue(clock.isFinishing());
        // The session is recorded in whole minutes: none of its 25 ran.
        List<PomodoroRecord> saved = savedSessions();
        assertEquals(1, saved.size());
        // Only seconds ran, so the saved duration is 0, while the target stays at 25.
        assertEquals(0, saved.get(0).getDuration());
        assertEquals(25, saved.get(0).getTargetDuration());
    }

    @Test
    public void pauseHoldsTheClockWhileTheBreakCountsAndEndAsksThenSavesTheMinutesThatRan() throws Exception {
        TomatoSettingActivity setting = startPomodoro("25");
        TomatoClockActivity clock = next(setting, TomatoClockActivity.class);
        TextView countdown = clock.findViewById(R.id.countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds the clock is paused, which shows the break dialog.
        clock.findViewById(R.id.time_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pause = (DialogFragment) clock.getSupportFragmentManager().findFragmentByTag("pause");
        assertNotNull("pausing shows the break", pause);
        TextView breakTime = pause.requireView().findViewById(R.id.time);
        String pausedAt = countdown.getText().toString();
        String breakAtPause = breakTime.getText().toString();
        // During five seconds of break, the clock text must not change while the break's own text
        // must.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the clock stands still", pausedAt, countdown.getText().toString());
        assertNotEquals("the break counts down", breakAtPause, breakTime.getText().toString());
        // Continue ends the break and the clock counts on.
        pause.requireView().findViewById(R.id.resume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String resumedAt = countdown.getText().toString();
        // Sixty-two seconds after resuming, the session has run about 65 seconds in all, which is
        // one whole minute, and that minute is what gets saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertNotEquals(resumedAt, countdown.getText().toString());

        // End asks first; confirming ends the session, closes the clock and saves the minute that ran.
        clock.findViewById(R.id.time_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment stop = (DialogFragment) clock.getSupportFragmentManager().findFragmentByTag("stop");
        assertNotNull("ending the session asks first", stop);
        // Opening the stop dialog does not end the session; the service keeps running until sure
        // is tapped.
        assertTrue(PetServiceManager.INSTANCE.isRunning());
        stop.requireView().findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PetServiceManager.INSTANCE.isRunning());
        assertTrue(clock.isFinishing());
        assertEquals(1, savedSessions().get(0).getDuration());
    }

    @Test
    public void aPomodoroThatRanItsMinuteIsTotalledOnTheRecordsPage() throws Exception {
        TomatoSettingActivity setting = startPomodoro("1");
        next(setting, TomatoClockActivity.class);
        // Sixty-two seconds of looper time pass the 60-second target, so the session ends by
        // itself and is saved with a duration of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertFalse("the session has ended", PetServiceManager.INSTANCE.isRunning());
        assertEquals(1, savedSessions().get(0).getDuration());

        // The records page, unlocked here without its video, sums the minutes of the month.
        AdAttribute off = new AdAttribute();
        // The setting page's own event source key names the ad that guards the records page.
        off.setKey(setting.eventSource.key);
        off.setEnabled(false);
        AdAttributeRegistry.INSTANCE.registerAttribute(off);
        // Taps closer than 500 ms to the last accepted one are ignored.
        Thread.sleep(600);
        setting.findViewById(R.id.history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("show_habit_calendar"))
                .requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TomatoRecordActivity page = next(setting, TomatoRecordActivity.class);
        // Switched back on after the records page opens, so later tests still get the video.
        off.setEnabled(true);
        TextView total = page.findViewById(R.id.month_title);
        // The title turns visible once the month's totals have loaded.
        waitFor(() -> total.getVisibility() == View.VISIBLE);
        // One finished session of one minute gives a count of 1 and a total of 1, on two lines.
        assertEquals(page.getString(R.string.pomodoro_complete_count_text, 1) + "\n"
                + page.getString(R.string.pomodoro_total_time_text, 1), total.getText().toString());
    }

    @Test
    public void aMoodWrittenTodayIsSavedAndShownInTheMoodCalendar() throws Exception {
        MainActivity main = loggedInMain().get();
        main.findViewById(R.id.tab_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.feeling).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        TodayFeelActivity feel = next(main, TodayFeelActivity.class);

        RecyclerView feels = feel.findViewById(R.id.rv);
        // The list is measured and laid out by hand at 1080 by 200 px so it has child views; its
        // first child is the feel that is then clicked.
        feels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        feels.layout(0, 0, 1080, 200);
        feels.getChildAt(0).performClick();
        ((EditText) feel.findViewById(R.id.feel_content)).setText("A walk in the sun");
        feel.findViewById(R.id.record).performClick();

        // FeelStore fills once the record is saved on the device; the server must then hold
        // exactly this one mood, with its text and the feel_happy type.
        waitFor(() -> !FeelStore.loadFeels().isEmpty());
        MoodResponse server = (MoodResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitHolder.Companion.petApi().getMood(continuation));
        assertEquals(1, server.getData().size());
        assertEquals("A walk in the sun", server.getData().get(0).getContent());
        assertEquals("feel_happy", server.getData().get(0).getType());

        feel.findViewById(R.id.title_bar_calendar).performClick();
        FeelCalendarActivity calendar = next(feel, FeelCalendarActivity.class);
        TextView note = calendar.findViewById(R.id.content);
        // The calendar opens with today's note visible.
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals("A walk in the sun", note.getText().toString());
    }

    @Test
    public void theMoodCalendarStaysOpenWhenTheScreenTurns() throws Exception {
        loggedInMain();
        // After logging in through loggedInMain, the calendar is built directly rather than
        // reached from the main screen.
        ActivityController<FeelCalendarActivity> calendar = Robolectric.buildActivity(FeelCalendarActivity.class).setup();
        // recreate destroys the activity and builds it again, as a configuration change does; the
        // calendar view must still be found in the new instance.
        calendar.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(calendar.get().findViewById(R.id.calendarView));
    }
}
