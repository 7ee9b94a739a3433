/*
 * Collects unrelated app helpers: Okio wrappers that turn files, streams and sockets into sinks
 * and sources, a lookup of the UI language code, JSON point parsing, a JavaScript call into a
 * WebView, a media-store save that reuses an image already matching by name, and analytics event
 * reporting. The helpers share no state. saveImageToGallery calls findImageUri first and returns
 * early on a match, and both swap in App.getInstance() as the context when their mask selects it.
 * Checked exceptions from the gallery save leave unchecked through rethrowUnchecked.
 */
package app.dorneren.async;

import kotlin.text.StringsKt;
import com.airbnb.lottie.parser.PointFParser;
import kotlin.io.CloseableKt;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;
import com.airbnb.lottie.parser.moshi.JsonReader;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class AppUtils implements StateListener {

    /**
     * The 1 bit of $mask marks append as omitted, forcing it to false so the file is truncated;
     * the last argument is never read. A missing or unwritable file throws FileNotFoundException
     * when the stream opens.
     */
    public static Sink fileSink$default(File $this$sink, boolean append, int $mask, Object ignored) throws FileNotFoundException {
        if (($mask & 1) != 0) {
            append = false;
        }
        Intrinsics.checkNotNullParameter($this$sink, "$this$sink");
        FileOutputStream stream = new FileOutputStream($this$sink, append);
        return Okio.sink(stream);
    }

    /**
     * Always passes mask 1, so the file is opened for overwrite.
     */
    public static final Sink fileSink(File $this$sink) throws FileNotFoundException {
        return fileSink$default($this$sink, false, 1, null);
    }

    /**
     * Okio's socket sink: one timeout closes the socket when a write takes too long.
     */
    public static final Sink socketSink(Socket $this$sink) throws IOException {
        return Okio.sink($this$sink);
    }

    public static final Source streamSource(InputStream $this$source) {
        Intrinsics.checkNotNullParameter($this$source, "$this$source");
        return Okio.source($this$source);
    }

    /**
     * Built like socketSink: Okio's socket source, timed out by closing the socket.
     */
    public static final Source socketSource(Socket $this$source) throws IOException {
        return Okio.source($this$source);
    }

    /**
     * True only when the error has a cause and its message contains getsockname failed, matched
     * case-sensitively; a cause alone or the text alone gives false.
     */
    public static final boolean isGetsocknameFailure(AssertionError $this$isAndroidGetsocknameError) {
        Throwable cause = $this$isAndroidGetsocknameError.getCause();
        if (cause != null) {
            String message = $this$isAndroidGetsocknameError.getMessage();
            if (message != null && StringsKt.contains(message, "getsockname failed", false)) {
                return true;
            }
        }

        return false;
    }

    /**
     * wrap sink => buffer
     */
    public static final BufferedSink toBufferedSink(Sink $this$buffer) {
        Intrinsics.checkNotNullParameter($this$buffer, "$this$buffer");
        return Okio.buffer($this$buffer);
    }

    public static final BufferedSource toBufferedSource(Source $this$buffer) {
        return Okio.buffer($this$buffer);
    }

    /**
     * Opens in append mode, so existing bytes are kept and writes go to the end, unlike fileSink.
     */
    public static final Sink fileSinkWithAppend(File $this$sink) throws FileNotFoundException {
        FileOutputStream stream = new FileOutputStream($this$sink, true);
        return Okio.sink(stream);
    }

    /**
     * Rows are display name, language code and region suffix; only the two Chinese rows carry a
     * suffix, which currentLanguageCode uses to tell them apart.
     */
    public static final String[][] LANGUAGES = {{"Azərbaycan",            "az",   ""},
            {"Bahasa Indonesia",       "in",   ""},
            {"Bahasa Melayu",          "ms",   ""},
            {"čeština",                "cs",   ""},
            {"Deutsch",                "de",   ""},
            {"English",                "en",   ""},
            {"Español",                "es",   ""},
            {"Filipino",               "fil",  ""},
            {"Français",               "fr",   ""},
            {"Italiano",               "it",   ""},
            {"Magyar",                 "hu",   ""},
            {"Nederlands",             "nl",   ""},
            {"Polski",                 "pl",   ""},
            {"Português",              "pt",   ""},
            {"Română",                 "ro",   ""},
            {"Tiếng Việt",             "vi",   ""},
            {"Türkçe",                 "tr",   ""},
            {"Ελληνικά",               "el",   ""},
            {"ру́сский",               "ru",   ""},
            {"українська",             "uk",   ""},
            {"فارسی",                  "fa",   ""},
            {"हिन्दी",                  "hi",   ""},
            {"ภาษาไทย",                "th",   ""},
            {"বাংলা",                   "bn",   ""},
            {"العربية",                 "ar",   ""},
            {"한국어",                   "ko",   ""},
            {"日本語",                   "ja",   ""},
            {"简体中文",                 "zh",   "cn"},
            {"繁體中文",                 "zh",   "tw"}
    };

    /**
     * Compares the string resource mi_current_language with code plus suffix of each row and
     * returns the first match, joining a suffix with a hyphen: a resource value of zhtw matches
     * the last row and yields zh-tw, while de yields de.
     */
    public static String currentLanguageCode() {
        String currentLanguage = App.instance.getResources().getString(R.string.mi_current_language);
        for (String[] entry : LANGUAGES) {
            // 简体中文 is zh & cn
            String entryLanguageCode = entry[1] + entry[2];
            if (android.text.TextUtils.equals(entryLanguageCode, currentLanguage)) {
                if (android.text.TextUtils.isEmpty(entry[2])) {
                    return entry[1];
                }
                return entry[1] + "-" + entry[2];
            }
        }
        // No row matched, so the display name English is returned instead of a code.
        return "English";
    }

    /**
     * Erasure makes the cast to T unchecked, so any throwable, checked ones included, leaves
     * without being declared; the RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Four distinct instances of a class without fields; SHARED alone is not final and may be
     * reassigned.
     */
    public static final AppUtils INSTANCE  = new AppUtils();
    public static final AppUtils DEFAULT   = new AppUtils();
    public static final AppUtils ALTERNATE = new AppUtils();
    public static AppUtils SHARED = new AppUtils();

    public AppUtils() {}

    /**
     * The dismissed view fades from 10 percent to 60 percent of its width swiped, and only swipes
     * from start to end dismiss it; nothing is kept on the instance.
     */
    public AppUtils(SwipeDismissBehavior behavior) {
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public static final int[] CARD_VIEW_ATTRS = new int[] {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};

    /**
     * An array or an object takes the same path. A number builds the point from two successive
     * parser.nextDouble() values, each multiplied by scale. Any other token throws.
     */
    public Object parse(JsonReader parser, float scale) throws IOException {
        // peek leaves the token unconsumed, so PointFParser still sees the opening bracket or
        // brace.
        JsonReader.Token token = parser.peek();

        PointF point;
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            point = PointFParser.INSTANCE.parse(parser, scale);
        } else if (token == JsonReader.Token.BEGIN_OBJECT) {
            point = PointFParser.INSTANCE.parse(parser, scale);
        } else {
            if (token != JsonReader.Token.NUMBER) {
                throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
            }

            // Arguments evaluate left to right, so the first number is x: with scale 2, numbers 3
            // and 4 give the point (6, 8).
            point = new PointF((float) parser.nextDouble() * scale, (float) parser.nextDouble() * scale);
            // Further values in the enclosing container, such as a third coordinate, are skipped
            // so the reader stops at its closing token.
            while (parser.hasNext()) {
                parser.skipValue();
            }
        }

        return point;
    }

    /**
     * Ignores every state change; the method only satisfies StateListener.
     */
    @Override
    public void onStateChanged(boolean currentState) {

    }

    /**
     * Calls a method of the page's omidBridge object, on the view's thread.
     */
    public void callOmidBridge(WebView webView, String methodName, Object... args) {
        if (webView != null) {
            StringBuilder uriBuilder = new StringBuilder(128);
            uriBuilder.append("javascript: if(window.omidBridge!==undefined){");
            uriBuilder.append("omidBridge.");
            uriBuilder.append(methodName);
            uriBuilder.append("(");
            // Each argument becomes one JavaScript value plus a comma: null becomes an empty
            // string literal, a String is wrapped in double quotes unless it starts with a brace,
            // in which case it goes in as an object literal, and anything else uses its toString.
            // For example, methodName start with args "a" and 3 gives omidBridge.start("a",3).
            if (args.length > 0) {
                for (Object a : args) {
                    if (a == null) {
                        uriBuilder.append('"').append('"');
                    } else if (a instanceof String) {
                        String arg = a.toString();
                        if (!arg.startsWith("{")) {
                            uriBuilder.append('"');
                            uriBuilder.append(arg);
                            uriBuilder.append('"');
                        } else {
                            uriBuilder.append(arg);
                        }
                    } else {
                        uriBuilder.append(a);
                    }
                    uriBuilder.append(",");
                }
                // Drops the trailing comma; with no arguments this is skipped and the call ends as
                // ().
                uriBuilder.setLength(uriBuilder.length() - 1);
            }
            uriBuilder.append(")}");

            String uri = uriBuilder.toString();
            Handler handler = webView.getHandler();
            // Posts to the view's thread when called from another looper; when the view has no
            // handler, as when it is detached, or the caller is already on its thread, the URL
            // loads directly.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new LoadUrlTask(this, webView, uri));
            } else {
                webView.loadUrl(uri);
            }
        }
    }

    /**
     * Finds an image in the media store whose display name contains the given name.
     */
    public static Uri findImageUri(AppUtils appUtils, String fileName, Context context, int $mask) {
        Context p0 = context;
        // Bit 2 of $mask selects App.getInstance() as the context.
        if (($mask & 2) != 0) {
            p0 = App.getInstance();
        }
        Intrinsics.checkNotNullParameter(p0, "context");

        Uri extrenalImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri queryUri = null;
        // LIKE with % on both sides matches the name anywhere, so cat.jpg also finds my_cat.jpg;
        // only the _ID column is fetched.
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + " like ?";
        String[] selectionArgs = new String[]{"%" + fileName + "%"};
        String[] projections = {MediaStore.Images.ImageColumns._ID};
        try {
            Cursor cursor = p0.getContentResolver().query(extrenalImageUri, projections, selection,selectionArgs, null);
            // Only the first row is used when several images match; an empty result leaves
            // queryUri null.
            if (cursor != null && cursor.moveToFirst()) {
                long imageId = cursor.getLong(0);
                queryUri = ContentUris.withAppendedId(extrenalImageUri, imageId);
                Intrinsics.checkNotNullExpressionValue(queryUri, "withAppendedId(external, cursor.getLong(0))");
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryUri;
    }

    /**
     * Returns the media-store image already matching the file name, or else inserts a new JPEG
     * entry and copies the file bytes into it. The 2 bit of $mask swaps the context for
     * App.getInstance(); appUtils is only handed on to findImageUri.
     */
    public static Uri saveImageToGallery(AppUtils appUtils, File photoFile, Context context, int $mask) {
        try {
            Context context_ = context;
            if (($mask & 2) != 0) {
                context_ = App.getInstance();
            }
            Intrinsics.checkNotNullParameter(context_, "context");
            ContentValues values = new ContentValues();
            String name = photoFile.getName();
            Intrinsics.checkNotNullExpressionValue(name, "photoFile.name");
            // Null context with mask 2 makes the lookup use App.getInstance().
            Uri feedbackImageUri = findImageUri(appUtils, name, null, 2);
            if (feedbackImageUri != null) { // image is saved
                return feedbackImageUri;
            } else {
                // For photo.jpg the title becomes acmepet_photo.jpg.jpg, while DISPLAY_NAME stays
                // photo.jpg so findImageUri can match it later.
                String title = "acmepet_" + photoFile.getName() + ".jpg";
                values.put(MediaStore.Images.Media.DESCRIPTION, "AcmePet");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, photoFile.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                values.put(MediaStore.Images.Media.TITLE, title);
                Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = context_.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(resolver, "context.contentResolver");
                byte[] buffer = new byte[1024];
                // A null insert result skips the copy and is returned as null.
                Uri insertUri = resolver.insert(external, values);
                if (insertUri != null) {
                    FileInputStream fis = new FileInputStream(photoFile);
                    OutputStream os = resolver.openOutputStream(insertUri);
                    try {
                        int read;
                        // Copies in 1 KB chunks until end of file; if openOutputStream returned
                        // null the file is still read but nothing is written.
                        while ((read = fis.read(buffer)) > 0) {
                            if (os != null) {
                                os.write(buffer, 0, read);
                            }
                        }
                    } catch (Throwable e) {
                        // Closes os and fis before the error is rethrown.
                        CloseableKt.closeFinally(os, e);
                        CloseableKt.closeFinally(fis, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(os, null);
                    CloseableKt.closeFinally(fis, null);
                }
                return insertUri;
            }
        } catch (Throwable throwable) {
            // Every failure, checked IOException included, leaves through rethrowUnchecked as the
            // original exception, so this method needs no throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /** Sends an ad event: the slot id, the action (cl, ld_ok, sh_ok) and the page it happened on. */
    public static void reportAdAction(String sid, String action, String page) {
        HashMap<String, String> values = new HashMap<>();
        values.put("sid", sid);
        values.put("ad_act", action);
        values.put("page", page);
        MobclickAgent.onEvent(App.getInstance(), "ad_act", values);
    }

    /**
     * Forwards the map unchanged as the event's attributes under eventName, using the application
     * context.
     */
    public static void reportMap(String eventName, Map<String, String> values) {
        MobclickAgent.onEvent(App.getInstance(), eventName, values);
    }
}
