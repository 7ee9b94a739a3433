/*
 * Drives the habit screens in Robolectric, with the StubServer class rule answering the app's
 * calls, and checks each outcome through the same pet API the app uses. Before each test the
 * policy flag is set, a user is logged in and every habit on the server is deleted, so counts
 * start at zero. Tests seed habits with saveOnServer, reach My habits through MainActivity's
 * Functions tab with openMyHabits, step into each started screen with follow and read rows with
 * habitRows, polling with waitFor wherever work finishes off the main thread. Two tests call
 * CalendarViewModel and CalendarAdapter directly, and the last inspects the WorkManager jobs that
 * saving a reminder queues.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.page.function.habit.calendar.HabitCalendarActivity;
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;
import com.renretro.dorneren.page.function.habit.reminder.ChildRemindWork;
import com.renretro.dorneren.page.function.habit.reminder.ParentHabitWork;
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity;

import app.dorneren.async.AdAttribute;
import app.dorneren.async.AdAttributeRegistry;
import app.dorneren.async.CalendarDate;
import app.dorneren.async.HabitUpdateCoroutineKt;
import app.dorneren.async.RetrofitHolder;
import app.dorneren.async.TooMoreDialog;
import app.dorneren.async.WeekAdapter;
import app.reward.AppPrefs;
import app.reward.CalendarAdapter;
import app.reward.CalendarCell;
import app.reward.CalendarDay;
import app.reward.Habit;
import app.reward.HabitResponse;
import app.reward.PunchCountType;
import app.reward.RemindItem;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Habits: add one (U12), punch in on My habits and note it on the success page (U13, U16), edit one (U14), all against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HabitTest {

    /**
     * As a JUnit ClassRule it is set up once before the first test of the class and torn down
     * after the last, so every test shares it.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @Before
    public void logIn() throws Exception {
        // commit() writes synchronously, so screens built right after this already see the policy
        // as agreed.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        // Logs in first so that the habit calls below act on this test's account.
        StubServer.logIn("habits@example.org");
        // Each test starts from an account without habits.
        for (Habit habit : serverHabits()) {
            // runBlocking bridges the suspend API: the lambda receives the continuation and passes
            // it as the suspend function's last argument. The request body is a JSON object
            // holding only the habit id.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    RetrofitHolder.Companion.petApi().deleteHabit(okhttp3.RequestBody.Companion.create(
                            "{\"id\":\"" + habit.getId() + "\"}", okhttp3.MediaType.Companion.get("application/json")), continuation));
        }
    }


    /**
     * Reads the account's habits as the server holds them now; tests call it after UI actions to
     * check what was really saved, and inside waitFor to poll.
     */
    private static List<Habit> serverHabits() {
        try {
            // runBlocking returns Object to Java, hence the cast.
            HabitResponse response = (HabitResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> RetrofitHolder.Companion.petApi().getHabit(continuation));
            return response.getData();
        } catch (InterruptedException e) {
            // Rethrown unchecked so callers and polling lambdas need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Saves through the same coroutine the app uses, and fails the test unless its success
     * callback ran before runBlocking returned.
     */
    private static void saveOnServer(Habit habit) throws InterruptedException {
        // A one-element array because the callback lambda may only capture effectively final
        // locals, yet it must flip the flag.
        boolean[] saved = {false};
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                HabitUpdateCoroutineKt.habitUpdateCoroutine(habit, () -> {
                    saved[0] = true;
                    // The callback is a Kotlin function type returning Unit, so the Java lambda
                    // must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                }, continuation));
        assertTrue(saved[0]);
    }

    /** Starts the activity the given one asked for, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Robolectric records started intents instead of launching them; getNextStartedActivity
        // also removes the intent it returns, so each call sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Builds the target from the recorded intent itself, so its extras arrive, and takes it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The rows of My habits: the inner habit lists of each time slot, laid out. */
    private static List<View> habitRows(MyHabitActivity screen) {
        RecyclerView slots = screen.findViewById(R.id.punch_time_list);
        // Robolectric lays nothing out by itself; without measure and layout a RecyclerView has no
        // child views to read.
        slots.measure(0, 0);
        slots.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < slots.getChildCount(); i++) {
            // Each slot's inner list is measured and laid out on its own in the same way before
            // its rows are collected.
            RecyclerView list = slots.getChildAt(i).findViewById(R.id.habit_list);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int j = 0; j < list.getChildCount(); j++) {
                rows.add(list.getChildAt(j));
            }
        }
        return rows;
    }

    /**
     * Returns only after the month data has loaded and the row count equals expectedRows, so
     * callers act on a settled screen.
     */
    private static MyHabitActivity openMyHabits(int expectedRows) throws InterruptedException {
        // The habit tile of the Functions tab opens the page once the user and pet are checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab switch posts work to the main looper; idling runs it so the habit tile exists
        // before it is clicked.
        main.findViewById(R.id.tab_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.habit).performClick();
        // peekNextStartedActivity leaves the intent in place, so follow can still take it
        // afterwards.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyHabitActivity screen = follow(main, MyHabitActivity.class);
        waitFor(() -> screen.getViewModel().monthData.getValue() != null && habitRows(screen).size() == expectedRows);
        // Taps closer than 500 ms to the last accepted one are ignored.
        Thread.sleep(600);
        return screen;
    }

    @Test
    public void pickingAPresetHabitAndSavingItAddsItOnTheServer() throws Exception {
        // Zero rows, since logIn cleared the account.
        MyHabitActivity screen = openMyHabits(0);
        screen.findViewById(R.id.add_habit).performClick();
        AddHabitActivity add = follow(screen, AddHabitActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // tabHolders[0] is the first tab's fragment; idling the looper above lets its view attach,
        // which requireView needs.
        RecyclerView presets = add.tabHolders[0].requireView().findViewById(R.id.rv);
        presets.measure(0, 0);
        presets.layout(0, 0, 1080, 1920);
        // The first hot habit, "complete the job", is free (again past the fast-tap window).
        Thread.sleep(600);
        // The clicked preset opens the editor prefilled with its name, checked below against the
        // string resource.
        presets.getChildAt(0).performClick();

        EditHabitActivity edit = follow(add, EditHabitActivity.class);
        String name = add.getString(R.string.complete_job);
        assertEquals(name, ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        edit.findViewById(R.id.save).performClick();
        // The editor finishing is taken as the sign that the save went through; the server is
        // checked after it.
        waitFor(edit::isFinishing);
        assertTrue("the editor closes once saved", edit.isFinishing());

        List<Habit> habits = serverHabits();
        // A single habit shows that saving added it once.
        assertEquals(1, habits.size());
        assertEquals(name, habits.get(0).getName());
    }

    @Test
    public void punchingAHabitOnMyHabitsRecordsTodayOnTheServer() throws Exception {
        // The last list holds all seven day indexes 0 to 6, so the habit is due whatever weekday
        // the test runs on.
        saveOnServer(new Habit("", "Read a chapter", "habit_read", new PunchCountType(0, 1, new ArrayList<>(),
                new ArrayList<>(List.of(0, 1, 2, 3, 4, 5, 6))), new ArrayList<>()));
        MyHabitActivity screen = openMyHabits(1);
        List<View> rows = habitRows(screen);
        assertEquals(1, rows.size());
        assertEquals("Read a chapter", ((TextView) rows.get(0).findViewById(com.applovin.sdk.R.id.title)).getText().toString());
        // Not yet punched, so the completed icon starts hidden.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.icon_habit_completed).getVisibility());

        // Tapping the habit's image punches it in.
        rows.get(0).findViewById(R.id.title_image).performClick();
        // Punch records hold the date as a yyyyMMdd integer, for example 20240305; the fixed
        // locale keeps the digits parseable.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        // Polls the server rather than the screen, because the punch is sent asynchronously.
        waitFor(() -> !serverHabits().get(0).getPunchCountType().getPunchRecords().isEmpty());
        List<CalendarDay> records = serverHabits().get(0).getPunchCountType().getPunchRecords();
        assertEquals(1, records.size());
        assertEquals(today, records.get(0).getRecode());

        // habitRows lays the lists out anew on each call, so every poll reads the rows as last
        // bound.
        waitFor(() -> habitRows(screen).get(0).findViewById(R.id.icon_habit_completed).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, habitRows(screen).get(0).findViewById(R.id.icon_habit_completed).getVisibility());

        // The saved punch opens the success page, whose note is kept on the day's record.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        HabitSuccessActivity success = follow(screen, HabitSuccessActivity.class);
        assertEquals("Read a chapter", ((TextView) success.findViewById(R.id.habit_name)).getText().toString());
        ((EditText) success.findViewById(R.id.experience)).setText("Two pages more than planned");
        success.findViewById(R.id.come_on).performClick();
        waitFor(success::isFinishing);
        assertTrue("the page closes once the note is saved", success.isFinishing());
        // The first record still carries today's date and now also the note.
        CalendarDay day = serverHabits().get(0).getPunchCountType().getPunchRecords().get(0);
        assertEquals(today, day.getRecode());
        assertEquals("Two pages more than planned", day.getExperience());
    }

    @Test
    public void editingAHabitFromMyHabitsRenamesItOnTheServer() throws Exception {
        saveOnServer(new Habit("", "Walk", "ic_walk", new PunchCountType(0, 1, new ArrayList<>(),
                new ArrayList<>(List.of(0, 1, 2, 3, 4, 5, 6))), new ArrayList<>()));
        // Kept to show below that editing updated this habit rather than adding another.
        String id = serverHabits().get(0).getId();
        MyHabitActivity screen = openMyHabits(1);
        // Each row has its own edit button, which opens the editor for that habit.
        habitRows(screen).get(0).findViewById(R.id.edit_habit).performClick();

        EditHabitActivity edit = follow(screen, EditHabitActivity.class);
        EditText name = edit.findViewById(R.id.edit_name);
        assertEquals("Walk", name.getText().toString());
        name.setText("Walk the dog");
        edit.findViewById(R.id.save).performClick();
        waitFor(edit::isFinishing);
        assertTrue("the editor closes once saved", edit.isFinishing());

        List<Habit> habits = serverHabits();
        assertEquals(1, habits.size());
        // The same id on the only habit: the rename updated it in place.
        assertEquals(id, habits.get(0).getId());
        assertEquals("Walk the dog", habits.get(0).getName());
    }

    @Test
    public void aNonMemberWithTwoHabitsIsOfferedMembershipInsteadOfTheAddPage() throws Exception {
        for (String name : new String[]{"Run", "Swim"}) {
            saveOnServer(new Habit("", name, "ic_run", new PunchCountType(0, 1, new ArrayList<>(),
                    new ArrayList<>(List.of(0, 1, 2, 3, 4, 5, 6))), new ArrayList<>()));
        }
        MyHabitActivity screen = openMyHabits(2);
        screen.findViewById(R.id.add_habit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Null means nothing was started, so no add page opened.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("MyHabitActivity") instanceof TooMoreDialog);
    }

    @Test
    public void theVideoChoiceOpensTheHabitCalendarWithTheHabits() throws Exception {
        saveOnServer(new Habit("", "Stretch", "ic_run", new PunchCountType(0, 1, new ArrayList<>(),
                new ArrayList<>(List.of(0, 1, 2, 3, 4, 5, 6))), new ArrayList<>()));
        MyHabitActivity screen = openMyHabits(1);
        // With the habit video switched off, the non-member's video choice opens the calendar at once.
        AdAttribute off = new AdAttribute();
        // getHabitType().key names this screen's ad attribute; registering a disabled attribute
        // under it switches the habit video off.
        off.setKey(screen.getHabitType().key);
        off.setEnabled(false);
        AdAttributeRegistry.INSTANCE.registerAttribute(off);
        screen.findViewById(R.id.calendar_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unlock choice is a dialog fragment under this tag; idling the looper above committed
        // it.
        DialogFragment unlock = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("show_habit_calendar");
        assertNotNull("a non-member is offered the unlock choice", unlock);
        unlock.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HabitCalendarActivity calendar = follow(screen, HabitCalendarActivity.class);
        // Switched back on once the calendar has opened.
        off.setEnabled(true);
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull("the manifest declares it", screen.getPackageManager().resolveActivity(calendar.getIntent(), 0));

        // The week tab, the pager's first page, lists the habit.
        View pager = calendar.findViewById(R.id.vp_habit_calendar);
        // Unlike the lists above, the pager gets EXACTLY specs, so it has a definite 1080x1920
        // size to lay its first page out in.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        // Idling lets the first page's fragment attach, so its week list can be found from the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView week = calendar.findViewById(R.id.habit_list);
        assertNotNull("the week tab is shown", week);
        waitFor(() -> week.getAdapter() != null && week.getAdapter().getItemCount() > 0);
        assertEquals(1, week.getAdapter().getItemCount());
        // items is read straight from the WeekAdapter to check which habit it lists.
        assertEquals("Stretch", ((Habit) ((WeekAdapter) week.getAdapter()).items.get(0)).getName());
    }

    @Test
    public void theMonthCountOnAnEarlyDayCountsThePunchesUpToThatDay() {
        // A count-per-month habit is still due in the calendar while this count is below its target.
        List<Integer> punches = List.of(20240301, 20240305, 20240312);
        // Counts the punches from the month's start up to day 5 of March 2024: the 1st and 5th
        // count, the 12th lies after it, giving 2.
        assertEquals(2, new CalendarViewModel().countInMonth(punches, 2024, 3, 5));
    }

    @Test
    public void theMonthGridMarksAWeekdayHabitOnItsOwnWeekdaysOnly() {
        // A habit due on Mondays (1) only; the calendar's selected day is Monday 4 March 2024.
        CalendarViewModel model = new CalendarViewModel();
        model.calendarDate = new CalendarDate(2024, 3, 4, 1, 31, "20240304", 20240304, 20240301);
        // Its day list holds only 1, the index the test uses for Monday.
        model.dayHabits.add(new Habit("", "Swim", "ic_run", new PunchCountType(0, 1, new ArrayList<>(),
                new ArrayList<>(List.of(1))), new ArrayList<>()));
        Context context = RuntimeEnvironment.getApplication();
        // Month 2 is March here, counted from zero as java.util.Calendar does; 11 and 12 March
        // 2024 fall on a Monday and a Tuesday.
        CalendarAdapter grid = new CalendarAdapter(List.of(new CalendarCell(2024, 2, 11), new CalendarCell(2024, 2, 12)), context);
        grid.setViewModel(model);
        FrameLayout parent = new FrameLayout(context);
        // A null convertView makes getView inflate a fresh cell each time; the parent only
        // supplies layout params.
        assertEquals("Monday the 11th is due", View.VISIBLE, grid.getView(0, null, parent).findViewById(R.id.habit_icon).getVisibility());
        assertEquals("Tuesday the 12th is not", View.INVISIBLE, grid.getView(1, null, parent).findViewById(R.id.habit_icon).getVisibility());
    }

    /** The work of the given worker class that WorkManager holds under the habit's id. */
    private static List<WorkInfo> habitWork(WorkManager workManager, String habitId, Class<?> worker) {
        List<WorkInfo> found = new ArrayList<>();
        try {
            // get() blocks until WorkManager answers; every work request also carries its worker's
            // class name as a tag by default, which the filter below relies on.
            for (WorkInfo info : workManager.getWorkInfosByTag(habitId).get()) {
                if (info.getTags().contains(worker.getName())) {
                    found.add(info);
                }
            }
        } catch (ExecutionException | InterruptedException e) {
            // Rethrown unchecked so the method can be used inside waitFor lambdas.
            throw new IllegalStateException(e);
        }
        return found;
    }

    @Test
    public void savingAHabitWithAReminderQueuesItsDailyWorkAndTheRemindersOfItsDays() throws Exception {
        // As the edit screen makes them: a new habit with a reminder at 21:30, here on Monday, Wednesday and Friday.
        Habit habit = Habit.Companion.create("Meditate", "ic_run");
        // A fresh UUID gives the reminder its own id.
        habit.setReminds(new ArrayList<>(List.of(new RemindItem(UUID.randomUUID().toString(), 2130, new ArrayList<>(List.of(1, 3, 5))))));
        habit.setRemind(true);
        // The habit goes in as the "habit" extra, as the edit screen expects; setup runs it to
        // resume so the switch shows the reminder state.
        EditHabitActivity edit = Robolectric.buildActivity(EditHabitActivity.class,
                new Intent(App.getInstance(), EditHabitActivity.class).putExtra("habit", habit)).setup().get();
        assertTrue("the reminder shows as on", ((SwitchCompat) edit.findViewById(R.id.remind_sw)).isChecked());
        edit.findViewById(R.id.save).performClick();
        waitFor(edit::isFinishing);
        assertTrue("the editor closes once saved", edit.isFinishing());

        // The app's WorkManager (App provides its configuration) holds the habit's daily work ...
        WorkManager workManager = WorkManager.getInstance(edit);
        // The daily work is looked up under the habit's id; exactly one must exist and still be
        // pending.
        List<WorkInfo> parents = habitWork(workManager, habit.getId(), ParentHabitWork.class);
        assertEquals(1, parents.size());
        assertFalse(parents.get(0).getState().isFinished());
        // ... which, without delay or constraints, it runs at once: one reminder is queued per day.
        waitFor(() -> habitWork(workManager, habit.getId(), ChildRemindWork.class).size() == 3
                && habitWork(workManager, habit.getId(), ParentHabitWork.class).get(0).getState() == WorkInfo.State.ENQUEUED);
        List<WorkInfo> reminders = habitWork(workManager, habit.getId(), ChildRemindWork.class);
        assertEquals(3, reminders.size());
        for (WorkInfo reminder : reminders) {
            assertEquals(WorkInfo.State.ENQUEUED, reminder.getState());
        }
        // The daily work waits for its next run.
        assertEquals(WorkInfo.State.ENQUEUED, habitWork(workManager, habit.getId(), ParentHabitWork.class).get(0).getState());
    }
}
