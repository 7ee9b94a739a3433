package app.reward;

import java.util.List;

/**
 * Fixes List<Habit> as the superclass type argument, which stays readable at runtime through
 * getGenericSuperclass.
 */
public final class FarmListTypeToken extends ch1<List<Habit>> {
}
