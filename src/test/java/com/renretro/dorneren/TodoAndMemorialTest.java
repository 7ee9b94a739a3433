/*
 * Drives the to-do and memorial-day screens end to end under Robolectric, starting each test from
 * the main activity's Functions tab and building whatever activity its tile starts. All tests
 * share one stub server and the app's single database, which the @Before step empties only after
 * the app's to-do schedule has written its day marker. To-do tests add tasks through the new-task
 * dialog and read the fragment's pending and completed adapters. Memorial tests save through the
 * editor or insert rows straight through the DAO, then check the record list, the limit dialog and
 * the fragment result that lets a blocked save go through. Work the app does off the main thread
 * is awaited by polling with waitFor.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity;
import com.renretro.dorneren.page.function.memorial.MemorialRecordActivity;
import com.renretro.dorneren.page.function.todo.TodosActivity;
import com.renretro.dorneren.page.function.todo.TodosFragment;

import app.dorneren.async.NewTodoTaskDialog;
import app.reward.CheckTodoScheduleKt;
import app.dorneren.async.PetDatabaseHolder;
import app.dorneren.async.TooMoreDialog;
import app.reward.AppPrefs;
import com.renretro.dorneren.model.MemorialInfo;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;

/** To-dos and memorial days, opened from their tiles on the main screen's Functions tab. */
@RunWith(RobolectricTestRunner.class)
public class TodoAndMemorialTest {

    /**
     * As a class rule the server is started once for the whole class, not once per test, so logins
     * and state on it carry across tests.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();



    /**
     * The app's database lives as long as the test run; each test starts from empty tables, once
     * the to-do schedule that the app starts has made its first pass.
     */
    @Before
    public void clearTheDatabase() throws Exception {
        // The schedule stores the day it last ran under this key, so a non-null value shows its
        // first pass is over and cannot write rows after the tables below are wiped.
        waitFor(() -> AppPrefs.prefs.getString("todo_schedule_day", null) != null);
        // Room refuses clearAllTables on the main thread, so the wipe runs on its own thread and
        // join blocks until it has finished.
        Thread clear = new Thread(() -> PetDatabaseHolder.database.clearAllTables());
        clear.start();
        clear.join();
    }

    /** Logs in as ServerSyncTest does, opens the Functions tab and taps the tile; returns what it starts. */
    private static Intent tapFunctionTile(int tile) throws Exception {
        // commit rather than apply writes the flag synchronously, so it is in place before setup()
        // creates the main activity.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        StubServer.logIn("tester@example.org");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_func).performClick();
        // Idling the main looper runs the tab switch's pending work before the tile is looked up
        // and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(tile).performClick();
        // A one-element array lets the lambda keep the intent it finds; getNextStartedActivity
        // removes the intent it returns, so the first non-null result must be stored and not
        // fetched again.
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertNotNull("the tile opens its page", next[0]);
        return next[0];
    }

    /** Taps the add button and saves a daily to-do through the new-task dialog. */
    private static void addToDo(TodosActivity activity, TodosFragment fragment, String title) {
        activity.findViewById(R.id.add_todo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is shown through the fragment's child manager under this tag, and the idle
        // above lets that show transaction commit before the lookup.
        Fragment shown = fragment.getChildFragmentManager().findFragmentByTag("new-todo-task");
        assertTrue(shown instanceof NewTodoTaskDialog);
        NewTodoTaskDialog dialog = (NewTodoTaskDialog) shown;
        ((EditText) dialog.requireView().findViewById(R.id.edit_title)).setText(title);
        // Daily repeat is what aDailyToDoTickedOffComesBackTheNextDay depends on, since only a
        // repeating task is expected back the next day.
        dialog.getViewBinding().repeatMode.check(R.id.repeat_daily);
        // Callers poll the pending adapter after this click instead of reading it at once, since
        // the saved task reaches the list later.
        dialog.requireView().findViewById(R.id.save).performClick();
    }

    @Test
    public void aToDoAddedThroughTheNewTaskDialogShowsInThePendingList() throws Exception {
        Intent intent = tapFunctionTile(R.id.todo_list);
        // The test builds the activity itself from the very intent the tile started, so the screen
        // opens with what the tile put in it.
        assertEquals(TodosActivity.class.getName(), intent.getComponent().getClassName());
        TodosActivity activity = Robolectric.buildActivity(TodosActivity.class, intent).setup().get();
        TodosFragment fragment = (TodosFragment) activity.getSupportFragmentManager().findFragmentById(R.id.todos);
        assertNotNull(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty pending list at start shows the @Before wipe held and nothing was re-added
        // since.
        assertEquals(0, fragment.getPendingAdapter().getTaskCount());

        addToDo(activity, fragment, "Water the plants");

        waitFor(() -> fragment.getPendingAdapter().getTaskCount() == 1);
        assertEquals(1, fragment.getPendingAdapter().getTaskCount());
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Only rows the RecyclerView has laid out are scanned; with one task its row is among
        // them.
        boolean shownInList = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null && "Water the plants".contentEquals(title.getText())) {
                shownInList = true;
            }
        }
        assertTrue("the new to-do shows in the list", shownInList);
    }

