package com.renretro.dorneren.page.function.habit.my;

import kotlin.jvm.internal.Lambda;
import app.dorneren.async.ServiceLocator;
import app.dorneren.async.LoginInfoViewModel;
import kotlin.jvm.functions.Function0;

/**
 * Factory that looks up the LoginInfoViewModel in ServiceLocator when the lazy habitRepository is
 * first read.
 */
public final class HabitRepositoryHolder extends Lambda implements Function0 {
    public static final HabitRepositoryHolder INSTANCE = new HabitRepositoryHolder();

    @Override
    public Object invoke() {
        return app.reward.ServiceLocator.provider.get(LoginInfoViewModel.class);
    }

    public HabitRepositoryHolder() {
        super(0);
    }
}
