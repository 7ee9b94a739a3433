package com.renretro.dorneren;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.renretro.beautify.collection.pets.R;

import java.util.Collections;

import app.dorneren.async.LoginCallback;
import app.dorneren.async.RetrofitHolder;
import app.reward.UserResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.dorneren.async.LoginManager;
import app.dorneren.async.UserInfoResponse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in for the app's server (stubs/server/server.py) on this machine, at the port
 * that the app's base URL setting names, with its state in a fresh file for each use.
 */
public final class StubServer extends ExternalResource {

    public static final int PORT = 8787;

    private Process process;

    private File data;

    private FileLock lock;

    @Override
    protected void before() throws Throwable {
        data = File.createTempFile("server-state", ".json");
        data.delete();
        new File("target").mkdirs();
        // Other test runs on this machine use the same port: one at a time holds it.
        lock = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "pets-stub-server-" + PORT + ".lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        start();
    }

    /**
     * Starts the server and waits until it serves; while a run that takes no lock holds the port,
     * the server cannot bind and is started again later.
     */
    private void start() throws IOException, InterruptedException {
        File log = new File("target/stub-server.log");
        long deadline = System.currentTimeMillis() + 600_000;
        while (true) {
            process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(PORT), "--data", data.getPath())
                    .redirectErrorStream(true)
                    .redirectOutput(log)
                    .start();
            while (process.isAlive() && !Files.readString(log.toPath()).contains("serving on")) {
                Thread.sleep(100);
            }
            if (process.isAlive()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("the stub server did not start; see target/stub-server.log");
            }
            Thread.sleep(2000);
        }
    }

    /**
     * Stops the server, lets [change] edit its saved state (as if time had passed), and starts it
     * again on that state; the app's login token stays valid.
     */
    public void rewrite(Consumer<JsonObject> change) throws IOException, InterruptedException {
        stop();
        JsonObject state;
        try (Reader in = new FileReader(data, StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(in).getAsJsonObject();
        }
        change.accept(state);
        try (Writer out = new FileWriter(data, StandardCharsets.UTF_8)) {
            out.write(state.toString());
        }
        start();
    }

    /** Lets [change] edit the saved user of [account] (already known to the server), as [rewrite] does. */
    public void rewriteUser(String account, Consumer<JsonObject> change) throws IOException, InterruptedException {
        rewrite(state -> {
            for (String id : state.getAsJsonObject("users").keySet()) {
                JsonObject user = state.getAsJsonObject("users").getAsJsonObject(id);
                if (user.get("account").getAsString().equals(account)) {
                    change.accept(user);
                }
            }
        });
    }

    /** Gives [account] (already known to the server) [coins] coins and logs it in again, so the app reads the balance. */
    public void setCoins(String account, int coins) throws IOException, InterruptedException {
        rewriteUser(account, user -> user.addProperty("coin", coins));
        logIn(account);
    }

    @Override
    protected void after() {
        stop();
        try {
            lock.release();
            lock.channel().close();
        } catch (IOException ignored) {
            // the lock goes with the channel
        }
    }

    private void stop() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The logged-in user's coins as the server holds them. */
    public static int serverCoins() {
        try {
            UserResponse info = (UserResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> RetrofitHolder.Companion.petApi().getUserInfo(continuation));
            return info.getResult().getCoin();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until [done] holds or ten seconds pass; the server answers on other threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Logs in through the app's own login call, as it does once a provider has signed the user in.
     * A user-info request that the app sent at its start with an earlier test class's token may
     * still be out; its 403 logs the app out (LoginInfoViewModel.fetchUserInfo), so the login is
     * repeated until the token holds.
     */
    public static void logIn(String account) throws InterruptedException {
        for (int attempt = 0; attempt < 3; attempt++) {
            logInOnce(account);
            for (int i = 0; i < 6; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                serverCoins();
                return;
            } catch (RuntimeException loggedOut) {
                // the token was dropped: log in again
            }
        }
    }

    /** Taps the login dialog's Google row; Google's sign-in screen answers with this account. */
    public static void signInWithGoogle(MainActivity main, DialogFragment login, String id, String name) {
        login.requireView().findViewById(R.id.google_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signIn = shadowOf(main).getNextStartedActivity();
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, id + "@example.org", name,
                null, null, null, Long.MAX_VALUE / 1000, id, Collections.emptySet());
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    private static void logInOnce(String account) throws InterruptedException {
        boolean[] loggedIn = {false};
        LoginManager.INSTANCE.loginNet(account, "Tester", null, new LoginCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(UserInfoResponse response, LoginManager.LoginType loginType) {
                loggedIn[0] = true;
            }

            @Override
            public void cancel() {
            }
        }, "google");
        waitFor(() -> loggedIn[0]);
        assertTrue("logged in to the server stand-in", loggedIn[0]);
    }
}
