/*
 * Bundles many unrelated callback interfaces into one class: each instance holds a target object
 * and an integer kind, and whichever interface method fires casts target to the type that method
 * expects and runs its body. Methods sharing a signature across callers (onFragmentResult,
 * onSelected, then) switch on kind to pick a body, while the rest ignore kind. Because one
 * instance can be registered as any of these listeners, each kind must be paired with a target of
 * the matching type; a mismatch shows up only when the callback runs, as a ClassCastException. The
 * longest bodies post a gzip-compressed JSON request and map its outcome to a response, and parse
 * a binary tensor file before scheduling rule downloads.
 */
package app.dorneren.async;

import com.google.firebase.encoders.DataEncoder;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.TransportLog;
import com.google.firebase.crashlytics.internal.CrashReporter;
import com.google.firebase.crashlytics.internal.CrashlyticsLogger;
import com.google.firebase.crashlytics.internal.DeferredCallback;
import com.google.firebase.crashlytics.internal.NativeComponent;
import com.google.firebase.crashlytics.internal.NativeCrashController;
import com.google.firebase.crashlytics.internal.ReportResult;
import com.google.firebase.inject.ComponentProvider;
import com.facebook.appevents.ml.ReflectionGuard;
import com.facebook.appevents.ml.RuleCatalog;
import com.facebook.appevents.ml.RuleDownloader;
import com.facebook.appevents.ml.RuleFiles;
import com.facebook.appevents.ml.RuleSaver;
import com.facebook.appevents.ml.RuleSet;
import com.facebook.appevents.ml.Tensor;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentFiles;
import com.facebook.internal.instrument.ParsedLog;
import kotlin.text.Charsets;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import app.reward.FarmFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.i.c_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.encoders.EncodingException;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;
import com.renretro.dorneren.page.function.drink.DrinkActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity;
import com.renretro.dorneren.page.function.todo.TodosFragment;
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity;
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity;
import app.reward.FunctionsFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each interface method below is a separate entry point; only the one the caller's registration
 * triggers ever runs for a given instance, so target only needs the type that entry point casts
 * to.
 */
public final class MultiCallback implements Transformer, a_2.d, com.applovin.exoplayer2.c.i.a, LottieListener, RuleDownloader.DownloadListener, EventSource.EventListener, FeatureManager.Callback, ObserverHub.ObserverListener, Continuation, Action, DeferredCallback, TabLayoutMediator.TabConfigurationStrategy, OnFailureListener, FragmentResultListener {

    // Selects which callback body runs for methods shared by several callers.
    public final int kind;
    /**
     * The object each callback acts on, held without type; every method casts it to the type its
     * body needs, such as a Function1, a CountDownLatch or an activity.
     */
    public final Object target;

    /**
     * Stores the pair unchanged; no check is made here that target suits kind, so a wrong pairing
     * fails later, at the cast inside the callback.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards the loaded LottieComposition to the Kotlin function held in target; the null check
     * throws if target is null rather than invoking nothing.
     */
    @Override
    public void onResult(Object arg) {
        Function1 callback = (Function1) target;
        LottieComposition event = (LottieComposition) arg;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(event);
    }

    /**
     * Performs one POST: the payload is encoded as gzip-compressed JSON, then the status decides
     * the Response. Open failures give 500, encoding or write failures give 400, 301/302/307 give
     * the Location URL, other non-200 codes give just the code, and 200 gives the server's
     * waitMillis parsed from the body. Anything else is rethrown unchecked by rethrow.
     */
    @Override
    public Object apply(Object parameter) {
        try {
            CctTransportBackend backend = (CctTransportBackend) target;
            CctTransportBackend.Request request = (CctTransportBackend.Request) parameter;

            Objects.requireNonNull(backend);
            TransportLog.info("CctTransportBackend", "Making request to: %s", request.url);
            HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
            // Connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
            // backend instance.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed, so a 3xx reaches the status check below and its Location
            // is returned to the caller.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
            // Declares the body as gzip to match the GZIPOutputStream wrapping below;
            // Accept-Encoding lets the server compress the reply, which the read path unwraps.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");

            String apiKey = request.apiKey;
            // The API key header is sent only when the request carries a key; a null key omits it.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            try {
                OutputStream outputStream = connection.getOutputStream();

                try {
                    GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);

                    try {
                        DataEncoder encoder = backend.encoder;
                        Object payload = request.payload;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        encoder.encode(payload, writer);
                    } catch (Throwable th) {
                        try {
                            gzipStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    // Closing the gzip stream writes the gzip trailer; without it the server would
                    // receive a truncated body.
                    gzipStream.close();
                } catch (Throwable th4) {
                    // The same close-and-suppress pattern for the raw connection stream, so it is
                    // released whether the gzip step succeeded or threw.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable th5) {
                            th4.addSuppressed(th5);
                        }
                    }
                    throw th4;
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new CctTransportBackend.Response(500, null, 0L);
            } catch (EncodingException | IOException e3) {
                TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e3);
                return new CctTransportBackend.Response(400, null, 0L);
            }

