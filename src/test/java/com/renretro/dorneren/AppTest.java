/*
 * Tests the App class's start-up: the build code and first install time are recorded once, the app
 * components are set up only after the policy has been agreed, and the activity tracker follows
 * the activity in front.
 */
package com.renretro.dorneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dorneren.async.ActivityTracker;
import com.renretro.dorneren.floating.FloatInitializer;
import app.reward.AppComponent;
import app.reward.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startRecordsTheBuildOnceAndWaitsForThePolicyBeforeSettingUp() {
        // The flag is static, so it is reset first to keep an earlier test's setup from making
        // this one pass.
        AppComponent.initialized = false;
        App app = App.getInstance();
        long installed = AppPrefs.prefs.getLong("install_time", 0L);
        assertEquals(100370L, AppPrefs.prefs.getLong("versionCode", 0L));
        assertTrue(installed != 0L);

        // A second onCreate must leave the stored install time unchanged and, with no agreement
        // stored, set nothing up.
        app.onCreate();

        assertEquals(installed, AppPrefs.prefs.getLong("install_time", 0L));
        assertFalse(AppComponent.initialized);
    }

    @Test
    public void aStoredAgreementSetsTheAppUpOnStart() {
        // Same reset as above, so only this onCreate can set the flag.
        AppComponent.initialized = false;
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();

        App.getInstance().onCreate();

        assertTrue(AppComponent.initialized);
    }

    @Test
    public void theActivityInFrontIsTrackedFromProcessStartUntilItIsDestroyed() {
        // Android creates the manifest's providers at process start; Robolectric only on first use.
        Robolectric.setupContentProvider(FloatInitializer.class, "com.renretro.beautify.collection.pets.FloatInitializer");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), ActivityTracker.currentActivity.get());

        controller.pause().stop().destroy();

        // After destroy the tracker drops the field itself, not just what the reference points to,
        // so the field is null.
        assertNull(ActivityTracker.currentActivity);
    }
}
