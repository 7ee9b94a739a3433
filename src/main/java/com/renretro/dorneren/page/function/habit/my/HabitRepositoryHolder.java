package com.renretro.dorneren.page.function.habit.my;

import app.reward.Lambda;
import app.reward.NoArgFunction;
import app.reward.ServiceLocator;
import app.reward.UserInfoViewModel;

/**
 * Factory that looks up the UserInfoViewModel in ServiceLocator when the lazy habitRepository is
 * first read.
 */
public final class HabitRepositoryHolder extends Lambda implements NoArgFunction {
    public static final HabitRepositoryHolder INSTANCE = new HabitRepositoryHolder();

    @Override
    public Object invoke() {
        return (UserInfoViewModel) ServiceLocator.services.get(UserInfoViewModel.class);
    }

    public HabitRepositoryHolder() {
        super(0);
    }
}
