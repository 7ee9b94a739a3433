/*
 * Drives the Mine tab of MainActivity under Robolectric against the StubServer rule, checking that
 * its rows show server data and open the right screens. mineTab marks the policy as agreed, builds
 * the main activity and switches to the tab. tap checks a row's label, clicks it and takes the
 * next started Intent from the activity's shadow. Each test then either waits on views the app
 * fills in later, or builds the started activity from the captured Intent to inspect it. Most
 * clicks are followed by idling the main looper so the work they post runs before the assertions.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.about.AboutActivity;
import com.renretro.dorneren.page.about.webview.WebViewActivity;
import com.renretro.dorneren.page.main.mine.play.PlayActivity;
import com.renretro.dorneren.pet.test.PetTestActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.DialogFragment;

import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.MineFragment;
import app.dorneren.async.ServiceLocator2;
import app.reward.AppPrefs;

/** The Mine tab: the signed-in user's account, and the about, privacy-policy and play-instructions pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * The field is static and a class rule, so one server is set up before the first test of this
     * class and shared by all of them.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    /** Starts the app past the policy and switches to the Mine tab, as a tap on its tab does. */
    private static MainActivity mineTab() {
        // The flag has to be stored before the activity is built, since the app must start past
        // the policy; commit writes it before returning, unlike apply.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist when the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Runs the work the tab click posted, so the Mine tab's views can be found once this
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the Mine tab's [button], shown with [label], and returns the Intent it starts. */
    private static Intent tap(MainActivity main, int button, int label) {
        TextView row = main.findViewById(button);
        // Checking the label before the click makes a test fail on the wrong row rather than on
        // whatever that row happens to start.
        assertEquals(main.getString(label), row.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow hands out the oldest recorded start and removes it; it gives null when
        // nothing was started, which the next assertion catches.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("an activity was started", started);
        return started;
    }

    @Test
    public void mineTabShowsTheUsersNameAndBalanceFromTheServer() throws Exception {
        // Logging in before the activity is built lets the Mine tab load this user when it opens.
        StubServer.logIn("mine@example.org");
        MainActivity main = mineTab();
        TextView name = main.findViewById(R.id.user_name);
        TextView coins = main.findViewById(R.id.user_gold_count);
        // The name arrives after the tab opens, so the test waits for it; the assertion after the
        // wait reports the failure if it never comes.
        waitFor(() -> "Tester".contentEquals(name.getText()));
        assertEquals("Tester", name.getText().toString());
        assertEquals("the start balance the server holds", "200", coins.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_gold_balance).getVisibility());
    }

    @Test
    public void cancelClosesTheLogoutConfirmationAndTheUserStaysLoggedIn() throws Exception {
        StubServer.logIn("mine@example.org");
        MainActivity main = mineTab();
        // The Mine fragment is found by type among the activity's fragments; get() throws if the
        // tab never added one.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        main.findViewById(R.id.btn_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation lives in MineFragment's child fragment manager under the tag
        // logoutDialog, not in the activity's manager.
        DialogFragment confirm = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("logoutDialog");
        assertNotNull("the logout is confirmed first", confirm);
        confirm.requireView().findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup after cancel shows that the dialog was removed, not just hidden.
        assertNull(mine.getChildFragmentManager().findFragmentByTag("logoutDialog"));
        // The login state held by ServiceLocator2 must be unchanged by the cancelled dialog.
        assertTrue(ServiceLocator2.instance.get(LoginInfoViewModel.class).isLoggedIn());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void aboutPageAndPrivacyPolicyOpenFromMine() throws Exception {
        // This test does not log in before opening the tab.
        MainActivity main = mineTab();
        Intent about = tap(main, R.id.btn_about, R.string.title_about);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // AboutActivity is built from the captured Intent, so it gets exactly what the Mine tab
        // sent.
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The version label is the app name followed by a fixed version suffix.
        assertEquals(main.getString(R.string.app_name) + " V1.3.8.2",
                ((TextView) aboutPage.findViewById(R.id.app_version)).getText().toString());

        Intent policy = tap(main, R.id.btn_privacy_policy, R.string.text_privacy_policy);
        // The policy row sends an implicit Intent with a custom action rather than naming a class,
        // so the next check resolves it through the package manager.
        assertEquals("com.renretro.beautify.collection.pets.action.PRIVACY_POLICY", policy.getAction());
        assertEquals("the manifest sends the action to the web view",
                WebViewActivity.class.getName(),
                main.getPackageManager().resolveActivity(policy, 0).activityInfo.name);
        // The shadow's getLastLoadedUrl gives the URL last passed to loadUrl on this WebView.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, policy).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://apps.company.example/petapp/privacy/GP-Privacy%20Policy.html",
                shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void qqGroupRowOpensTheGroupTheServerHolds() throws Exception {
        MainActivity main = mineTab();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // The row's target comes from mine.source, which the server fills in; clicking before it
        // is filled would use an empty source.
        waitFor(() -> !mine.source.isEmpty());
        main.findViewById(R.id.btn_join_qq_group).performClick();
        // No looper idle comes before this read, so the activity has to be started during the
        // click itself.
        Intent group = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=000000000&card_type=group&source=qrcode",
                group.getDataString());
    }

    @Test
    public void hiddenTestRowOpensThePetTestScreenWithTheBundledPet() throws Exception {
        MainActivity main = mineTab();
        // Unlike the rows checked through tap, this row's label is not checked.
        main.findViewById(R.id.btn_test).performClick();
        Intent test = shadowOf(main).getNextStartedActivity();
        // The Intent is resolved through the package manager, so the check holds whether or not it
        // names its class.
        assertEquals(PetTestActivity.class.getName(),
                main.getPackageManager().resolveActivity(test, 0).activityInfo.name);
        PetTestActivity page = Robolectric.buildActivity(PetTestActivity.class, test).setup().get();
        Spinner pets = page.findViewById(R.id.name);
        // The spinner must hold exactly one pet, the bundled one.
        assertEquals(1, pets.getCount());
        assertEquals("000_test", pets.getItemAtPosition(0));
    }

    @Test
    public void playInstructionsListItsItems() throws Exception {
        MainActivity main = mineTab();
        Intent play = tap(main, R.id.btn_play_instructions, R.string.title_play_instructions);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        PlayActivity page = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        // rows and titles are parallel arrays: rows[i] must show titles[i], so i = 1 checks that
        // R.id.yuanqi shows yuanqi_stone. The loop runs over rows.length, so a shorter titles
        // array throws and extra titles are ignored.
        int[] rows = {R.id.play, R.id.yuanqi, R.id.yuanqi_factory, R.id.wallpaper, R.id.image};
        int[] titles = {R.string.pet_menu, R.string.yuanqi_stone, R.string.factory_title,
                R.string.title_pets_wallpaper, R.string.title_pets_avatar};
        for (int i = 0; i < rows.length; i++) {
            TextView title = page.findViewById(rows[i]);
            assertEquals(page.getString(titles[i]), title.getText().toString());
        }
    }
}
