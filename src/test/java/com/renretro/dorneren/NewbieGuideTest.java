/*
 * Resumes the newbie guide at its last step by storing step 60 before launch, then checks that
 * tapping the overlay's action pays the beginner gift, stores step 70 and shows the reward dialog.
 * The server balance is read before the activity starts, so the gift is measured as a difference
 * rather than an absolute balance.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.serverCoins;
import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.renretro.beautify.collection.pets.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.reward.AppPrefs;

/** The newbie guide's last step on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NewbieGuideTest {

    /**
     * A static class rule, so one server serves this class.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @Test
    public void theGuidesLastStepClaimsTheBeginnerGift() throws Exception {
        // A relaunch at step 60 resumes the guide at its last overlay.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).putInt("pet_detail_guide_step", 60).commit();
        StubServer.logIn("beginner@example.org");
        // Read straight from the server before any UI runs; if it held 200, the gift check below
        // expects 300.
        int before = serverCoins();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The overlay is added after launch, so the test waits for its action view to appear.
        waitFor(() -> main.findViewById(R.id.action) != null);
        View action = main.findViewById(R.id.action);
        assertNotNull("the last overlay of the guide shows", action);

        action.performClick();
        // The reward dialog appearing is the sign that the claim finished, so the balance is
        // compared only after this wait.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("recharge_dialog") != null);
        assertEquals("the catalogue's beginner gift is paid", before + 100, serverCoins());
        // Step 70 is the value the guide stores once it is done.
        assertEquals("the guide is done", 70, AppPrefs.prefs.getInt("pet_detail_guide_step", 0));
        assertFalse("its overlay is gone", action.isShown());
        assertNotNull("the reward shows", main.getSupportFragmentManager().findFragmentByTag("recharge_dialog"));
    }
}
