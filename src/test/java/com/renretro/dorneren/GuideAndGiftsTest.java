package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dorneren.async.GuideNewbieLoginBinding;
import app.dorneren.async.LoginManager;
import app.dorneren.async.RetrofitHolder;
import app.reward.ApiResponse2;
import app.reward.AppPrefs;
import app.reward.PetInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The newbie guide of the main screen: a new user logs in through it and gets the login gift's pet. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndGiftsTest {

    @ClassRule
    public static final StubServer SERVER = new StubServer();

    private static boolean serverHasPet(String petId) throws InterruptedException {
        ApiResponse2 info = (ApiResponse2) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RetrofitHolder.Companion.petApi().getUserInfo(continuation));
        for (PetInfo pet : info.getResult().getPets()) {
            if (petId.equals(pet.getPetId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theGuidesLoginGivesANewUserTheLoginGiftPet() throws Exception {
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A new user is welcomed by the guide's first step.
        GuideNewbieLoginBinding guide = main.getNewbieGuide().binding;
        assertEquals(View.VISIBLE, guide.getRoot().getVisibility());
        assertEquals(main.getString(R.string.welcome_to_renretro), guide.title.getText().toString());
        guide.nextButton.performClick();
        assertEquals(main.getString(R.string.login_get_gift), guide.title.getText().toString());
        assertEquals(View.VISIBLE, guide.loginButton.getVisibility());

        guide.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the guide's login opens the login dialog", main.getSupportFragmentManager().findFragmentByTag("login_dialog"));
        // The dialog's providers (WeChat, QQ) can't be had here; once one has signed the user in,
        // the app logs in to its server with the guide's listener.
        LoginManager.INSTANCE.loginNet("guide@example.org", "Tester", null, main.new LoginListener("guide_newbie_login"), "google");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals("the guide moves on to the pet details step", 20, AppPrefs.prefs.getInt("pet_detail_guide_step", 10));
        assertEquals("the login guide is hidden", View.GONE, guide.getRoot().getVisibility());
        Intent details = shadowOf(main).getNextStartedActivity();
        assertNotNull("the reward pet's details open", details);
        assertEquals(PetDetailsActivity.class.getName(), details.getComponent().getClassName());
        PetInfo pet = details.getParcelableExtra("pets_data");
        assertEquals("002_mimi", pet.getPetId());
        assertTrue("the login gift's pet is the user's on the server", serverHasPet("002_mimi"));

        // The reward pet's details show the guide's next step: open the pet on the desktop.
        PetDetailsActivity page = Robolectric.buildActivity(PetDetailsActivity.class, details).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.mViewBinding.openDorneRenGuide.getVisibility());
        assertNotNull("the open-desktop guide is shown", page.findViewById(R.id.pet));
    }
}
