/*
 * Drives the Mine tab's login row through MainActivity's login dialog in Robolectric, with
 * StubServer answering the app's calls. openLoginDialog agrees to the policy on the splash screen,
 * opens Mine, taps its login button and checks that both sign-in rows show; tap then presses one
 * row of that dialog. The Google test answers the sign-in screen with an account, waits for the
 * profile to load, queues a habit work under HabitWorkManager.MAIN_TAG, then logs out and checks
 * that the work was cancelled and the old token is refused. The Facebook test only checks which
 * screen is started.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.reminder.ParentHabitWork;
import com.renretro.dorneren.page.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.dorneren.async.LoginManager;
import app.dorneren.async.MineFragment;
import app.reward.HabitWorkManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Mine's login row: Google and Facebook sign-in through the main screen's login dialog, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set up once for the class; PORT is also where the final check sends its own request.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    /** A new user agrees to the policy (the app sets up its SDKs then), opens the Mine tab and taps its login row. */
    private static MainActivity openLoginDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.policy_agree).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its tag, the same lookup tap uses for each click.
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("login_dialog")).requireView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.google_login).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.facebook_login).getVisibility());
        return main;
    }

    private static void tap(MainActivity main, int row) {
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("login_dialog")).requireView()
                .findViewById(row).performClick();
        // Runs what the click posted to the main looper before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state of the habit reminder work that the test queued. */
    private static WorkInfo.State reminder(WorkManager work) {
        try {
            // Takes the first work under MAIN_TAG, which in the Google test is the one it queued;
            // any failure, an empty list included, becomes an unchecked exception so the method
            // works in waitFor lambdas.
            return work.getWorkInfosByTag(HabitWorkManager.MAIN_TAG).get().get(0).getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void googleSignInLogsInOnTheServerAndLogoutEndsTheSession() throws Exception {
        MainActivity main = openLoginDialog();
        tap(main, R.id.google_login);
        // The sign-in screen is started for a result; Robolectric records it so the test can
        // answer it below.
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());

        // Google's sign-in screen answers with the signed-in account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1001", null, "g@example.org", "Gina",
                null, null, null, Long.MAX_VALUE / 1000, "g-1001", Collections.emptySet());
        // receiveResult delivers the result as if the sign-in screen had returned, with the
        // account and a success status under the extras the sign-in library reads.
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        TextView name = main.findViewById(R.id.user_name);
        // The name comes back from the server asynchronously, hence the poll.
        waitFor(() -> "Gina".contentEquals(name.getText()));
        assertEquals("the name the server holds for the Google account", "Gina", name.getText().toString());
        // The new account's gift is claimed and the user refetched; the card shows once that answer is in.
        waitFor(() -> main.findViewById(R.id.reward_pets_card).getVisibility() == View.VISIBLE);
        // Kept before logout so the server can be asked with this token afterwards.
        String token = LoginManager.INSTANCE.getToken();
        WorkManager work = WorkManager.getInstance(main);
        // The one-day delay keeps the work ENQUEUED, so a later CANCELLED can only come from
        // logout; getResult().get() waits until it is queued.
        work.enqueue(new OneTimeWorkRequest.Builder(ParentHabitWork.class).setInitialDelay(1, TimeUnit.DAYS)
                .addTag(HabitWorkManager.MAIN_TAG).build()).getResult().get();

        main.findViewById(R.id.btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The logout confirmation belongs to MineFragment's child fragment manager, so it is found
        // through that fragment.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        ((DialogFragment) mine.getChildFragmentManager().findFragmentByTag("logoutDialog")).requireView()
                .findViewById(R.id.confirm).performClick();
        waitFor(() -> reminder(work) == WorkInfo.State.CANCELLED);

        assertEquals(main.getString(R.string.user_logout), name.getText().toString());
        assertEquals("the habit reminders are cancelled", WorkInfo.State.CANCELLED, reminder(work));
        // A plain client outside the app sends the old token directly, so the 403 reflects the
        // server's session state alone.
        try (Response info = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.PORT + "/user/info").header("token", token).build()).execute()) {
            assertEquals("the server ended the session", 403, info.code());
        }
    }

    @Test
    public void facebookLoginOpensFacebooksScreen() throws Exception {
        MainActivity main = openLoginDialog();
        tap(main, R.id.facebook_login);
        // Only the started screen is checked; no result is sent back to it.
        Intent facebook = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
    }
}
