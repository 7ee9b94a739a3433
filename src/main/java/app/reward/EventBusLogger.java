/*
 * Logging contract taking a level and message, optionally a throwable; ConsoleLogger prints each
 * entry to standard output as "[LEVEL] message", followed by the stack trace when a throwable is
 * given.
 */
package app.reward;

import java.util.logging.Level;

public interface EventBusLogger {

    void log(Level level, String message);

    void logWithThrowable(Level level, String message, Throwable throwable);

    class ConsoleLogger implements EventBusLogger {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void logWithThrowable(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            throwable.printStackTrace(System.out);
        }
    }
}