    @Test
    public void aDailyToDoTickedOffComesBackTheNextDay() throws Exception {
        // The marker is the year and the day of the year joined by a slash, so on the 45th day it
        // is the year followed by "/45".
        Calendar today = Calendar.getInstance();
        assertEquals("the app's schedule has run today", today.get(Calendar.YEAR) + "/" + today.get(Calendar.DAY_OF_YEAR),
                AppPrefs.prefs.getString("todo_schedule_day", null));
        Intent intent = tapFunctionTile(R.id.todo_list);
        TodosActivity activity = Robolectric.buildActivity(TodosActivity.class, intent).setup().get();
        TodosFragment fragment = (TodosFragment) activity.getSupportFragmentManager().findFragmentById(R.id.todos);
        addToDo(activity, fragment, "Feed the fish");
        waitFor(() -> fragment.getPendingAdapter().getTaskCount() == 1);
        RecyclerView list = activity.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null && "Feed the fish".contentEquals(title.getText())) {
                // Tapping the row's checked view ticks the task off, which should move it from the
                // pending adapter to the completed one.
                list.getChildAt(i).findViewById(R.id.checked).performClick();
            }
        }
        // Both counts are awaited because the tick changes two lists and either could update
        // first.
        waitFor(() -> fragment.getPendingAdapter().getTaskCount() == 0 && fragment.getCompletedAdapter().getTaskCount() == 1);
        assertEquals("ticked off today", 0, fragment.getPendingAdapter().getTaskCount());

        // The next day: the schedule wakes after midnight to a day it has not seen (one pass, then
        // it sleeps until the following midnight).
        AppPrefs.prefs.edit().putString("todo_schedule_day", "2000/1").commit();
        // The marker was set to a day long past so the schedule sees the current day as new; its
        // suspend function is called directly on the IO dispatcher, and withTimeoutOrNull ends it
        // after 2,000 ms, returning null instead of throwing, since after its pass it sleeps until
        // the next midnight.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                TimeoutKt.withTimeoutOrNull(2_000, (loop, pass) -> CheckTodoScheduleKt.CheckTodoSchedule(pass), continuation));
        // The fragment is not rebuilt, so the count must rise on its own from the reset the
        // schedule just made.
        waitFor(() -> fragment.getPendingAdapter().getTaskCount() == 1);
        assertEquals("the daily to-do is pending again", 1, fragment.getPendingAdapter().getTaskCount());
    }

    @Test
    public void aNonMemberWithTwoToDosGetsTheLimitDialogInsteadOfANewTask() throws Exception {
        Intent intent = tapFunctionTile(R.id.todo_list);
        TodosActivity activity = Robolectric.buildActivity(TodosActivity.class, intent).setup().get();
        TodosFragment fragment = (TodosFragment) activity.getSupportFragmentManager().findFragmentById(R.id.todos);
        // Pending and completed to-dos together: a non-member may keep two.
        while (fragment.getPendingAdapter().getTaskCount() + fragment.getCompletedAdapter().getTaskCount() < 2) {
            // Captured as an effectively final local so the waitFor lambda can use it.
            int count = fragment.getPendingAdapter().getTaskCount();
            addToDo(activity, fragment, "Brush the cat " + count);
            waitFor(() -> fragment.getPendingAdapter().getTaskCount() == count + 1);
            assertEquals(count + 1, fragment.getPendingAdapter().getTaskCount());
        }
        int kept = fragment.getPendingAdapter().getTaskCount();

        activity.findViewById(R.id.add_todo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("TodosFragment") instanceof TooMoreDialog);
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("new-todo-task"));
        assertEquals(kept, fragment.getPendingAdapter().getTaskCount());
    }

    @Test
    public void aMemorialDaySavedInTheEditorIsListedWithItsDayCount() throws Exception {
        // With no memorial day saved yet, the tile opens the editor.
        Intent intent = tapFunctionTile(R.id.memorial_day);
        // With the table empty the tile starts the editor; with days saved it starts the record
        // list, as the last test checks.
        assertEquals(EditMemorialDayActivity.class.getName(), intent.getComponent().getClassName());
        EditMemorialDayActivity editor = Robolectric.buildActivity(EditMemorialDayActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.event_content)).setText("Adoption day");

        editor.findViewById(R.id.event_time).performClick();
        // Robolectric's shadow keeps the latest shown date picker; updateDate takes a zero-based
        // month, so 0 is the first month, which the field shows as 01.
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(2020, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2020/01/15", ((TextView) editor.findViewById(R.id.event_time)).getText().toString());
        // The title is kept so the day count in it can be compared with the list row later.
        String title = ((TextView) editor.findViewById(R.id.event_title)).getText().toString();
        assertTrue(title, title.startsWith("Adoption day was "));

        editor.findViewById(R.id.save).performClick();
        Intent[] next = {null};
        // Saving ends by starting the record list, which is polled for because the save is not
        // finished when the click returns.
        waitFor(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(MemorialRecordActivity.class.getName(), next[0].getComponent().getClassName());

        MemorialRecordActivity records = Robolectric.buildActivity(MemorialRecordActivity.class, next[0]).setup().get();
        RecyclerView list = records.findViewById(R.id.rv);
        // Both counts are awaited because getChildAt(0) below needs the row laid out, not only the
        // adapter filled.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
        assertTrue(row, row.startsWith("Adoption day was "));
        // Takes the count between the prefix and " days": the prefix is 17 characters, so a title
        // reading the prefix, then 1500, then " days" gives "1500", which the row must contain
        // too.
        assertTrue(row, row.contains(title.substring("Adoption day was ".length(), title.indexOf(" days"))));
        // A past day has the past day's background, the colour of its count.
        assertEquals(((GradientDrawable) records.getDrawable(R.drawable.bg_already_memorial)).getColor().getDefaultColor(),
                ((GradientDrawable) list.getChildAt(0).findViewById(R.id.item).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aThirdMemorialDayIsSavedOnlyThroughTheLimitDialogsReward() throws Exception {
        // The tile is tapped before any rows exist, so it starts the editor; the two rows inserted
        // next make the editor's save run into the limit.
        Intent intent = tapFunctionTile(R.id.memorial_day);
        for (String title : new String[] {"First", "Second"}) {
            MemorialInfo day = new MemorialInfo(0, System.currentTimeMillis(), System.currentTimeMillis(), title);
            // runAsync puts the DAO call on a pool thread, off the main thread, and join waits for
            // the insert to finish.
            CompletableFuture.runAsync(() -> PetDatabaseHolder.database.memorialDao().insertMemorial(day)).join();
        }
        EditMemorialDayActivity editor = Robolectric.buildActivity(EditMemorialDayActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.event_content)).setText("Third");
        editor.findViewById(R.id.save).performClick();
        // The limit dialog sits in the activity's own fragment manager under this tag, and no
        // started activity shows the editor neither saved nor moved on.
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("EditMemorialDayActivity") != null);
        assertTrue(editor.getSupportFragmentManager().findFragmentByTag("EditMemorialDayActivity") instanceof TooMoreDialog);
        assertNull(shadowOf(editor).getNextStartedActivity());

        // What the limit dialog's reward hands back to the editor: save the day.
        Bundle reward = new Bundle();
        reward.putBoolean("do_function", true);
        // Setting this result in the editor's manager hands the editor the same answer the
        // dialog's reward gives, with do_function true, and the save is then awaited as a third
        // row.
        editor.getSupportFragmentManager().setFragmentResult("request_get_reward", reward);
        // Each poll reads the table on a pool thread, since Room by default rejects queries made
        // on the main thread.
        waitFor(() -> CompletableFuture.supplyAsync(() -> PetDatabaseHolder.database.memorialDao().getAllList()).join().size() == 3);
        assertEquals(3, CompletableFuture.supplyAsync(() -> PetDatabaseHolder.database.memorialDao().getAllList()).join().size());
    }

    @Test
    public void aNonMemberWithTwoMemorialDaysEditsTheSecondWithoutTheLimitDialog() throws Exception {
        for (String title : new String[] {"First", "Second"}) {
            MemorialInfo day = new MemorialInfo(0, System.currentTimeMillis(), System.currentTimeMillis(), title);
            CompletableFuture.runAsync(() -> PetDatabaseHolder.database.memorialDao().insertMemorial(day)).join();
        }
        // The rows are inserted before the tap this time, so the tile starts the record list
        // instead of the editor.
        Intent intent = tapFunctionTile(R.id.memorial_day);
        assertEquals(MemorialRecordActivity.class.getName(), intent.getComponent().getClassName());
        MemorialRecordActivity records = Robolectric.buildActivity(MemorialRecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() == 2);
        View second = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().startsWith("Second")) {
                second = list.getChildAt(i);
            }
        }
        assertNotNull("the second day is listed", second);
        second.findViewById(R.id.item).performClick();
        // Read without waiting: tapping the row starts the editor at once.
        Intent edit = shadowOf(records).getNextStartedActivity();
        assertEquals(EditMemorialDayActivity.class.getName(), edit.getComponent().getClassName());

        EditMemorialDayActivity editor = Robolectric.buildActivity(EditMemorialDayActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.event_content)).setText("Second, renamed");
        editor.findViewById(R.id.save).performClick();
        // peek leaves the intent in place; its presence shows the save went through, and the
        // absent limit dialog and unchanged count of two show the edit updated the row instead of
        // adding one.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("EditMemorialDayActivity"));
        List<MemorialInfo> days = CompletableFuture.supplyAsync(() -> PetDatabaseHolder.database.memorialDao().getAllList()).join();
        assertEquals(2, days.size());
        assertTrue(days.stream().anyMatch(day -> "Second, renamed".equals(day.title)));
    }
}
