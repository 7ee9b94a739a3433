/*
 * Gson type token for the JSON list of Habit objects that HabitSuccessActivity keeps in JsonStore.
 */
package com.renretro.dorneren.page.function.habit.success;

import java.util.List;

import app.reward.Habit;
import com.google.gson.reflect.TypeToken;

public final class HabitListTypeToken extends TypeToken<List<Habit>> {
}
