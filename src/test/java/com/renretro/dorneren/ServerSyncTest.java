/*
 * Checks one round trip to the StubServer. A habit is saved with the app's own
 * habitUpdateCoroutine, and the app's Retrofit API must then list a habit with the same name.
 * runBlocking bridges each Kotlin suspend function into the Java test, and its lambda passes on
 * the continuation the call needs.
 */
package com.renretro.dorneren;

import static org.junit.Assert.assertTrue;


import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.dorneren.async.HabitUpdateCoroutineKt;
import app.dorneren.async.RetrofitHolder;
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
        StubServer.logIn("tester@example.org");

        Habit habit = new Habit("", "Read a chapter", "habit_read", new PunchCountType(0, 1, new ArrayList<>(), new ArrayList<>()), new ArrayList<>());
        // A one-element array lets the lambda set a flag, since a captured local variable must be
        // effectively final.
        boolean[] saved = {false};
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                HabitUpdateCoroutineKt.habitUpdateCoroutine(habit, () -> {
                    saved[0] = true;
                    return Unit.INSTANCE;
                }, continuation));
        // runBlocking returns only once the coroutine has ended, so a callback that ran has
        // already set the flag.
        assertTrue(saved[0]);

        HabitResponse next = (HabitResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitHolder.Companion.petApi().getHabit(continuation));
        // Matches by name only, with no check on the other fields.
        assertTrue(next.getData().stream().anyMatch(stored -> "Read a chapter".equals(stored.getName())));
    }
}
