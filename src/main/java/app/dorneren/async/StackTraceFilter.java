/*
 * Takes an array of stack trace elements and returns a filtered array.
 */
package app.dorneren.async;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTraceElementArr);
}
