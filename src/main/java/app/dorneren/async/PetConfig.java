/*
 * Immutable configuration value types declared for AutoValue, which generates the concrete classes
 * with their constructors, equals, hashCode and toString. The top-level config groups three nested
 * values. App settings hold a name, count, type and labels; a schedule holds start and end hours,
 * an interval, an enabled flag, labels, a maximum count and a timeout; and feature flags hold an
 * enabled switch, a title and a message.
 */
package app.dorneren.async;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PetConfig {

    @AutoValue
    public abstract static class AppConfig {
        public abstract String getName();
        public abstract int getCount();
        public abstract ConfigType getType();
        public abstract String getLabel();
        public abstract String getDescription();
        public abstract String getExtra();
    }

    @AutoValue
    public abstract static class ScheduleConfig {
        public abstract int getStartHour();
        public abstract int getEndHour();
        public abstract long getInterval();
        public abstract boolean isEnabled();
        public abstract String getStartLabel();
        public abstract String getEndLabel();
        public abstract String getRepeatLabel();
        public abstract int getMaxCount();
        public abstract long getTimeout();
    }

    @AutoValue
    public abstract static class FeatureFlags {
        public abstract boolean isEnabled();
        public abstract String getTitle();
        public abstract String getMessage();
    }

    public abstract AppConfig getAppConfig();
    public abstract ScheduleConfig getSchedule();
    public abstract FeatureFlags getFlags();
}
