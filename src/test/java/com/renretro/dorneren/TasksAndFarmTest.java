/*
 * Drives the main screen's Pets and Farm tabs against the StubServer and checks each reward by
 * reading the server balance before and after. The main() helper builds the main activity after
 * committing the policy flag. The signedToday() helper asks the server for today's check-in
 * record. The shown() helper finds dialogs that a tab fragment adds to its own child fragment
 * manager. Several tests change the server's saved state through SERVER.rewrite or setCoins, which
 * restart the server process, to set a balance, make a user a VIP, or move the farm's last collect
 * time back. The logged-out test reads target/stub-server.log to count the collect requests that
 * reach the server.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.serverCoins;
import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.RetrofitHolder;
import app.dorneren.async.ServiceLocator2;
import app.reward.AppPrefs;
import app.reward.CheckInInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The Pets tab's check-in and tasks, and the Farm tab's bubbles: each pays coins on the server. */
@RunWith(RobolectricTestRunner.class)
public class TasksAndFarmTest {

    /**
     * The rule is kept as a field because rewrite and setCoins act on this running server, not
     * only through the static helpers.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    private static MainActivity main() {
        // The policy flag is committed synchronously so the activity built next sees it.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that the activity posted during setup before a test starts tapping.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns whether the server's check-in record for the logged-in user is marked as checked.
     */
    private static boolean signedToday() throws InterruptedException {
        CheckInInfo info = (CheckInInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitHolder.Companion.petApi().getSignRecords(continuation));
        return info.getData().isChecked();
    }

