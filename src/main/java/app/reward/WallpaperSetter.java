/*
 * Runs after a wallpaper image has been downloaded: it logs a success event, reports a novice
 * task, turns the file into a URI that suits the running API level, then opens a wallpaper-setting
 * screen chosen by device maker. Each maker branch tries one or two explicit vendor activities in
 * turn and falls back to CommonUtils.setWallpaperFromFile when launching fails. Other devices use
 * the system crop-and-set intent, falling back to decoding the image and setting it directly.
 */
package app.reward;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WallpaperSetter extends Lambda implements Function1 {
    public final String petCode;

    public final Activity activity;

    public WallpaperSetter(String petCode, Activity activity) {
        super(1);
        this.petCode = petCode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        File target = (File) p1;
        Intrinsics.checkNotNullParameter(target, "target");
        App.getInstance();
        String code = this.petCode;
        // Event parameters are copied from the bundle into a map; a Throwable from logging is
        // swallowed, so applying the wallpaper still proceeds.
        Bundle bundle = EventBundles.create(code, "petId", "petId", code);
        HashMap params = new HashMap();
        for (String key : bundle.keySet()) {
            StringUtil2.copyBundleValue(bundle, key, params, key);
        }
        try {
            HashMap copy = new HashMap();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "wallpaper_setting_success", params);
        } catch (Throwable unused) {
        }
        // This is called before any wallpaper screen is launched, whatever happens below.
        UpdateTaskKt.reportNoviceTaskCompletedIfNeed("bg_task_003");
        Activity activity = this.activity;
        final String absolutePath = target.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "target.absolutePath");
        Intrinsics.checkNotNullParameter(activity, "context");
        // API 29 and up use FileUriHelper's content URI, 24 to 28 use a FileProvider URI under the
        // app's authority, and only older versions use a plain file URI, because from API 24
        // sharing a file URI with another app can throw FileUriExposedException.
        Uri uri = Build.VERSION.SDK_INT >= 29 ? FileUriHelper.getContentUri(FileUriHelper.INSTANCE, new File(absolutePath), null, 2) : Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity, "com.renretro.beautify.collection.pets.MainFileProvider", new File(absolutePath)) : Uri.fromFile(new File(absolutePath));
        String MANUFACTURER = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(MANUFACTURER, "MANUFACTURER");
        // contains with ignoreCase false is case-sensitive, which is why some branches test both
        // upper- and lower-case spellings; the first matching branch wins.
        if (StringsKt.contains(MANUFACTURER, "HUAWEI", false)) {
            try {
                ComponentName componentName = new ComponentName("com.huawei.android.thememanager", "com.huawei.android.thememanager.wallpaper.WallpaperMainActivity");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(1);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("mimeType", "image/*");
                intent.setComponent(componentName);
                // Every branch uses request code 1001, so a result handler cannot tell which
                // screen was opened.
                activity.startActivityForResult(intent, 1001);
            } catch (Exception e) {
                // An explicit component that isn't installed makes startActivityForResult throw
                // ActivityNotFoundException, which is caught here so the next target is tried.
                e.printStackTrace();
                try {
                    ComponentName componentName = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Wallpaper");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(componentName);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // This is the last resort once both activities fail: the file is applied
                    // directly by its path.
                    CommonUtils.setWallpaperFromFile(activity, absolutePath);
                }
            }

        } else {
            boolean z = false;
            // Any non-empty value of this system property selects this branch; it is checked only
            // after the first manufacturer test has failed.
            if (SystemProperties.get("ro.miui.ui.version.name").length() > 0) {
                z = true;
            }
            if (z) {
                try {
                    ComponentName componentName = new ComponentName("com.android.thememanager", "com.android.thememanager.activity.WallpaperDetailActivity");
                    // This branch uses its own action instead of VIEW and has a single fallback to
                    // the direct file setter.
                    Intent intent = new Intent("miui.intent.action.START_WALLPAPER_DETAIL");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(componentName);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.setWallpaperFromFile(activity, absolutePath);
                }

            } else if ((StringsKt.contains(MANUFACTURER, "VIVO", false) || StringsKt.contains(MANUFACTURER, "vivo", false))) {
                try {
                    ComponentName componentName = new ComponentName("com.vivo.gallery", "com.android.gallery3d.app.Wallpaper");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(componentName);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.setWallpaperFromFile(activity, absolutePath);
                }

            } else if (StringsKt.contains(MANUFACTURER, "OPPO", false) || StringsKt.contains(MANUFACTURER, "oppo", false)
                    || StringUtilsKt.equalsIgnoreCase("OnePlus", MANUFACTURER, true) || StringUtilsKt.equalsIgnoreCase("OnePlus", Build.BRAND, true)) {
                // This branch also matches an exact brand or manufacturer name compared without
                // case, and like the first branch it tries two activities before the direct
                // setter.
                try {
                    ComponentName componentName = new ComponentName("com.coloros.wallpapers", "com.coloros.wallpapers.wallpaperpreview.WallpaperPreviewActivity");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(componentName);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        ComponentName componentName = new ComponentName("com.coloros.gallery3d", "com.oppo.gallery3d.app.Wallpaper");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addFlags(1);
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        intent.setComponent(componentName);
                        activity.startActivityForResult(intent, 1001);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        CommonUtils.setWallpaperFromFile(activity, absolutePath);
                    }
                }

            } else {
                try {
                    // Devices that match no maker branch use the platform crop-and-set intent,
                    // which can throw IllegalArgumentException, for example for a non-content URI;
                    // only that exception is caught.
                    Intent intent = WallpaperManager.getInstance(activity.getApplicationContext()).getCropAndSetWallpaperIntent(uri);
                    Intrinsics.checkNotNullExpressionValue(intent, "getInstance(context.appl\u2026tWallpaperIntent(uriPath)");
                    activity.startActivityForResult(intent, 1001);
                } catch (IllegalArgumentException e) {
                    try {
                        // The fallback decodes the image through the content resolver and sets it
                        // directly; a null bitmap is skipped and an IOException is only logged.
                        Bitmap image = MediaStore.Images.Media.getBitmap(activity.getApplicationContext().getContentResolver(), uri);
                        if (image != null) {
                            CommonUtils.setWallpaper(activity, image);
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }

            }
        }

        // Unit is returned because this is used as a Kotlin function; the result carries no
        // information.
        return Unit.INSTANCE;
    }
}
