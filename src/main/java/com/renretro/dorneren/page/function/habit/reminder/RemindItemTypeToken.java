/*
 * Gson type token used to decode ParentHabitWork's JSON input into a RemindItem.
 */
package com.renretro.dorneren.page.function.habit.reminder;

import app.reward.RemindItem;
import com.google.gson.reflect.TypeToken;

public final class RemindItemTypeToken extends TypeToken<RemindItem> {
}
