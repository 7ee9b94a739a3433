/*
 * Tests unlocking wallpapers in PhotoPreviewActivity. openFirstWallpaper goes from the Pets tab to
 * a pet's details, opens its wallpaper drawer, lays the list out by hand and taps the first
 * wallpaper, then builds the preview from the Intent the details screen started. The bottom
 * button's text shows the state: the price followed by YUANQI when the wallpaper can be bought,
 * the apply text once it is owned, and a purchase-needed text while the pet itself is not owned.
 * serverWallpaper and serverCoins read the server directly, so each test compares ownership and
 * balance before and after. Tests with a short balance set it with setCoins after logging in and
 * expect the 2TaskConfirmDialog instead of a charge.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.serverCoins;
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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.reward.ApiClient;
import app.reward.AppPrefs;
import app.reward.FingerTask;
import app.reward.PetInfoDetailResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A pet's wallpaper, tapped in its details drawer, opens in the preview page and is unlocked there with coins. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {

    /**
     * A static class rule, so one server serves this class.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    /** Opens pet [pet]'s details from the Pets tab (0 Taotao, 1 Mimi), taps its first wallpaper and opens the preview the app starts. */
    private static PhotoPreviewActivity openFirstWallpaper(int pet) throws InterruptedException {
        // The policy flag is stored before launch so MainActivity opens on its tabs.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView pets = main.findViewById(R.id.category_pets_lists);
        waitFor(() -> pets.getAdapter().getItemCount() > 0 && pets.getChildCount() > 0);
        // pet is the child index in the list, so 0 opens Taotao and 1 opens Mimi.
        pets.getChildAt(pet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detailsIntent = shadowOf(main).getNextStartedActivity();
        PetDetailsActivity details = Robolectric.buildActivity(PetDetailsActivity.class, detailsIntent).setup().get();
        View drawer = details.findViewById(R.id.drawer_wallpaper);
        // Clicking the handler opens the drawer, and its wallpaper list then fills from the
        // server.
        drawer.findViewById(R.id.handler).performClick();
        RecyclerView wallpapers = drawer.findViewById(R.id.recycler);
        waitFor(() -> wallpapers.getAdapter() != null && wallpapers.getAdapter().getItemCount() > 0);
        // The drawer's list is laid out here, as on screen.
        wallpapers.measure(0, 0);
        // Without this layout pass the RecyclerView has no child views here, so getChildAt(0)
        // would return null; measure(0, 0) measures it with unspecified size first.
        wallpapers.layout(0, 0, 1080, 1920);
        wallpapers.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is started by the details screen, so it is read from that activity's shadow,
        // not from main.
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
    }

    /** Taotao's first wallpaper as the server lists it. */
    private static FingerTask serverWallpaper() throws InterruptedException {
        // Taotao's code is fixed here, so this helper only matches tests that open pet 0.
        PetInfoDetailResponse info = (PetInfoDetailResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.getApi().getPetInfoDetail("001_taotao", continuation));
        // The first item of getFirstProps is taken as the first wallpaper the drawer showed.
        return info.getData().getFirstProps().get(0);
    }

    private static String button(PhotoPreviewActivity preview) {
        // The bottom button's text is the state the tests check, as the overview describes.
        return ((TextView) preview.findViewById(R.id.btn_bottom)).getText().toString();
    }

    @Test
    public void aWallpaperUnlockedWithCoinsIsOwnedAndReadyToApply() throws Exception {
        StubServer.logIn("wallpaper@example.org");
        int before = serverCoins();
        PhotoPreviewActivity preview = openFirstWallpaper(0);
        // The item at currentPosition is the wallpaper the preview is showing.
        FingerTask wallpaper = preview.getAdapter().getItem(preview.currentPosition);
        assertEquals("wallpaper_1", wallpaper.getCode());
        assertFalse(wallpaper.isOwned());
        // The price text must start with the amount followed by YUANQI; an amount of 30 would need
        // text starting with 30YUANQI.
        assertTrue("the button offers it for its price: " + button(preview), button(preview).startsWith(wallpaper.getAmount() + "YUANQI"));

        preview.findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = preview.getSupportFragmentManager().findFragmentByTag("confirm_buy_photo");
        assertNotNull("the unlock confirm dialog", confirm);
        confirm.getView().findViewById(R.id.confirm).performClick();
        // The button turning to the apply text marks a finished unlock; the server checks come
        // after this wait.
        waitFor(() -> preview.getString(R.string.text_apply_wallpaper).equals(button(preview)));

        assertTrue("the wallpaper is the user's on the server", serverWallpaper().isOwned());
        // The charge is the wallpaper's own amount, taken from the balance read before the preview
        // was opened.
        assertEquals("its price is taken", before - wallpaper.getAmount(), serverCoins());
        assertTrue(preview.getAdapter().getItem(preview.currentPosition).isOwned());
        assertEquals(preview.getString(R.string.text_apply_wallpaper), button(preview));
        // showedToast finds the message among all toasts shown, not only the latest.
        assertTrue(ShadowToast.showedToast(preview.getString(R.string.success_buy_prop)));
    }

    @Test
    public void tooFewCoinsForAWallpaperOfferWaysToEarnThem() throws Exception {
        StubServer.logIn("short-wallpaper@example.org");
        // A balance of 5 coins is below the wallpaper's price, so the unlock cannot go through.
        SERVER.setCoins("short-wallpaper@example.org", 5);
        PhotoPreviewActivity preview = openFirstWallpaper(0);
        preview.findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is checked right after idling the looper, with no wait, so it has to appear
        // without a server round trip.
        assertNotNull("the ways to earn coins are offered", preview.getSupportFragmentManager().findFragmentByTag("2TaskConfirmDialog"));
        assertFalse("the wallpaper is still not the user's", serverWallpaper().isOwned());
        assertEquals("no coins are taken", 5, serverCoins());
    }

    @Test
    public void buyingAPetFromItsWallpaperTakesItsPriceAndOffersTheWallpaper() throws Exception {
        StubServer.logIn("preview-pet@example.org");
        int before = serverCoins();
        PhotoPreviewActivity preview = openFirstWallpaper(1);
        // Mimi is not owned yet, so the button asks for the pet to be bought before the wallpaper
        // can be unlocked.
        assertEquals(preview.getString(R.string.error_need_purchase_to_open_wallpaper), button(preview));

        preview.findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment buy = preview.getSupportFragmentManager().findFragmentByTag("buyPetsConfirmDialog");
        assertNotNull("the buy pet dialog", buy);
        // Confirming here buys the pet itself, not the wallpaper.
        buy.requireView().findViewById(R.id.confirm_button).performClick();
        FingerTask wallpaper = preview.getAdapter().getItem(preview.currentPosition);
        // The button switches to the wallpaper's price once the pet is bought, so this wait marks
        // the finished purchase.
        waitFor(() -> button(preview).startsWith(wallpaper.getAmount() + "YUANQI"));

        // The pet's price of 120 is taken, not the wallpaper's.
        assertEquals("Mimi's price is taken", before - 120, serverCoins());
        // The preview's view model must know of the new pet, since it is what decides the button's
        // text.
        assertTrue("Mimi is the user's, as the server's user info says", preview.viewModel.hasPet("002_mimi"));
        assertTrue("the button offers the wallpaper for its price: " + button(preview), button(preview).startsWith(wallpaper.getAmount() + "YUANQI"));
    }

    @Test
    public void tooFewCoinsForAPetOpenTheTasksOrTheRechargePage() throws Exception {
        StubServer.logIn("short-preview-pet@example.org");
        SERVER.setCoins("short-preview-pet@example.org", 50);
        PhotoPreviewActivity preview = openFirstWallpaper(1);
        preview.findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shortDialog = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("2TaskConfirmDialog");
        assertNotNull("the ways to earn coins are offered", shortDialog);
        // The confirm button of this dialog leads to the tasks page.
        shortDialog.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TasksActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        // A second tap shows the same dialog again, so both of its ways out can be checked in one
        // test.
        preview.findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shortDialog = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("2TaskConfirmDialog");
        // The buy button of this dialog leads to the recharge page.
        shortDialog.requireView().findViewById(R.id.buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // Neither way out may charge anything, so the balance stays at the 50 set above.
        assertEquals("no coins are taken", 50, serverCoins());
    }
}
