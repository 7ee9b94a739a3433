/*
 * Checks how the notification's actions are routed. click stores the guide step, builds an
 * implicit Intent from the action prefix plus a name, confirms that the manifest resolves it to
 * NotificationClickActivity alone, creates that activity and requires it to be finishing after
 * onCreate. Each test then reads the next Intent the router started, or finds none. The stored
 * guide step decides whether a click is acted on. The farm test also needs a logged-in user, an
 * active pet and the bubble_full flag, all set before click, and it clears the pet afterwards.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dorneren.async.ActivePetHolder;
import app.dorneren.async.GuideStepsKt;
import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.PetBinding;
import app.reward.AppPrefs;
import app.reward.ServiceLocator;

/** The ongoing notification's buttons: each action reaches NotificationClickActivity, which routes it and closes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickTest {

    /**
     * A static class rule, so one server serves this class.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    /**
     * Actions are appended to this prefix, so click("TO_HOME", ...) sends the prefix followed by
     * TO_HOME.
     */
    private static final String ACTION = "com.renretro.beautify.collection.pets.action.";

    /** Sends [action] as PetNotificationManager does; the manifest must lead it to the router, which runs and finishes. */
    private static NotificationClickActivity click(String action, int guideStep) {
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).putInt("pet_detail_guide_step", guideStep).commit();
        Context context = RuntimeEnvironment.getApplication();
        // Setting the package keeps resolution to this app's own activities.
        Intent intent = new Intent(ACTION + action).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one match is required, so a second activity claiming the action fails the test.
        assertEquals(1, found.size());
        assertEquals(NotificationClickActivity.class.getName(), found.get(0).activityInfo.name);
        // Only create() is run, so isFinishing below shows the router finished from within
        // onCreate.
        NotificationClickActivity router = Robolectric.buildActivity(NotificationClickActivity.class, intent).create().get();
        assertTrue("the router never stays on screen", router.isFinishing());
        return router;
    }

    @Test
    public void toHomeOpensTheMainScreen() {
        // Step 70 is the value the guide test stores once the guide is done, so the click is not
        // held back by the guide.
        Intent next = shadowOf(click("TO_HOME", 70)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aClickDuringTheNewbieGuideIsIgnored() {
        // Any step in GUIDE_BOOK_STEPS counts as being inside the guide; the first one the set
        // yields is used.
        int step = GuideStepsKt.getGUIDE_BOOK_STEPS().iterator().next();
        assertNull(shadowOf(click("TO_HOME", step)).getNextStartedActivity());
    }

    @Test
    public void aFullBubbleTakesALoggedInUserWithAPetToTheFarm() throws Exception {
        StubServer.logIn("notify@example.org");
        LoginInfoViewModel user = ServiceLocator.provider.get(LoginInfoViewModel.class);
        // Starts the user fetch for the login made above; the test then waits until the view model
        // reports a login.
        user.fetchUserInfo(null);
        waitFor(user::isLoggedIn);
        assertTrue(user.isLoggedIn());
        ActivePetHolder.set(new PetBinding("001_taotao", "skin0"));
        AppPrefs.prefs.edit().putBoolean("bubble_full", true).commit();

        Intent next = shadowOf(click("PET_NOTIFY", 70)).getNextStartedActivity();
        // The active pet is cleared before the assertions, so a failing assertion cannot leave it
        // set for later tests.
        ActivePetHolder.set(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The relocate extra tells MainActivity which section to open.
        assertEquals("farm", next.getStringExtra("relocate"));
    }
}
