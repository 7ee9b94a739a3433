/*
 * Factory whose invoke builds a new Gson; MyHabitViewModel passes its shared INSTANCE to
 * LazyKt.lazy, which calls it once, on first read.
 */
package com.renretro.dorneren.page.function.habit.my;

import com.google.gson.Gson;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class GsonHolder extends Lambda implements Function0 {
    public static final GsonHolder INSTANCE = new GsonHolder();

    @Override
    public Object invoke() {
        return new Gson();
    }

    public GsonHolder() {
        super(0);
    }
}
