/*
 * Locates pet asset files under the app's pets directory, laid out as pet code then skin code, and
 * decodes them into bitmaps. loadActionFrames builds an index of action frame files once per pet
 * and skin, then picks the file list for the requested action. It reuses a pooled BitmapFrames and
 * decodes each frame downsampled and optionally mirrored. When no frames can be found,
 * clearPetCache drops the index and the pet's version marker. Smaller helpers read the default,
 * effect and skill icon images, the skill list and the frame count from config.
 */
package app.reward;

import app.dorneren.async.BitmapFrames;
import app.dorneren.async.OpenPetsKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import androidx.annotation.WorkerThread;
import androidx.core.os.BundleKt;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.io.File;
import java.io.FileFilter;
import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.Charsets;

public final class PetAssets {
    /**
     * Root of all pet assets, resolved once at class load from the application's files directory.
     */
    public static final File petsDir = new File(App.getInstance().getFilesDir(), "pets");

    static {
        File[] listFiles = petsDir.listFiles((FileFilter) File::isDirectory);
        List arrayList = null;
        if (listFiles != null) {
            arrayList = new ArrayList(listFiles.length);
            for (File name : listFiles) {
                arrayList.add(name.getName());
            }
        }
    }

    /**
     * Applies defaults from the mask bits: 4 clears subAction, 8 and 16 switch off mirror and
     * loop, and 32 substitutes an empty filter list. For example, mask 12 drops subAction and
     * mirroring but keeps loop and filterList.
     */
    public static BitmapFrames loadActionFrames$default(PetRepository petRepository, PetConfig petConfig, PetAction action, PetAction subAction, boolean mirror, boolean loop, List filterList, Object continuation, int i) {
        return loadActionFrames(petRepository, petConfig, action, (i & 4) != 0 ? null : subAction, (i & 8) != 0 ? false : mirror, (i & 16) != 0 ? false : loop, (i & 32) != 0 ? CollectionsKt.emptyList() : filterList);
    }

    public static Bitmap loadDefaultBitmap$default(PetRepository petRepository, String petCode, String skinCode, int i) {
        File[] listFiles;
        Bitmap bitmap = null;
        // Mask bit 2 replaces skinCode with "skin0"; no other bit is examined.
        if ((i & 2) != 0) {
            skinCode = "skin0";
        }
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(skinCode, "skinCode");
        // Takes the first file the bitmap filter accepts in the default folder; the file system
        // sets the listing order, so with several images the choice is not fixed.
        listFiles = new File(petDir(petCode, skinCode), "/default").listFiles(BitmapFileFilter.INSTANCE);
        // A missing folder gives a null array, and an empty or undecodable file leaves bitmap
        // null, so callers must handle a null return.
        File file = listFiles == null ? null : ArraysKt.firstOrNull(listFiles);
        if (file != null) {
            Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (decodeFile != null) {
                bitmap = decodeFile;
            }
        }
        return bitmap;
    }

