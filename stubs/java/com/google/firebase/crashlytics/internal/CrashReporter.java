/* Stand-in for Crashlytics' SessionReportingCoordinator (not on this build's class path); the
   report-sent continuation only checks it is there. */
package com.google.firebase.crashlytics.internal;

public class CrashReporter {
}
