/*
 * Holds five maps from string keys to File arrays. The constructor takes each map plus a bit mask,
 * where a set bit swaps the given map for a default, and then rejects any map that is still null.
 * equals, hashCode and toString all read the same five maps in the same order (topDir, subDir,
 * clickFile, expressionFiles, poseFiles), so the three stay consistent.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ActionToFile {
    public final Map<String, File[]> clickFile;
    public final Map<String, File[]> expressionFiles;
    public final Map<String, File[]> poseFiles;
    public final Map<String, File[]> subDir;
    public final Map<String, File[]> topDir;

    public ActionToFile() {
        // 31 is binary 11111, so all five bits are set and every map gets its default; the null
        // arguments are never read.
        this(null, null, null, null, null, 31);
    }

    /**
     * Bits are 1 topDir, 2 subDir, 4 clickFile, 8 expressionFiles and 0x10 poseFiles. For example,
     * flags 6 keeps the caller's topDir, expressionFiles and poseFiles, so those three must not be
     * null.
     */
    public ActionToFile(Map topDir, Map subDir, Map clickFile, Map expressionFiles, Map poseFiles, int flags) {
        // Each set bit in flags fills the matching map with its default value.
        Map defaultPoseFiles = poseFiles;
        Map defaultTopDir;
        if ((flags & 1) != 0) {
            // The nine fixed keys all map to null, so get() on one of them returns null, the same
            // as for a missing key; containsKey still tells them apart.
            defaultTopDir = MapsKt.mapOf(new Pair("absorbleft", null), new Pair("touch", null), new Pair("default", null), new Pair("drop", null), new Pair("effect", null), new Pair("goleft", null), new Pair("land", null), new Pair("left", null), new Pair("show", null));
        } else {
            defaultTopDir = topDir;
        }
        Map defaultSubDir;
        if ((flags & 2) != 0) {
            defaultSubDir = MapsKt.mapOf(new Pair("click", null), new Pair("expression", null), new Pair("pose", null));
        } else {
            defaultSubDir = subDir;
        }
        Map defaultClickFile;
        if ((flags & 4) != 0) {
            // The three file maps default to empty LinkedHashMaps, which keep insertion order.
            defaultClickFile = new LinkedHashMap();
        } else {
            defaultClickFile = clickFile;
        }
        Map defaultExpressionFiles;
        if ((flags & 8) != 0) {
            defaultExpressionFiles = new LinkedHashMap();
        } else {
            defaultExpressionFiles = expressionFiles;
        }
        if ((flags & 0x10) != 0) {
            defaultPoseFiles = new LinkedHashMap();
        }
        // Each map must be non-null after the flag step, so a clear bit with a null map fails here.
        Intrinsics.checkNotNullParameter(defaultTopDir, "topDir");
        Intrinsics.checkNotNullParameter(defaultSubDir, "subDir");
        Intrinsics.checkNotNullParameter(defaultClickFile, "clickFile");
        Intrinsics.checkNotNullParameter(defaultExpressionFiles, "expressionFiles");
        Intrinsics.checkNotNullParameter(defaultPoseFiles, "poseFiles");
        this.topDir = defaultTopDir;
        this.subDir = defaultSubDir;
        this.clickFile = defaultClickFile;
        this.expressionFiles = defaultExpressionFiles;
        this.poseFiles = defaultPoseFiles;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof ActionToFile)) {
            return false;
        }
        ActionToFile otherFile = (ActionToFile) other;
        if (!Intrinsics.areEqual(this.topDir, otherFile.topDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subDir, otherFile.subDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickFile, otherFile.clickFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expressionFiles, otherFile.expressionFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poseFiles, otherFile.poseFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain in field order. Objects that are equal hold equal
        // maps, so they also get equal hashes.
        int hash = this.topDir.hashCode() * 31;
        int hash1 = (this.subDir.hashCode() + hash) * 31;
        int hash2 = (this.clickFile.hashCode() + hash1) * 31;
        int hash3 = (this.expressionFiles.hashCode() + hash2) * 31;
        return this.poseFiles.hashCode() + hash3;
    }

    @Override
    public String toString() {
        return StringBuilders.of("ActionToFile(topDir=").append(this.topDir).append(", subDir=").append(this.subDir).append(", clickFile=").append(this.clickFile).append(", expressionFiles=").append(this.expressionFiles).append(", poseFiles=").append(this.poseFiles).append(')').toString();
    }
}
