/*
 * Checks the ad path end to end under Robolectric. Agreeing to the policy on the splash sets up
 * the ad SDK, the SDK manager and the report config, and opens the main screen. A second splash
 * then requests its splash ad, records the no-ad answer in the ad show cache, and still reaches
 * the main screen after waiting.
 */
package com.renretro.dorneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.compact.ad.AdPosition;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.reward.AdSdk;
import app.reward.AdShowManager;
import app.reward.FunReport;
import app.reward.SdkState;

/**
 * Agreeing to the policy sets up the SDKs; on the next start the splash ad's request goes through
 * its platform's loader to the Pangle stand-in, which has no ad, and the splash goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @Test
    public void agreeingSetsUpTheAdSdkAndTheNextSplashAdReachesItsStandIn() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        first.findViewById(R.id.policy_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSdk.initialized);
        assertNotNull(SdkState.manager);
        assertNotNull(FunReport.config);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The cache is cleared so the check below sees only the second splash's request, not an
        // entry left by the first.
        AdShowManager.cache.clear();
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 20001 is the Pangle stand-in's "no ad".
        assertEquals(20001, AdShowManager.cache.get(AdPosition.SPLASH.getSid()).code);
        // One second in, the splash is still waiting and has started nothing.
        assertNull(shadowOf(next).getNextStartedActivity());

        // After three seconds in all, the splash has moved on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }
}
