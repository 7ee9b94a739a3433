/* Stand-in for Firebase Installations' PersistedInstallationEntry (not served by any registry): the
   stored installation id and its registration status. */
package com.google.firebase.installations;

public final class InstallationEntryValue {
    /** Status of an entry that has no id yet. */
    public static final int NOT_GENERATED = 1;

    public final String installationId;
    public final int status;

    public InstallationEntryValue(String installationId, int status) {
        this.installationId = installationId;
        this.status = status;
    }

    public boolean isNotGenerated() {
        return status == NOT_GENERATED;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.installationId = installationId;
        builder.status = status;
        return builder;
    }

    public static final class Builder {
        public String installationId;
        public int status = NOT_GENERATED;

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public InstallationEntryValue build() {
            return new InstallationEntryValue(installationId, status);
        }
    }
}
