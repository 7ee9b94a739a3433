package com.renretro.dorneren.page.function.habit.reminder;

import app.reward.RemindItem;
import app.reward.TypeCapture;

/**
 * Keeps the generic type so Gson can deserialize into RemindItem.
 */
public final class RemindItemTypeToken extends TypeCapture<RemindItem> {
}
