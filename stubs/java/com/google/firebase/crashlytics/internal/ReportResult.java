/* Stand-in for Crashlytics' CrashlyticsReportWithSessionId (not on this build's class path): a
   sent report's session id and its file on disk. */
package com.google.firebase.crashlytics.internal;

import java.io.File;

public final class ReportResult {
    private final String id;
    private final File file;

    public ReportResult(String id, File file) {
        this.id = id;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public File getFile() {
        return file;
    }
}