            // Reading the status happens outside the write try, so an IOException here is not
            // mapped to 400 but reaches the outer catch and is rethrown.
            int responseCode = connection.getResponseCode();
            TransportLog.info("CctTransportBackend", "Status Code: %d", responseCode);
            TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

            // The three redirect codes carry the Location header as a URL; a missing header makes
            // new URL throw, which the outer catch rethrows.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                return new CctTransportBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0L);
            }
            if (responseCode != 200) {
                return new CctTransportBackend.Response(responseCode, null, 0L);
            }
            // Only a 200 gets its body read; try-with-resources closes the raw stream even when
            // parsing fails.
            try (InputStream inputStream = connection.getInputStream()) {
                // The body is unwrapped only when the server says it is gzip, so an uncompressed
                // reply is read as is.
                InputStream actualStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                CctTransportBackend.Response response;
                try {
                    // Only waitMillis is kept from the parsed LogResponse; the Response carries no
                    // redirect URL in this case.
                    response = new CctTransportBackend.Response(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(actualStream))).waitMillis);
                } catch (Throwable th15) {
                    if (actualStream != null) {
                        try {
                            actualStream.close();
                        } catch (Throwable th16) {
                            th15.addSuppressed(th16);
                        }
                    }
                    throw th15;
                }
                if (actualStream != null) {
                    actualStream.close();
                }
                return response;
            }
        } catch (Throwable th17) {
            throw rethrow(th17);
        }
    }

    /**
     * Handles a fragment result whose action depends on kind; each branch casts target to its own
     * host, and the default branch treats target as a ResultScreen.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        switch (kind) {
            case 13: {
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // A missing button key reads as -2, which matches neither handled case and so does
                // nothing.
                int button = bundle.getInt("button", -2);
                String from = bundle.getString("from");
                // A missing from becomes an empty string so onNewbieGuideResult never receives
                // null.
                if (from == null) {
                    from = "";
                }
                // Button 0 asks for an extra reward with a callback on this activity; button 1
                // forwards the button and source to onNewbieGuideResult.
                switch (button) {
                    case 0:
                        mainActivity.tryShowExtraReward(new ActivityCallback(mainActivity));
                        break;
                    case 1:
                        mainActivity.onNewbieGuideResult(button, from);
                        return;
                    default:
                        return;
                }
                return;
            }
            case 15: {
                DrinkActivity drinkActivity = (DrinkActivity) target;
                int h = DrinkActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(drinkActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "result");
                // A missing is_vip counts as true, so only an explicit false reaches the ad path;
                // the VIP path opens the recharge page with request code 999 and logs its own
                // click event, then returns before the video event below.
                if (bundle.getBoolean("is_vip", true)) {
                    PageLaunchersKt.openRechargeForResult(drinkActivity, "show_habit_calendar", 999);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("drink_history_dialog_vip", "default");
                    HashMap<String, String> hashMap = new HashMap<>();
                    // Each Bundle entry is copied into a string map because MobclickAgent.onEvent
                    // takes a Map; the string key drink_history_dialog_vip with value default
                    // becomes one map entry.
                    for (String key : bundle1.keySet()) {
                        BundleMaps.copyEntry(bundle1, key, hashMap, key);
                    }
                    try {
                        new HashMap<>().putAll(hashMap);
                        // A failure to log the analytics event is swallowed so it never interrupts
                        // the result handling.
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                    } catch (Throwable th) {
                    }
                    return;
                }
                // Without an ad to watch the history opens at once, as after a rewarded ad.
                Runnable fallback = () -> drinkActivity.startActivity(new Intent(drinkActivity, DrinkHistoryActivity.class));
                // With no network, only a load-failure toast shows; the history screen does not
                // open.
                if (!FragmentBindingKt.isNetworkAvailable(App.getInstance())) {
                    FragmentBindingKt.showToast(App.getInstance(), R.string.video_load_fail);
                } else {
                    AdAttributeRegistry registry = AdAttributeRegistry.INSTANCE;
                    AdAttribute attribute = registry.getAttribute(drinkActivity.getCalendarType());
                    // When no ad attribute exists for the calendar type, or it is disabled, the
                    // history opens straight away through the fallback.
                    if (attribute == null || !attribute.isEnabled()) {
                        fallback.run();
                    } else {
                        // The attribute is looked up a second time; if this lookup finds it
                        // missing or disabled, a load-failure toast shows instead of the fallback.
                        AdAttribute recheckedAttribute = registry.getAttribute(drinkActivity.getCalendarType());
                        if (recheckedAttribute == null || !recheckedAttribute.isEnabled()) {
                            FragmentBindingKt.showToast(drinkActivity, R.string.video_load_fail);
                        } else {
                            // The drink repo dialog is shown while the ad is prepared; it is
                            // dismissed below when an ad is ready or through the listener's
                            // dismiss reference.
                            drinkActivity.getDrinkRepo().show();
                            // Creates the shared RewardAdManager on first use with double-checked
                            // locking: the outer check skips the lock once an instance exists, and
                            // the inner check keeps two threads that both saw null from each
                            // creating one.
                            if (RewardAdManager.instance == null) {
                                synchronized (RewardAdManager.class) {
                                    if (RewardAdManager.instance == null) {
                                        RewardAdManager.instance = new RewardAdManager();
                                    }
                                }
                            }
                            RewardAdManager holder = RewardAdManager.instance;
                            if (holder != null) {
                                holder.activity = drinkActivity;
                                // The listener receives the dialog's dismiss method, the fallback
                                // runnable and the placement tag drinkhistory; it is set before
                                // show or load so either path reports back for this activity.
                                holder.listener = new UnlockAdListener(holder, drinkActivity.getDrinkRepo()::dismiss, fallback, "drinkhistory");
                                // A loaded ad hides the dialog and is shown at once with the
                                // placement tag; otherwise load() is started and the dialog stays
                                // up.
                                if (holder.isLoaded()) {
                                    drinkActivity.getDrinkRepo().dismiss();
                                    holder.show("drinkhistory");
                                } else {
                                    holder.load();
                                }
                            }
                        }
                    }
                }
                // This video-click event is logged on every non-VIP path, including the no-network
                // toast and the direct fallback.
                Bundle bundle2 = EventBundles.create("drink_history_dialog_video", "default");
                HashMap<String, String> hashMap = new HashMap<>();
                for (String key : bundle2.keySet()) {
                    BundleMaps.copyEntry(bundle2, key, hashMap, key);
                }
                try {
                    new HashMap<>().putAll(hashMap);
                    MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                } catch (Throwable th) {
                }
                return;
            }
            case 17: {
                MyHabitActivity habitActivity = (MyHabitActivity) target;
                Intrinsics.checkNotNullParameter(habitActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "result");
                // Mirrors the drink branch for habits: an absent is_vip counts as true and opens
                // the recharge page with request code 999.
                if (bundle.getBoolean("is_vip", true)) {
                    PageLaunchersKt.openRechargeForResult(habitActivity, "show_habit_calendar", 999);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("habit_history_dialog_vip", "default");
                    HashMap<String, String> hashMap = new HashMap<>();
                    for (String key : bundle3.keySet()) {
                        BundleMaps.copyEntry(bundle3, key, hashMap, key);
                    }
                    try {
                        new HashMap<>().putAll(hashMap);
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                    } catch (Throwable th) {
                    }
                    return;
                }
                // Without an ad to watch the calendar opens at once, as after a rewarded ad.
                Runnable dialog = () -> HabitCalendarLauncher.openHabitCalendar(habitActivity, "my_habit", new ArrayList<>(habitActivity.getViewModel().habits));
                if (!FragmentBindingKt.isNetworkAvailable(App.getInstance())) {
                    FragmentBindingKt.showToast(App.getInstance(), R.string.video_load_fail);
                } else {
                    AdAttributeRegistry registry = AdAttributeRegistry.INSTANCE;
                    AdAttribute attribute = registry.getAttribute(habitActivity.getHabitType());
                    if (attribute == null || !attribute.isEnabled()) {
                        dialog.run();
                    } else {
                        AdAttribute recheckedAttribute = registry.getAttribute(habitActivity.getHabitType());
                        if (recheckedAttribute == null || !recheckedAttribute.isEnabled()) {
                            FragmentBindingKt.showToast(habitActivity, R.string.video_load_fail);
                        } else {
                            // The punch dialog plays the waiting role the drink repo dialog plays
                            // above, with the placement tag habithistory.
                            habitActivity.getPunchDialog().show();
                            if (RewardAdManager.instance == null) {
                                synchronized (RewardAdManager.class) {
                                    if (RewardAdManager.instance == null) {
                                        RewardAdManager.instance = new RewardAdManager();
                                    }
                                }
                            }
                            RewardAdManager holder = RewardAdManager.instance;
                            if (holder != null) {
                                holder.activity = habitActivity;
                                holder.listener = new UnlockAdListener(holder, habitActivity.getPunchDialog()::dismiss, dialog, "habithistory");
                                if (holder.isLoaded()) {
                                    habitActivity.getPunchDialog().dismiss();
                                    holder.show("habithistory");
                                } else {
                                    holder.load();
                                }
                            }
                        }
                    }
                }
                // As in the drink branch, the video-click event is logged for every non-VIP
                // outcome.
                Bundle bundle4 = EventBundles.create("habit_history_dialog_video", "default");
                HashMap<String, String> hashMap2 = new HashMap<>();
                for (String key : bundle4.keySet()) {
                    BundleMaps.copyEntry(bundle4, key, hashMap2, key);
                }
                try {
                    new HashMap<>().putAll(hashMap2);
                    MobclickAgent.onEvent(App.getInstance(), "click", hashMap2);
                } catch (Throwable th) {
                }
                return;
            }
            case 18: {
                EditMemorialDayActivity editActivity = (EditMemorialDayActivity) target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // do_function defaults to false, so the memorial is saved only when the result
                // sets it to true.
                if (bundle.getBoolean("do_function", false)) {
                    editActivity.saveUpMemorial();
                    return;
                }
                return;
            }
            case 19: {
                TodosFragment todosFragment = (TodosFragment) target;
                Intrinsics.checkNotNullParameter(todosFragment, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                if (bundle.getBoolean("do_function", false)) {
                    NewTodoTaskDialog dialog = new NewTodoTaskDialog();
                    FragmentManager childFragmentManager = todosFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    dialog.show(childFragmentManager, "new-todo-task");
                    return;
                }
                return;
            }
            case 20: {
                BookDetailActivity detailActivity = (BookDetailActivity) target;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "result");
                // A missing "is_task" counts as true and opens TasksActivity. Only an explicit
                // false opens the recharge page instead.
                if (bundle.getBoolean("is_task", true)) {
                    detailActivity.startActivity(new Intent(detailActivity, TasksActivity.class));
                    return;
                } else {
                    PageLaunchersKt.openPetsRecharge(detailActivity, "dialog");
                    return;
                }
            }
            case 22: {
                FarmFragment farmFragment = (FarmFragment) target;
                Intrinsics.checkNotNullParameter(farmFragment, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // The farm update launches only when result is explicitly true; a missing key
                // counts as false.
                if (bundle.getBoolean("result", false)) {
                    farmFragment.launchFarmUpdate();
                    return;
                }
                return;
            }
            case 23: {
                MineFragment mineFragment = (MineFragment) target;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "args");
                // getInt returns 0 for a missing button, so only an explicit -1 logs the logout
                // click and logs the user out.
                if (bundle.getInt("button") == -1) {
                    Bundle bundle5 = EventBundles.create("clk_mine_logout", "default");
                    HashMap<String, String> hashMap3 = new HashMap<>();
                    for (String key : bundle5.keySet()) {
                        BundleMaps.copyEntry(bundle5, key, hashMap3, key);
                    }
                    try {
                        new HashMap<>().putAll(hashMap3);
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap3);
                    } catch (Throwable th) {
                    }
                    mineFragment.getLoginManager().logout();
                    return;
                }
                return;
            }
            case 24: {
                FunctionsFragment homeFragment = (FunctionsFragment) target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // A true do_act opens DrinkActivity from the fragment's host activity, tagging the
                // launch source as home.
                if (bundle.getBoolean("do_act")) {
                    Activity activity = homeFragment.requireActivity();
                    Intent intent = new Intent(homeFragment.requireContext(), DrinkActivity.class);
                    intent.putExtra("from", "home");
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                // Any kind not listed above lands here, so target must be a ResultScreen; its
                // callback completes with null only on a true result, and otherwise nothing
                // happens.
                ResultScreen screen = (ResultScreen) target;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
                Intrinsics.checkNotNullParameter(bundle, "result");
                if (bundle.getBoolean("result")) {
                    screen.callback.complete(null);
                }
                return;
            }
        }
    }

    /**
     * Parses a downloaded model file into named tensors, renames them through RuleSet.ALIASES,
     * builds a RuleSet, then fetches or loads the rule file for each spec in the target list. Any
     * parse failure leaves the map null, in which case no RuleSet is built and no spec is
     * processed.
     */
    @Override
    public void onDownloaded(File file) {
        List slaves = (List) target;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap<String, Tensor> map = null;
        if (!ReflectionGuard.isDisabled(RuleFiles.class)) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the file size and the whole file is read into one array;
                // every bounds check below compares against this value.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // File layout: little-endian int header length, JSON header of tensor shapes, then little-endian float data.
                if (available >= 4) {
                    ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = wrap.getInt();
                    // offset starts just past the 4-byte length field and the JSON header; for a
                    // header length of 20, tensor data begins at byte 24.
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        JSONObject header = new JSONObject(new String(bytes, 4, headerLength, Charsets.UTF_8));
                        JSONArray names = header.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int i = 0; i < length; i++) {
                            keys[i] = names.getString(i);
                        }
                        // Keys are sorted because tensor data is laid out in key order: with
                        // header {"b":[2,3],"a":[4]}, a reads 4 floats (16 bytes) first, then b
                        // reads 6 floats (24 bytes).
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, Tensor> hashMap = new HashMap<>();
                        // Stays true only if every tensor fits in the file; one short tensor
                        // discards the whole map.
                        boolean complete = true;
                        for (int index = 0; index < length; index++) {
                            String key = keys[index];
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = header.getJSONArray(key);
                            int[] shape = new int[shapeArray.length()];
                            // count is the product of the shape's dimensions; shape [2,3] gives 6
                            // floats, that is 24 bytes.
                            int count = 1;
                            for (int i = 0; i < shape.length; i++) {
                                shape[i] = shapeArray.getInt(i);
                                count *= shape[i];
                            }
                            int byteCount = count * 4;
                            int end = offset + byteCount;
                            // Continuing the example from offset 24, a ends at 40 and b at 64; a
                            // file shorter than 64 bytes clears complete and stops reading.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer wrap2 = ByteBuffer.wrap(bytes, offset, byteCount);
                            wrap2.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            wrap2.asFloatBuffer().get(tensor.values, 0, count);
                            hashMap.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            map = hashMap;
                        }
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                ReflectionGuard.report(th, RuleFiles.class);
            }
        }
        HashMap<String, Tensor> renamed = null;
        if (map != null) {
            renamed = new HashMap<>();
            Map<String, String> aliases = null;
            if (!ReflectionGuard.isDisabled(RuleSet.class)) {
                try {
                    aliases = RuleSet.ALIASES;
                } catch (Throwable th3) {
                    ReflectionGuard.report(th3, RuleSet.class);
                }
            }
            for (Map.Entry<String, Tensor> entry : map.entrySet()) {
                String key = entry.getKey();
                // A key listed in the alias table is replaced by its mapped name, and keys not in
                // the table are kept as they are.
                if (aliases.containsKey(entry.getKey())) {
                    key = aliases.get(entry.getKey());
                    // An alias that maps to null discards the whole renamed map, so no RuleSet is
                    // built from a partial set.
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        RuleSet ruleSet = null;
        if (renamed != null) {
            try {
                // If the RuleSet constructor throws, ruleSet stays null and no specs are
                // processed.
                ruleSet = new RuleSet(renamed, null);
            } catch (Exception unused2) {
            }
        }
        if (ruleSet != null) {
            // Each spec's rule file is named id_name_rule, so a spec with id 7 and name abc uses
            // 7_abc_rule in the RuleFiles directory.
            for (RuleCatalog.RuleSpec rules2 : (List<RuleCatalog.RuleSpec>) slaves) {
                String rulesName = new StringBuilder().append(rules2.id).append('_').append(rules2.name).append("_rule").toString();
                String rulesUrl = rules2.url;
                RuleSaver saver = new RuleSaver(rules2, ruleSet, 5);
                File rulesFile = new File(RuleFiles.getDir(), rulesName);
                // A spec without a URL, or whose file is already on disk, goes straight to the
                // saver; otherwise a RuleDownloader fetches the file first and then calls the
                // saver.
                if (rulesUrl == null || rulesFile.exists()) {
                    saver.onDownloaded(rulesFile);
                } else {
                    new RuleDownloader(rulesUrl, rulesFile, saver).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Kind 14 stores the chosen theme item, and every other kind stores the raw tab index; the
     * theme path throws if position is outside the item list.
     */
    @Override
    public void onSelected(int position) {
        switch (kind) {
            case 14:
                ThemeListHolder themeHolder = (ThemeListHolder) target;
                Intrinsics.checkNotNullParameter(themeHolder, "this$0");
                themeHolder.selectedItem = themeHolder.items.get(position);
                return;
            default:
                TabHolder tabHolder = (TabHolder) target;
                Intrinsics.checkNotNullParameter(tabHolder, "this$0");
                tabHolder.selectedIndex = position;
                return;
        }
    }

    /**
     * When the feature is enabled, the JSON held in target is parsed and written under its tag
     * only if both first and second parsed; a parse exception discards the log silently, and
     * nothing happens when disabled.
     */
    @Override
    public void onCompleted(boolean enabled) {
        String json = (String) target;
        if (enabled) {
            try {
                ParsedLog parsed = new ParsedLog(json);

                if (parsed.first != null && parsed.second != null) {
                    InstrumentFiles.write(parsed.tag, parsed.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets each tab's title from the adapter's titles at the same position, so titles must be at
     * least as many as the pages.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        BookManagerActivity.BookPagerAdapter adapter = (BookManagerActivity.BookPagerAdapter) target;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        tab.setText(adapter.titles.get(position));
    }

    /**
     * Runs once the native component is provided; the provider's value is stored in the
     * controller's reference, replacing any earlier value.
     */
    @Override
    public void handle(ComponentProvider provider) {
        NativeCrashController crashController = (NativeCrashController) target;
        Objects.requireNonNull(crashController);
        // Level 3 is Log.DEBUG, so the availability message is written only when debug logging is
        // enabled for the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashController.nativeComponentRef.set((NativeComponent) provider.get());
    }

    /**
     * Any task failure runs the stored no-argument handler; the exception itself is only checked
     * for null and not passed on.
     */
    @Override
    public void onFailure(Exception exception) {
        Function0 failureHandler = (Function0) target;
        Intrinsics.checkNotNullParameter(failureHandler, "$onFail");
        Intrinsics.checkNotNullParameter(exception, "it");
        failureHandler.invoke();
    }

    /**
     * Kind 11 turns a report task into a Boolean success flag; every other kind uses the task only
     * as a completion signal.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 11:
                CrashReporter reporter = (CrashReporter) target;

                Objects.requireNonNull(reporter);
                boolean success;
                // On success the report ID is logged and its file deleted; a failed delete is only
                // logged, and the result is still true.
                if (task.isSuccessful()) {
                    ReportResult reportResult = (ReportResult) task.getResult();
                    CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
                    logger.log(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(reportResult.getId()).toString());
                    File reportFile = reportResult.getFile();
                    if (reportFile.delete()) {
                        logger.log(new StringBuilder("Deleted report file: ").append(reportFile.getPath()).toString());
                    } else {
                        logger.error(new StringBuilder("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString());
                    }
                    success = true;
                } else {
                    // A failed enqueue logs a warning with the task's exception and yields false,
                    // leaving the report file in place.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    success = false;
                }
                return success;
            // Counting down the latch releases a thread waiting for this task, whether it
            // succeeded or failed; the return value is null.
            default:
                CountDownLatch latch = (CountDownLatch) target;
                latch.countDown();
                return null;

        }
    }

    /**
     * Returns whatever the Work's run() returns.
     */
    @Override
    public Object execute() {
        return ((Work) target).run();
    }

    /**
     * Casts target and the buffer and forwards both to the static helper; a buffer of another type
     * throws ClassCastException.
     */
    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        c_2.a((c_2) target, (com.applovin.exoplayer2.i.k) buffer);
    }

    /**
     * Passes the time straight to target's a() and returns its result unchanged.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p) target).a(timeUs);
    }

    /**
     * Throws any Throwable without declaring it, since the generic cast is erased; the
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
     * path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
