package com.renretro.dorneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dorneren.async.HabitUpdateCoroutineKt;
import app.dorneren.async.LoginCallback;
import app.dorneren.async.LoginManager;
import app.dorneren.async.RetrofitHolder;
import app.dorneren.async.UserInfoResponse;
import app.reward.Habit;
import app.reward.HabitResponse;
import app.reward.PunchCountType;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** What the app writes to its server is what the server gives back (with the server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @Test
    public void aHabitSavedInTheAppIsWhatTheServerReturnsNextTime() throws Exception {
        // The account a provider's sign-in hands to the app's login call.
        boolean[] loggedIn = {false};
        LoginManager.INSTANCE.loginNet("tester@example.org", "Tester", null, new LoginCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(UserInfoResponse response, LoginManager.LoginType loginType) {
                loggedIn[0] = true;
            }

            @Override
            public void cancel() {
            }
        }, "google");
        long deadline = System.currentTimeMillis() + 10_000;
        while (!loggedIn[0] && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loggedIn[0]);

        Habit habit = new Habit("", "Read a chapter", "habit_read", new PunchCountType(0, 1, new ArrayList<>(), new ArrayList<>()), new ArrayList<>());
        boolean[] saved = {false};
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                HabitUpdateCoroutineKt.habitUpdateCoroutine(habit, () -> {
                    saved[0] = true;
                    return Unit.INSTANCE;
                }, continuation));
        assertTrue(saved[0]);

        HabitResponse next = (HabitResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitHolder.Companion.petApi().getHabit(continuation));
        List<Habit> habits = next.getData();
        assertEquals(1, habits.size());
        assertEquals("Read a chapter", habits.get(0).getName());
    }
}
