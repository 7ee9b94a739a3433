/*
 * Holds five maps from string keys to arrays of File, grouped as top-level directories,
 * subdirectories, and click, expression and pose files. The no-argument constructor passes flags
 * 31, so every map gets its default: topDir and subDir are pre-seeded with fixed keys mapped to
 * null, and the three file maps start empty. equals, hashCode and toString all cover the same five
 * fields in the same order, so a new field has to be added to each of them.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ActionToFile {
    /**
     * Map equality compares values with their own equals, and arrays compare by identity, so two
     * instances holding distinct arrays of the same files are not equal.
     */
    public final Map<String, File[]> clickFile;
    public final Map<String, File[]> expressionFiles;
    public final Map<String, File[]> poseFiles;
    public final Map<String, File[]> subDir;
    public final Map<String, File[]> topDir;

    public ActionToFile() {
        // 31 is 1+2+4+8+16, which sets every flag bit, so none of the null map arguments is ever
        // read.
        this(null, null, null, null, null, 31);
    }

    // Each set bit in flags fills the matching map with its default; a clear bit keeps the map argument.
    public ActionToFile(Map topDir, Map subDir, Map clickFile, Map expressionFiles, Map poseFiles, int flags) {
        Map topDirMap;
        Map subDirMap;
        Map clickFileMap;
        Map expressionFilesMap;
        Map poseFilesMap = poseFiles;
        if ((flags & 1) != 0) {
            // LinkedHashMap keeps insertion order, so iterating topDir yields the nine keys in the
            // order listed; mapCapacity sizes the table for nine entries.
            topDirMap = new LinkedHashMap(MapsKt.mapCapacity(9));
            // Every key starts mapped to a null array, so a lookup of any of these keys returns
            // null until a value is put.
            MapsKt.putAll(topDirMap, new Pair[]{new Pair("absorbleft", null), new Pair("touch", null), new Pair("default", null), new Pair("drop", null), new Pair("effect", null), new Pair("goleft", null), new Pair("land", null), new Pair("left", null), new Pair("show", null)});
        } else {
            topDirMap = topDir;
        }
        if ((flags & 2) != 0) {
            subDirMap = new LinkedHashMap(MapsKt.mapCapacity(3));
            MapsKt.putAll(subDirMap, new Pair[]{new Pair("click", null), new Pair("expression", null), new Pair("pose", null)});
        } else {
            subDirMap = subDir;
        }
        if ((flags & 4) != 0) {
            clickFileMap = new LinkedHashMap();
        } else {
            clickFileMap = clickFile;
        }
        if ((flags & 8) != 0) {
            expressionFilesMap = new LinkedHashMap();
        } else {
            expressionFilesMap = expressionFiles;
        }
        // poseFilesMap already holds the argument, so a clear bit 16 needs no else branch.
        if ((flags & 16) != 0) {
            poseFilesMap = new LinkedHashMap();
        }
        // A clear flag bit with a null map argument leaves its map null. Each map then goes through
        // a not-null check under its field name.
        Intrinsics.checkNotNullParameter(topDirMap, "topDir");
        Intrinsics.checkNotNullParameter(subDirMap, "subDir");
        Intrinsics.checkNotNullParameter(clickFileMap, "clickFile");
        Intrinsics.checkNotNullParameter(expressionFilesMap, "expressionFiles");
        Intrinsics.checkNotNullParameter(poseFilesMap, "poseFiles");
        this.topDir = topDirMap;
        this.subDir = subDirMap;
        this.clickFile = clickFileMap;
        this.expressionFiles = expressionFilesMap;
        this.poseFiles = poseFilesMap;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToFile)) {
            return false;
        }
        ActionToFile that = (ActionToFile) other;
        if (!Intrinsics.areEqual(this.topDir, that.topDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subDir, that.subDir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickFile, that.clickFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expressionFiles, that.expressionFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poseFiles, that.poseFiles)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the five hashes with multiplier 31 in field order,
        // ((((topDir*31+subDir)*31+clickFile)*31+expressionFiles)*31+poseFiles), over the same
        // fields that equals compares.
        return this.poseFiles.hashCode() + ((this.expressionFiles.hashCode() + ((this.clickFile.hashCode() + ((this.subDir.hashCode() + (this.topDir.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder s = new StringBuilder("ActionToFile(topDir=");
        s.append(this.topDir);
        s.append(", subDir=");
        s.append(this.subDir);
        s.append(", clickFile=");
        s.append(this.clickFile);
        s.append(", expressionFiles=");
        s.append(this.expressionFiles);
        s.append(", poseFiles=");
        s.append(this.poseFiles);
        s.append(')');
        return s.toString();
    }
}