    /**
     * Searches each top-level fragment's child fragment manager, because the activity's own
     * manager does not see dialogs added there; it returns the first match or null.
     */
    private static Fragment shown(FragmentActivity activity, String tag) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            Fragment found = page.getChildFragmentManager().findFragmentByTag(tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theCheckInAndAClaimedTaskPayCoins() throws Exception {
        StubServer.logIn("tasks@example.org");
        int before = serverCoins();
        MainActivity main = main();

        main.findViewById(R.id.charge).performClick();
        // Waits for the fragment's view as well, because the fragment can be added before its view
        // exists.
        waitFor(() -> shown(main, "CheckInDialog") != null && shown(main, "CheckInDialog").getView() != null);
        View dialog = shown(main, "CheckInDialog").getView();
        dialog.findViewById(R.id.btn_sign).performClick();
        waitFor(() -> serverCoins() > before);
        assertTrue("today is signed on the server", signedToday());
        // A new account's first check-in is expected to add 10 coins.
        assertEquals("the first day's reward", before + 10, serverCoins());

        // The share task is done elsewhere in the app; here the server is told so, as it does.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitHolder.Companion.petApi().completeTask("task_004", continuation));
        // A share task reported through the API just above is expected to appear as claimable in
        // the daily list.
        main.findViewById(R.id.tasks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tasks = shadowOf(main).getNextStartedActivity();
        assertEquals(TasksActivity.class.getName(), tasks.getComponent().getClassName());
        TasksActivity page = Robolectric.buildActivity(TasksActivity.class, tasks).setup().get();
        ((ViewPager2) page.findViewById(R.id.vp)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] list = new RecyclerView[1];
        // The lookup is repeated on each poll because the first page's view is created later; the
        // one-element array keeps the list for use after the lambda.
        waitFor(() -> {
            View root = page.fragments[0].getView();
            list[0] = root == null ? null : root.findViewById(R.id.recycler);
            if (list[0] != null) {
                // The pager's pages are not laid out by themselves here.
                list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                // Measuring and laying out at 1080x1920 makes the RecyclerView create its row
                // views; without this, getChildCount would stay 0.
                list[0].layout(0, 0, 1080, 1920);
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() > 3;
        });
        assertTrue("the daily tasks are listed", list[0].getChildCount() > 3);
        int coins = serverCoins();
        String canGet = page.getString(R.string.btn_can_get);
        TextView claim = null;
        // Scans the laid-out rows and stops at the first one whose start button shows the can-get
        // text, because the loop condition requires claim to be null.
        for (int row = 0; row < list[0].getChildCount() && claim == null; row++) {
            TextView start = list[0].getChildAt(row).findViewById(R.id.start);
            // contentEquals compares the text whatever CharSequence type the TextView holds.
            claim = canGet.contentEquals(start.getText()) ? start : null;
        }
        assertTrue("a completed task offers its reward", claim != null);
        claim.performClick();
        waitFor(() -> serverCoins() > coins);
        // The claimed share task is expected to pay 10 coins.
        assertEquals("the share task's reward", coins + 10, serverCoins());
    }

    @Test
    public void theTasksVipBarSendsOnlyANonVipToTheVipPage() throws Exception {
        StubServer.logIn("bar@example.org");
        MainActivity main = main();
        main.findViewById(R.id.tasks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TasksActivity page = Robolectric.buildActivity(TasksActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ViewPager2) page.findViewById(R.id.vp)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the second page has no view yet, and the idle call above is what
        // gives it time to create one.
        View bar = page.fragments[1].requireView().findViewById(R.id.task_bg);
        bar.performClick();
        // No idle happens between the click and this read, so the bar is expected to start the
        // activity directly in its click handler.
        Intent vip = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("goVip", false));

        // The server makes the user a VIP, as the app reads at its next start; the bar then opens nothing.
        SERVER.rewrite(state -> {
            // Only the user with the matching account is marked as a VIP; rewrite restarts the
            // server with that state.
            for (String id : state.getAsJsonObject("users").keySet()) {
                JsonObject stored = state.getAsJsonObject("users").getAsJsonObject(id);
                if (stored.get("account").getAsString().equals("bar@example.org")) {
                    stored.addProperty("isVip", 1);
                }
            }
        });
        // Logging in again makes the app read the user info with the new VIP value.
        StubServer.logIn("bar@example.org");
        // A fresh main activity is built, as at an app start, but the test keeps clicking the bar
        // on the tasks page that is already open.
        main();
        LoginInfoViewModel user = ServiceLocator2.instance.get(LoginInfoViewModel.class);
        // The view model comes from ServiceLocator2's shared instance, so the tasks page reads the
        // same VIP state.
        waitFor(user::isVip);
        assertTrue(user.isVip());
        bar.performClick();
        // A null intent means the bar started no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void collectingTheFarmsBubblesPaysCoins() throws Exception {
        StubServer.logIn("farm@example.org");
        // Two hours pass on the farm: two bubbles have grown.
        SERVER.rewrite(state -> {
            // Every stored user's farm is moved back, not only this test's user.
            for (String id : state.getAsJsonObject("users").keySet()) {
                JsonObject farm = state.getAsJsonObject("users").getAsJsonObject(id).getAsJsonObject("farm");
                // The stored last time moves back 7260 units, which the comment above treats as
                // two hours and one minute, so two whole hourly bubbles are due.
                farm.addProperty("last", farm.get("last").getAsLong() - 2 * 3600 - 60);
            }
        });
        // The balance is read after the restart; the existing token still works on the restarted
        // server.
        int before = serverCoins();
        MainActivity main = main();
        main.findViewById(R.id.tab_farm).performClick();
        // The farm tab's views are inflated after the tab click, so findViewById returns null at
        // first.
        waitFor(() -> main.findViewById(R.id.collect_bubbles) != null);
        View collect = main.findViewById(R.id.collect_bubbles);
        waitFor(() -> collect.isEnabled());
        assertTrue("the grown bubbles can be collected", collect.isEnabled());
        // The farm step of the newbie guide collects without the reward video.
        AppPrefs.prefs.edit().putInt("pet_detail_guide_step", 50).commit();
        collect.performClick();
        // The coins fly to the panel first; the server is asked once they arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> serverCoins() > before);
        // Two bubbles at 10 coins each add 20.
        assertEquals("two bubbles at ten coins an hour", before + 20, serverCoins());
    }

    @Test
    public void upgradingTheFactoryPaysItsCostAndRaisesTheLevel() throws Exception {
        StubServer.logIn("upgrade@example.org");
        // setCoins stores a balance of 200 and logs in again, so the app reads it.
        SERVER.setCoins("upgrade@example.org", 200);
        MainActivity main = main();
        main.findViewById(R.id.tab_farm).performClick();
        waitFor(() -> main.findViewById(R.id.level_text) != null);
        TextView level = main.findViewById(R.id.level_text);
        // The level text is polled until it shows level 1 from the server, before the upgrade tap.
        waitFor(() -> main.getString(R.string.farm_level, 1).contentEquals(level.getText()));
        main.findViewById(R.id.upgrade_farm).performClick();
        waitFor(() -> main.getString(R.string.farm_level, 2).contentEquals(level.getText()));
        assertFalse("the main screen stays open", main.isFinishing());
        assertEquals(main.getString(R.string.farm_level, 2), level.getText().toString());
        // Upgrading from Lv.1 costs 100, so 200 − 100 = 100 is left.
        assertEquals("Lv.1 costs 100", 100, serverCoins());
        assertEquals(main.getString(R.string.successfully_upgraded), ShadowToast.getTextOfLatestToast());

        // Lv.2 costs 300: the next tap is refused.
        main.findViewById(R.id.upgrade_farm).performClick();
        // The expected refusal text is read once, before polling for the toast.
        String notEnough = main.getString(R.string.upgrade_farm_fail_for_not_enough);
        waitFor(() -> notEnough.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notEnough, ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.farm_level, 2), level.getText().toString());
        // With 100 coins and a Lv.2 cost of 300, the refused upgrade leaves the balance unchanged.
        assertEquals(100, serverCoins());
    }

    @Test
    public void theFarmHeaderShowsTheBalanceBeforeAndAfterACollect() throws Exception {
        StubServer.logIn("header@example.org");
        SERVER.setCoins("header@example.org", 200);
        // The rewrite runs after setCoins, so the balance of 200 stays; moving the last time back
        // 3660 units makes one hourly bubble of 10 coins due.
        SERVER.rewrite(state -> {
            for (String id : state.getAsJsonObject("users").keySet()) {
                JsonObject farm = state.getAsJsonObject("users").getAsJsonObject(id).getAsJsonObject("farm");
                farm.addProperty("last", farm.get("last").getAsLong() - 3600 - 60);
            }
        });
        MainActivity main = main();
        main.findViewById(R.id.tab_farm).performClick();
        waitFor(() -> main.findViewById(R.id.collect_bubbles) != null);
        View collect = main.findViewById(R.id.collect_bubbles);
        TextView count = main.findViewById(R.id.user_info_panel).findViewById(R.id.count);
        // The header should first show the balance of 200.
        waitFor(() -> "200".contentEquals(count.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_info_panel).findViewById(R.id.balance_view).getVisibility());
        assertEquals("200", count.getText().toString());
        waitFor(() -> collect.isEnabled());
        AppPrefs.prefs.edit().putInt("pet_detail_guide_step", 50).commit();
        collect.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Collecting the single bubble brings the header from 200 to 210.
        waitFor(() -> "210".contentEquals(count.getText()));
        // Compares the header with the server's balance, not only with the expected 210.
        assertEquals("the server's balance after the collect", String.valueOf(serverCoins()), count.getText().toString());
    }

    @Test
    public void loggedOutTheFarmAsksForALoginInsteadOfCollectingAndShowsItsCardAfterIt() throws Exception {
        // Logs out through the shared view model before the activity is built, so the farm starts
        // logged out.
        ServiceLocator2.instance.get(LoginInfoViewModel.class).logout();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the reward video, a collect would go straight to the server.
        AppPrefs.prefs.edit().putInt("pet_detail_guide_step", 50).commit();
        MainActivity main = main();
        main.findViewById(R.id.tab_farm).performClick();
        waitFor(() -> main.findViewById(R.id.collect_bubbles) != null);
        TextView collect = main.findViewById(R.id.collect_bubbles);
        View panel = main.findViewById(R.id.user_info_panel);
        // When logged out, the panel's count shows 0.
        assertEquals("0", ((TextView) panel.findViewById(R.id.count)).getText().toString());
        assertEquals(main.getString(R.string.login_collect), collect.getText().toString());
        Path log = Path.of("target/stub-server.log");
        // Counts the collect requests already in the server log; the same count after the taps
        // shows that no new request was sent.
        long claims = Files.readAllLines(log).stream().filter(line -> line.contains("/factory/getBubble")).count();

        collect.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The login dialog is on the activity's own fragment manager, unlike the check-in dialog.
        DialogFragment login = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("login_dialog");
        assertTrue("the collect button opens the login dialog", login != null && login.isAdded());
        // dismissNow removes the dialog synchronously, so the next lookup finds only a dialog
        // opened by the panel tap.
        login.dismissNow();
        panel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("login_dialog");
        assertTrue("the avatar panel opens the login dialog", login != null && login.isAdded());
        assertEquals("no collect request reached the server", claims,
                Files.readAllLines(log).stream().filter(line -> line.contains("/factory/getBubble")).count());

        // Signs in through the dialog's Google row, giving the main activity a built sign-in
        // result for the id "g-2002".
        StubServer.signInWithGoogle(main, login, "g-2002", "Fay");
        // Logged in from the farm, its card shows again.
        waitFor(() -> main.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        // After login, the collect button offers the reward video instead of asking for a login.
        assertEquals(main.getString(R.string.watch_video_get_yuanqi), collect.getText().toString());
    }
}