    /**
     * Same lookup as the default image, but in the effect folder and with an explicit skin;
     * returns null when nothing decodes.
     */
    public static final Bitmap loadEffectBitmap(String petId, String skinCode) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(skinCode, "skinCode");
        PetRepository petRepository = PetRepository.INSTANCE;
        File[] fileArr = new File(petDir(petId, skinCode), "effect").listFiles(BitmapFileFilter.INSTANCE);
        if (fileArr != null) {
            File file = ArraysKt.firstOrNull(fileArr);
            if (file != null) {
                Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (decodeFile != null) {
                    return decodeFile;
                }
            }
        }
        return null;
    }

    /**
     * Turns a frame file name into its sort key: "12.png" gives 12, while a null file or a
     * non-integer name such as "a.png" gives 0.
     */
    public static final int readIntFile(File file) {
        int i = 0;
        if (file == null) {
            return 0;
        }
        try {
            return Integer.parseInt(FilesKt.getNameWithoutExtension(file).trim());
        } catch (NumberFormatException e) {
            return i;
        }
    }

    /**
     * Folder of one skill, named by the item's dirName inside the skill folder of the pet and
     * skin.
     */
    public static final File skillFile(PetRepository petRepository, String petCode, String skinCode, SkillItem skillItem) {
        return new File(petDir(petCode, skinCode), Intrinsics.stringPlus("/skill/", skillItem.dirName));
    }

    /**
     * For "p1" and "skin0" this is pets/p1/skin0 inside the files directory.
     */
    public static final File petDir(String petCode, String skinCode) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(skinCode, "skinCode");
        return new File(petsDir, petCode + "/" + skinCode);
    }

    /**
     * Mask bit 2 defaults skinCode to "skin0". Returns whatever BitmapFactory gives for icon.png
     * in the skill's folder, which is null if the file is missing or unreadable.
     */
    public static Bitmap loadSkillIcon$default(PetRepository petRepository, String petCode, String skinCode, SkillItem skillItem, int i) {
        if ((i & 2) != 0) {
            skinCode = "skin0";
        }
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(skinCode, "skinCode");
        Intrinsics.checkNotNullParameter(skillItem, "skillType");
        PetRepository petRepository2 = PetRepository.INSTANCE;
        return BitmapFactory.decodeFile(new File(skillFile(petRepository2, petCode, skinCode, skillItem), "icon.png").getAbsolutePath());
    }

    /**
     * A pet and skin with no skill folder yield an empty list.
     */
    public static final List<SkillItem> listSkills(PetRepository petRepository, String petCode, String skinCode) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        File[] listFiles = new File(petDir(petCode, skinCode), "/skill").listFiles();
        if (listFiles == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList(listFiles.length);
        for (File name : listFiles) {
            arrayList.add(name.getName());
        }
        ArrayList arrayList2 = new ArrayList();
        // Walking the enum instead of the folder listing keeps the result in declaration order and
        // drops folders that match no SkillItem. For example, folders b, x, a with items declared
        // a then b give a, b.
        SkillItem[] values = SkillItem.values();
        int length = values.length;
        int i = 0;
        while (i < length) {
            SkillItem skillItem = values[i];
            i++;
            if (arrayList.contains(skillItem.dirName)) {
                arrayList2.add(skillItem);
            }
        }
        return arrayList2;
    }

    /**
     * Reads the frames value from the pet's config JSON, using 250 when the file is absent or has
     * no such key.
     */
    public static final int readFrameCount(String petCode, String skinCode) {
        try {
            Intrinsics.checkNotNullParameter(petCode, "petCode");
            File file = new File(petDir(petCode, skinCode), "config");
            JSONObject jSONObject = (file.isFile() && file.exists()) ? new JSONObject(FilesKt.readText(file, Charsets.UTF_8)) : new JSONObject();
            return jSONObject.optInt("frames", 250);
        } catch (Throwable th) {
            // Read or JSON errors are rethrown unwrapped, although the method declares no checked
            // exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * Removes the cached frame index for the config's pet and skin and deletes the pet's .version
     * file, then calls checkOpenPets.
     */
    public static final void clearPetCache(PetRepository petRepository, PetConfig petConfig) {
        Intrinsics.checkNotNullParameter(petRepository, "<this>");
        String baseId = petConfig.getBaseId();
        Intrinsics.checkNotNullParameter(baseId, "petId");
        // The cache entry is removed by base id plus skin name, the key loadActionFrames stores
        // entries under.
        ActionFrameCache.cache.remove(Intrinsics.stringPlus(baseId, petConfig.skinName));
        String baseId2 = petConfig.getBaseId();
        Intrinsics.checkNotNullParameter(baseId2, "petCode");
        new File(petsDir, Intrinsics.stringPlus(baseId2, "/.version")).delete();
        OpenPetsKt.checkOpenPets(App.getInstance());
    }

    /**
     * Does blocking file listing and bitmap decoding. Returns null when no frames match or a
     * listed frame file has gone, after clearing the pet's cache so that the next call lists the
     * folder again.
     */
    @WorkerThread
    public static final BitmapFrames loadActionFrames(PetRepository petRepository, PetConfig petConfig, PetAction action, PetAction subAction, boolean mirror, boolean loop, List filterList) {
        BitmapFrames sequence;
        // Target edge length in pixels for decoded frames; the sampling loop below halves each
        // image until both sides fit.
        int maxSize = (int) DimensionUtils.toPixels(1, 130, 0.5f);
        Intrinsics.checkNotNullParameter(petConfig, "config");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        String baseId = petConfig.getBaseId();
        String skinName = petConfig.skinName;
        Map cache = ActionFrameCache.cache;
        String cacheKey = Intrinsics.stringPlus(baseId, skinName);
        ActionToFile actionFrames = (ActionToFile) cache.get(cacheKey);
        // The index is built on first use and reused by every later call for the same pet and skin
        // until clearPetCache removes it.
        if (actionFrames == null) {
            actionFrames = new ActionToFile(null, null, null, null, null, 31);
            File[] listFiles = petDir(baseId, skinName).listFiles();
            if (listFiles != null) {
                int length = listFiles.length;
                int i2 = 0;
                while (i2 < length) {
                    File file = listFiles[i2];
                    i2++;
                    Intrinsics.checkNotNullExpressionValue(file, "dir");
                    String dirName = FilesKt.getNameWithoutExtension(file);
                    // Only folder names already present as keys in topDir or subDir are indexed,
                    // and others are ignored; topDir entries map straight to their frame files.
                    if (actionFrames.topDir.containsKey(dirName)) {
                        Map<String, File[]> actions = actionFrames.topDir;
                        ActionFrameCache frameCache2 = ActionFrameCache.INSTANCE;
                        actions.put(dirName, ActionFrameCache.listFrames(file));
                    }
                    // subDir entries hold the action's subfolders; frames of the click, expression
                    // and pose subfolders also go into their own maps, keyed by subfolder name,
                    // for selection to draw from.
                    if (actionFrames.subDir.containsKey(dirName)) {
                        File[] subDirs = file.listFiles(DirectoryFilter.INSTANCE);
                        actionFrames.subDir.put(dirName, subDirs);
                        if (subDirs != null) {
                            int length2 = subDirs.length;
                            int i3 = 0;
                            while (i3 < length2) {
                                File subDir = subDirs[i3];
                                i3++;
                                Intrinsics.checkNotNullExpressionValue(subDir, "file");
                                String subName = FilesKt.getNameWithoutExtension(subDir);
                                if (Intrinsics.areEqual(dirName, "click")) {
                                    Map<String, File[]> clicks = actionFrames.clickFile;
                                    ActionFrameCache frameCache3 = ActionFrameCache.INSTANCE;
                                    clicks.put(subName, ActionFrameCache.listFrames(subDir));
                                } else if (Intrinsics.areEqual(dirName, "expression")) {
                                    Map<String, File[]> expressions = actionFrames.expressionFiles;
                                    ActionFrameCache frameCache4 = ActionFrameCache.INSTANCE;
                                    expressions.put(subName, ActionFrameCache.listFrames(subDir));
                                } else if (Intrinsics.areEqual(dirName, "pose")) {
                                    Map<String, File[]> poses = actionFrames.poseFiles;
                                    ActionFrameCache frameCache5 = ActionFrameCache.INSTANCE;
                                    poses.put(subName, ActionFrameCache.listFrames(subDir));
                                }
                            }
                        }
                    }
                }
            }
            cache.put(cacheKey, actionFrames);
        }
        ActionToFile frames = actionFrames;
        File[] files;
        // Top-level actions use their file list as is, actions with subfolders pick a variant
        // below, and any other action gets null.
        if (frames.topDir.containsKey(action.actionName)) {
            files = frames.topDir.get(action.actionName);
        } else if (frames.subDir.containsKey(action.actionName)) {
            // An explicit expression sub-action picks that named variant directly, bypassing both
            // the filter and the pending pool.
            if (action == PetAction.EXPRESSION && subAction != null) {
                String subActionName = subAction.actionName;
                Intrinsics.checkNotNullParameter(subActionName, "subActionName");
                files = frames.expressionFiles.get(subActionName);
            } else if (action == PetAction.EXPRESSION) {
                // Refill the pool of pending expressions, skipping the filtered ones, then draw one at random
                if (petConfig.expressionList.isEmpty()) {
                    ExpressionFilter filter = new ExpressionFilter(filterList);
                    ArrayList remaining = new ArrayList();
                    for (Map.Entry<String, File[]> entry : frames.expressionFiles.entrySet()) {
                        if (!(Boolean) filter.invoke(entry.getKey())) {
                            remaining.add(entry.getValue());
                        }
                    }
                    // Expressions whose names the filter matches are left out; if every one is
                    // filtered, the pool stays empty and files becomes null.
                    petConfig.expressionList = remaining;
                }
                if (!petConfig.expressionList.isEmpty()) {
                    // Each drawn entry is removed, so every kept expression plays once before the
                    // pool refills; with a, b and c unfiltered, three calls return all three in
                    // random order.
                    files = CollectionsKt.random(petConfig.expressionList, Random.Default);
                    petConfig.expressionList.remove(files);
                } else {
                    files = null;
                }
            } else {
                // Other subfolder actions draw a random variant chosen by the action's ordinal.
                // Ordinals other than 4, 6 and 11 get null, and an empty map gives null rather
                // than throwing.
                int ordinal = action.ordinal();
                if (ordinal == 4) {
                    files = frames.clickFile.isEmpty() ? null : CollectionsKt.random(frames.clickFile.values(), Random.Default);
                } else if (ordinal == 6) {
                    files = frames.expressionFiles.isEmpty() ? null : CollectionsKt.random(frames.expressionFiles.values(), Random.Default);
                } else if (ordinal == 11) {
                    files = frames.poseFiles.isEmpty() ? null : CollectionsKt.random(frames.poseFiles.values(), Random.Default);
                } else {
                    files = null;
                }
            }
        } else {
            files = null;
        }
        if (files != null && files.length != 0) {
            // Sorts by the number in each file name, in place on the cached array, so later calls
            // already see it ordered.
            Arrays.sort(files, Comparator.comparingInt(PetAssets::readIntFile));
        }
        // With no frames, the cache is cleared and null returned, so the next call lists the
        // folder again.
        if (files == null || files.length == 0) {
            clearPetCache(petRepository, petConfig);
            return null;
        }
        // Pool access is synchronized on the pool itself. The first pooled sequence, if any, has
        // its bitmaps recycled and its state reset before it is refilled.
        BitmapFrames.Pool lock = BitmapFrames.pool;
        synchronized (lock) {
            BitmapFrames reused = null;
            try {
                if (BitmapFrames.pool.size() > 0) {
                    // An entry that yields null is replaced by a fresh sequence.
                    BitmapFrames pooled = BitmapFrames.pool.remove(0).get();
                    if (pooled != null) {
                        int count = pooled.frameCount();
                        for (int j = 0; j < count; j++) {
                            pooled.bitmaps.get(j).recycle();
                        }
                        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("recycle， cache size: ", BitmapFrames.pool.size()), "msg");
                        pooled.bitmaps.clear();
                        pooled.durations.clear();
                        pooled.started = false;
                        pooled.looping = false;
                        pooled.callback = null;
                        pooled.totalDuration = 0L;
                    }
                    reused = pooled == null ? new BitmapFrames() : pooled;
                }
                sequence = reused;
            } catch (Exception e) {
                sequence = null;
            }
            // A null here, whether from an empty pool or from an exception while reusing, leads to
            // a new BitmapFrames.
            if (sequence == null) {
                sequence = new BitmapFrames();
            }
        }
        Iterator iterator = ArrayIteratorKt.iterator(files);
        while (iterator.hasNext()) {
            File frameFile = (File) iterator.next();
            // One missing frame file aborts the whole load and discards the frames decoded so far.
            if (!frameFile.exists()) {
                clearPetCache(petRepository, petConfig);
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, without allocating pixel memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(frameFile.getAbsolutePath(), options);
            Bitmap bitmap = null;
            try {
                String absolutePath = frameFile.getAbsolutePath();
                int height = options.outHeight;
                int width = options.outWidth;
                int sampleSize = 1;
                // Halve the sample until both sides fit within the target size
                while (true) {
                    if (height <= maxSize && width <= maxSize) {
                        break;
                    }
                    height >>= 1;
                    width >>= 1;
                    sampleSize <<= 1;
                }
                // For example, a 1000 by 600 frame with a target of 300 halves to 500 by 300 and
                // then 250 by 150, giving inSampleSize 4.
                options.inSampleSize = sampleSize;
                // RGB_565 uses two bytes per pixel and has no alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(absolutePath, options);
            } catch (OutOfMemoryError e) {
                Bundle bundle = BundleKt.bundleOf(new Pair<>("OOM_DECODE", "default"));
                HashMap<String, String> hashMap = new HashMap<>();
                for (String key : bundle.keySet()) {
                    hashMap.put(key, String.valueOf(bundle.get(key)));
                }
                try {
                    HashMap<String, String> hashMap2 = new HashMap<>();
                    hashMap2.putAll(hashMap);
                    MobclickAgent.onEvent(App.getInstance(), "event", hashMap);
                } catch (Throwable e2) {
                }
                bitmap = null;
            }
            if (bitmap != null && mirror) {
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // Scaling x by -1 mirrors the pixels into negative x, and translating by the
                    // width moves them back inside the bitmap's bounds.
                    matrix.postScale(-1.0f, 1.0f);
                    matrix.postTranslate(bitmap.getWidth(), 0.0f);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                } catch (OutOfMemoryError e) {
                    // If the mirrored copy cannot be allocated, the frame is dropped entirely
                    // rather than kept unmirrored, after an OOM_TURNOVER event.
                    Bundle bundle2 = BundleKt.bundleOf(new Pair<>("OOM_TURNOVER", "default"));
                    HashMap<String, String> hashMap3 = new HashMap<>();
                    for (String key : bundle2.keySet()) {
                        hashMap3.put(key, String.valueOf(bundle2.get(key)));
                    }
                    try {
                        HashMap<String, String> hashMap4 = new HashMap<>();
                        hashMap4.putAll(hashMap3);
                        MobclickAgent.onEvent(App.getInstance(), "event", hashMap3);
                    } catch (Throwable e2) {
                    }
                    bitmap = null;
                }
            }
            // Every decoded frame gets the same duration from petConfig.getFrames(), so 4 frames
            // at 250 give totalDuration 1000; skipped frames add nothing.
            if (bitmap != null) {
                int frameDuration = petConfig.getFrames();
                sequence.bitmaps.add(bitmap);
                sequence.durations.add(Integer.valueOf(frameDuration));
                sequence.totalDuration += (long) frameDuration;
            }
        }
        // Set last, after a reused sequence had its looping flag reset to false.
        sequence.looping = loop;
        return sequence;
    }

    /**
     * Because of erasure the cast is unchecked, so any Throwable, checked or not, is thrown
     * without being declared; the return type only lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
