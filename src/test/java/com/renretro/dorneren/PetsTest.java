/*
 * Exercises the Pets tab and the pet details screen against StubServer. mainWithPets builds the
 * main screen and waits until the pet list has items bound to rows. openDetails taps a row, checks
 * the started Intent's PetInfo and builds PetDetailsActivity from it, then waits for two skins.
 * serverUser calls the API directly and blocks on the coroutine, so purchases are judged by the
 * server's own record before and after, not by the UI. buyWithCoins waits for the buy bar, then
 * clicks through the confirm dialog's coin button.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import app.dorneren.async.RetrofitHolder;
import app.reward.UserResponse;
import app.reward.AppPrefs;
import app.reward.PetInfo;
import app.reward.UserInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The Pets tab: a tap on a pet opens its details, with the skins the server holds. */
@RunWith(RobolectricTestRunner.class)
public class PetsTest {

    /**
     * A static class rule, so one server serves this class.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();


    /**
     * list is a one-element array that serves as an out parameter: the wait lambda can only
     * capture an effectively final local, and the caller needs the RecyclerView as well as the
     * activity.
     */
    private static MainActivity mainWithPets(RecyclerView[] list) throws InterruptedException {
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list[0] = main.findViewById(R.id.category_pets_lists);
        // Both counts are needed: the adapter can have items before the RecyclerView has bound any
        // child views, and getChildAt needs the child views.
        waitFor(() -> list[0].getAdapter().getItemCount() > 0 && list[0].getChildCount() > 0);
        return main;
    }

    /** Taps pet [index] of the Pets tab and opens the details screen it asks for, once its skins are in. */
    private static PetDetailsActivity openDetails(int index, String name) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        MainActivity main = mainWithPets(list);
        // index counts the child views on screen, so 0 is Taotao and 1 is Mimi as the tests use
        // them.
        list[0].getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PetDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped pet travels as a PetInfo parcelable under the pets_data extra.
        assertEquals(name, ((PetInfo) details.getParcelableExtra("pets_data")).getName());
        PetDetailsActivity shown = Robolectric.buildActivity(PetDetailsActivity.class, details).setup().get();
        RecyclerView skins = shown.findViewById(R.id.grid_skins);
        waitFor(() -> skins.getAdapter() != null && skins.getAdapter().getItemCount() > 0);
        // The server is expected to hold exactly two skins for each pet these tests open.
        assertEquals("the pet's skins from the server", 2, skins.getAdapter().getItemCount());
        return shown;
    }

    /** The user as the server holds it. */
    private static UserInfo serverUser() {
        try {
            // runBlocking lets plain Java call the suspend getUserInfo by passing the continuation
            // as its last argument; it blocks the calling thread until the call returns.
            UserResponse info = (UserResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> RetrofitHolder.Companion.petApi().getUserInfo(continuation));
            return info.getResult();
        } catch (InterruptedException e) {
            // InterruptedException from runBlocking is rethrown unchecked, so serverUser can be
            // used inside expressions.
            throw new IllegalStateException(e);
        }
    }

    private static boolean serverOwns(String petCode) {
        // A linear scan of the server's pet list; it returns false when the user owns no pets.
        for (PetInfo pet : serverUser().getPets()) {
            if (pet.getPetId().equals(petCode)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the buy button and, in the confirm dialog it opens, pays with coins. */
    private static void buyWithCoins(PetDetailsActivity details) throws InterruptedException {
        // The buy bar appears only after the details have loaded, so clicking earlier could reach
        // a hidden button.
        waitFor(() -> details.findViewById(R.id.ui_buy).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.pet_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = details.getSupportFragmentManager().findFragmentByTag("pet_buy_confirmed");
        assertNotNull("the buy confirm dialog", confirm);
        // buy_yuanqi chooses payment with coins in the confirm dialog.
        confirm.getView().findViewById(R.id.buy_yuanqi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyingAPricedPetWithCoinsTakesItsPriceAndShowsItOwned() throws Exception {
        StubServer.logIn("buyer@example.org");
        // The balance is read from the server before the purchase so the charge can be checked as
        // a difference.
        int before = serverUser().getCoin();
        PetDetailsActivity details = openDetails(1, "Mimi");
        // Mimi's price comes from the server, so the test waits for the text 120 before buying.
        waitFor(() -> "120".equals(((TextView) details.findViewById(R.id.pet_price)).getText().toString()));
        assertEquals("120", ((TextView) details.findViewById(R.id.pet_price)).getText().toString());
        buyWithCoins(details);
        // The buy bar going away marks a finished purchase; the server checks follow this wait.
        waitFor(() -> details.findViewById(R.id.ui_buy).getVisibility() == View.GONE);
        assertTrue("Mimi is the user's on the server", serverOwns("002_mimi"));
        // A start balance of 200 would leave 80.
        assertEquals("Mimi's price is taken", before - 120, serverUser().getCoin());
        // The buy bar gives way to the open button.
        assertEquals(View.GONE, details.findViewById(R.id.ui_buy).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.pet_open).getVisibility());
        assertEquals(details.getString(R.string.success_buy_pet_and_skin, "Mimi", "Classic"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooFewCoinsForAPetOfferWaysToEarnThemAndBuyNothing() throws Exception {
        StubServer.logIn("short-pet@example.org");
        // 50 coins is below Mimi's price of 120, so the purchase cannot go through.
        SERVER.setCoins("short-pet@example.org", 50);
        PetDetailsActivity details = openDetails(1, "Mimi");
        buyWithCoins(details);
        // The dialog tagged 2TaskConfirmDialog offers ways to earn coins in place of a charge.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("2TaskConfirmDialog") != null);
        assertNotNull("the ways to earn coins are offered", details.getSupportFragmentManager().findFragmentByTag("2TaskConfirmDialog"));
        assertFalse("Mimi is still not the user's", serverOwns("002_mimi"));
        assertEquals("no coins are taken", 50, serverUser().getCoin());
    }

    @Test
    public void aTapOnAPetOpensItsDetails() throws Exception {
        StubServer.logIn("details@example.org");
        // openDetails carries its own checks on the Intent and the skins, so this test needs no
        // further assertions.
        openDetails(0, "Taotao");
    }
}
