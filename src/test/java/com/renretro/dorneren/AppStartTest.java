/*
 * Tests the app's first screens under Robolectric: the policy on first start, its agree and
 * decline buttons, a later start that skips it, the main screen's tabs, and the pets list against
 * the server's market data. Each start goes through launch(), which uses the launcher the manifest
 * names rather than a fixed splash class. The agreement flag stored in AppPrefs decides whether
 * the policy shows.
 */
package com.renretro.dorneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.renretro.beautify.collection.pets.R;

import app.reward.AppPrefs;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: the App class from the manifest, then the manifest's launcher
 * activity. The first start writes what shows to target/start (screen.png and screen.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @ClassRule
    public static final StubServer SERVER = new StubServer();

    /**
     * Resolves the launcher as the system would: the package manager's launch intent gives the
     * class name, which is loaded and built with that same intent.
     */
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstStartShowsThePolicyAndAgreeingOpensTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = launch();
        View agree = splash.findViewById(R.id.policy_agree);
        assertNotNull("the policy shows on first start", agree);
        ScreenDump.write(splash, new File("target/start"), "screen");

        // Idling the main looper runs anything the click left queued before the preferences and
        // the started activity are checked.
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPrefs.prefs.getBoolean("IS_USER_AGREE_POLICY", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesTheSplashAndStoresNothing() throws Exception {
        Activity splash = launch();
        // Declining must not write the agreement flag, so a later start shows the policy again.
        splash.findViewById(R.id.policy_disagree).performClick();

        assertFalse(AppPrefs.prefs.getBoolean("IS_USER_AGREE_POLICY", false));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLaterStartSkipsThePolicyAndGoesHome() throws Exception {
        // commit, not apply, writes the flag at once, so the splash launched next already reads
        // it.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        Activity splash = launch();
        assertNull(splash.findViewById(R.id.policy_agree));

        // Four seconds of looper time covers the splash's wait before it opens the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachTabOfTheMainScreenShowsItsPage() throws Exception {
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        int[] tabs = {R.id.tab_pet, R.id.tab_func, R.id.tab_book, R.id.tab_farm, R.id.tab_mine};
        // Tabs are clicked from last to first, so each click moves the pager; if the pager began
        // on the first page, clicking that tab first would pass without any change.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // getFragments()[i] is the page for tab i, so the tab order and the fragment order
            // must match.
            assertTrue(main.getFragments()[i].isAdded());
        }
        ScreenDump.write(main, new File("target/start"), "main");
    }

    @Test
    public void thePetsTabListsThePetsTheServerHolds() throws Exception {
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.category_pets_lists);
        // The list fills only after its network call returns, so the test polls until it has rows.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() > 0);

        // The same market URL is read straight from the server to get the expected list, so no pet
        // names are written into the test.
        URL market = new URL("http://127.0.0.1:" + StubServer.PORT + "/pet/market/v2?category=all");
        try (InputStreamReader in = new InputStreamReader(market.openStream())) {
            JsonElement pets = JsonParser.parseReader(in).getAsJsonObject().get("result");
            assertEquals(pets.getAsJsonArray().size(), list.getAdapter().getItemCount());
            // Only rows laid out as children are compared by name, in the server's order; the
            // count check above covers the rest.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_pets_name);
                assertEquals(pets.getAsJsonArray().get(i).getAsJsonObject().get("name").getAsString(), name.getText().toString());
            }
        }
    }
}
