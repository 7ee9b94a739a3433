/*
 * Receives the downloaded wallpaper file, records a wallpaper_setting_success analytics event and
 * a novice task report, then builds a URI for the file. It launches a wallpaper screen chosen from
 * the device manufacturer, brand and a system property. Each vendor branch tries one or two
 * explicit activities and falls back to WallpaperFiles.openWithFallback when launching throws. The
 * generic branch instead falls back to decoding the bitmap and setting it directly. Every launch
 * uses request code 1001, so the activity's result handling sees the same code whichever screen
 * opened.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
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

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.core.content.FileProvider;
import app.reward.UpdateTaskKt;

/**
 * Logs the downloaded wallpaper and opens the vendor's wallpaper screen for it.
 */
public final class WallpaperApplyCallback extends Lambda implements Function1 {
    public final String petCode;
    public final Activity activity;

    public WallpaperApplyCallback(String petCode, Activity activity) {
        super(1);
        this.petCode = petCode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object target2) {
        // A non-File argument fails this cast before the null check runs.
        File target = (File) target2;
        Intrinsics.checkNotNullParameter(target, "target");

        App.getInstance();
        String code = petCode;
        String keyName = "petId";
        // petCode is stored under petId, then every bundle entry is copied into a String map for
        // analytics. Analytics failures are swallowed, so the wallpaper screen still opens.
        Bundle bundle = EventBundles.createEvent(code, keyName, keyName, code);
        Map<String, String> params = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        try {
            HashMap<String, String> copy = new HashMap<String, String>();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "wallpaper_setting_success", params);
        } catch (Throwable th) {
        }
        // The task report runs before any launch, so it is counted even if every wallpaper screen
        // fails to open.
        UpdateTaskKt.reportNoviceTaskCompletedIfNeed("bg_task_003");
        Activity context = activity;
        String filePath = target.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(filePath, "target.absolutePath");
        Intrinsics.checkNotNullParameter(context, "context");
        Uri uri;
        // Android 10 and above copies the image into the gallery and uses the returned URI.
        // Android 7.0 to 9 use a FileProvider content URI, because on 24 and above a file URI
        // handed to another app throws FileUriExposedException. Older versions use a plain file
        // URI.
        if (Build.VERSION.SDK_INT >= 29) {
            uri = AppUtils.saveImageToGallery(AppUtils.INSTANCE, new File(filePath), null, 2);
        } else if (Build.VERSION.SDK_INT >= 24) {
            File file = new File(filePath);
            uri = FileProvider.getUriForFile(context, "com.renretro.beautify.collection.pets.MainFileProvider", file);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }

        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        // This contains test is case-sensitive (ignoreCase false), so only that exact uppercase
        // substring selects this branch.
        if (StringsKt.contains(manufacturer, "HUAWEI", false)) {
            try {
                ComponentName component = new ComponentName("com.huawei.android.thememanager", "com.huawei.android.thememanager.wallpaper.WallpaperMainActivity");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(1); // Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("mimeType", "image/*");
                intent.setComponent(component);
                // startActivityForResult throws ActivityNotFoundException when the named component
                // is not installed, which sends control to the next fallback.
                activity.startActivityForResult(intent, 1001);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    ComponentName component = new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.Wallpaper");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(component);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // This is the last resort in this branch, reached only after both explicit
                    // activities failed.
                    WallpaperFiles.openWithFallback(activity, filePath);
                }
            }
        } else {
            // A non-empty MIUI version name marks a Xiaomi system.
            String miuiVersion = SystemProperties.get("ro.miui.ui.version.name");
            Intrinsics.checkNotNullExpressionValue(miuiVersion, "get(\"ro.miui.ui.version.name\")");
            // An empty value skips this branch and moves on to the manufacturer checks below.
            if (miuiVersion.length() > 0) {
                try {
                    ComponentName component = new ComponentName("com.android.thememanager", "com.android.thememanager.activity.WallpaperDetailActivity");
                    // Unlike the other branches, this launch uses its own action string rather
                    // than VIEW.
                    Intent intent = new Intent("miui.intent.action.START_WALLPAPER_DETAIL");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(component);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                    WallpaperFiles.openWithFallback(activity, filePath);
                }
            } else if (StringsKt.contains(manufacturer, "VIVO", false) || StringsKt.contains(manufacturer, "vivo", false)) {
                try {
                    ComponentName component = new ComponentName("com.vivo.gallery", "com.android.gallery3d.app.Wallpaper");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(component);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                    WallpaperFiles.openWithFallback(activity, filePath);
                }
            } else if (!(StringsKt.contains(manufacturer, "OPPO", false) || StringsKt.contains(manufacturer, "oppo", false))
                    && !(StringsKt.equals("OnePlus", manufacturer, true) || StringsKt.equals("OnePlus", Build.BRAND, true))) {
                // Other vendors use the system crop-and-set screen.
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
                    // getCropAndSetWallpaperIntent throws IllegalArgumentException for a URI that
                    // is not a content URI or when no crop activity exists. For example, the plain
                    // file URI built below Android 7.0 always takes the bitmap path.
                    Intent intent = wallpaperManager.getCropAndSetWallpaperIntent(uri);
                    Intrinsics.checkNotNullExpressionValue(intent, "getInstance(context.appl\u2026tWallpaperIntent(uriPath)");
                    activity.startActivityForResult(intent, 1001);
                } catch (IllegalArgumentException e) {
                    try {
                        // The fallback decodes the image through the content resolver and sets it
                        // directly. A null bitmap is skipped and an IOException is only printed.
                        // Only IllegalArgumentException from the launch leads here.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getApplicationContext().getContentResolver(), uri);
                        if (bitmap != null) {
                            WallpaperFiles.setBitmap(activity, bitmap);
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            } else {
                // OPPO and OnePlus use the ColorOS wallpaper screens.
                try {
                    ComponentName component = new ComponentName("com.coloros.wallpapers", "com.coloros.wallpapers.wallpaperpreview.WallpaperPreviewActivity");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(1);
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setComponent(component);
                    activity.startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // A second explicit activity is tried before the shared last-resort
                        // opener.
                        ComponentName component = new ComponentName("com.coloros.gallery3d", "com.oppo.gallery3d.app.Wallpaper");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addFlags(1);
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        intent.setComponent(component);
                        activity.startActivityForResult(intent, 1001);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        WallpaperFiles.openWithFallback(activity, filePath);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
