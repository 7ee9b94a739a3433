/*
 * Tests the Books tab end to end against the local server: listing, buying a priced book with
 * coins, putting a book in use, the desktop pet reading a book in use, the short-balance dialog,
 * the header for logged-in and logged-out users, member books, and the daily page refresh. Helpers
 * open the tab, find a book's view by its visible name, and follow the tap into the detail page,
 * whose bookInfo and binding the tests read. Server state is checked through the app's own API
 * client, so each check sees what the server stores rather than what the page shows.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import com.google.gson.JsonObject;


import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;

import app.dorneren.async.AppUtils;
import app.dorneren.async.BookContentManager;
import app.dorneren.async.BookInfo;
import app.dorneren.async.FloatWindow;
import app.dorneren.async.FloatWindowManager;
import app.dorneren.async.InsufficientTasksDialog;
import app.reward.AppPrefs;
import app.reward.BookFragment;
import app.reward.FragmentBookBinding;
import app.reward.PetActions;
import app.reward.PetRepository;
import app.dorneren.async.BookResponse;
import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.RetrofitHolder;
import app.dorneren.async.ServiceLocator2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Books (U22): the Books tab lists the store; a priced book is bought with coins and put in use on its detail page; a book in use gives the desktop pet its lines. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @Before
    public void logIn() throws Exception {
        // Each test starts with the policy agreed and a logged-in user; tests that need their own
        // coins or books log in again under another account, which keeps their server changes
        // apart.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        StubServer.logIn("books@example.org");
    }

    /**
     * Reads a book as the server holds it for the logged-in user by running the suspend API call
     * to completion on the test thread; an interrupt is rethrown unchecked so callers need not
     * declare it.
     */
    private static BookInfo serverBook(String code) {
        try {
            BookResponse response = (BookResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> RetrofitHolder.Companion.petApi().getBook(code, continuation));
            return response.getData();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finds the Books page among the main screen's fragments; failing here means the tab click did
     * not add it.
     */
    private static BookFragment bookTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookFragment) {
                return (BookFragment) fragment;
            }
        }
        throw new AssertionError("the Books tab is shown");
    }

    /** The book views of the store list whose name reads [name]. */
    private static View bookItem(RecyclerView list, String name) {
        // The list is measured and laid out over a phone-size area so the adapter binds rows;
        // without it getChildCount stays 0 and no book is found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a books group give null and are skipped by the inner loop's condition.
            ViewGroup books = list.getChildAt(i).findViewById(R.id.books);
            for (int j = 0; books != null && j < books.getChildCount(); j++) {
                ViewGroup item = (ViewGroup) books.getChildAt(j);
                for (int k = 0; k < item.getChildCount(); k++) {
                    // An item matches when any direct TextView child reads exactly the name;
                    // contentEquals compares against the text as a CharSequence.
                    if (item.getChildAt(k) instanceof TextView
                            && name.contentEquals(((TextView) item.getChildAt(k)).getText())) {
                        return item;
                    }
                }
            }
        }
        // null lets waitFor keep polling until the store list has been loaded and bound.
        return null;
    }

    /** Opens the Books tab, taps the book named [name] and starts the detail page it asks for. */
    private static BookDetailActivity openDetail(String name) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = bookTab(main).getBinding().rv;
        // The first search may run before the store arrives, so it is polled, then run again to
        // get the view.
        waitFor(() -> bookItem(list, name) != null);
        View item = bookItem(list, name);
        assertNotNull("the store lists the book", item);
        item.performClick();

        // Under Robolectric the tap only records the intent; the detail page is built from that
        // intent so it opens the book the tap asked for.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the detail page was started", next);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BookDetailActivity.class, next).setup().get();
    }

    @Test
    public void buyingAPricedBookFromTheBooksTabSpendsCoinsOnTheServer() throws Exception {
        // The purchase starts from a state the server reports as not owned, so a later owned value
        // of 1 can only come from this tap.
        assertEquals(0, serverBook("bk_quotes_focus").getOwned());
        BookDetailActivity detail = openDetail("Focus Notes");
        // The page shows the book as the server has it: its price in coins, not yet owned.
        waitFor(() -> detail.bookInfo != null && "purchase".equals(detail.bookInfo.getPriceType()));
        assertEquals("Focus Notes", detail.binding.name.getText().toString());
        // The page shows a price of 50; with it the balance below falls to 150, so the account
        // starts with 200 coins.
        assertEquals("50", detail.binding.amount.getText().toString());
        assertEquals(detail.getString(R.string.buy_now), detail.binding.buy.getText().toString());

        detail.binding.buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The buy button first shows a confirm dialog under the tag confirm_buy_book, and nothing
        // is spent until its confirm button is tapped.
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("confirm_buy_book");
        assertNotNull("the purchase is confirmed first", confirm);
        confirm.requireView().findViewById(R.id.confirm).performClick();
        // Both the server and the page must report ownership, so the test also waits for the
        // page's own refresh.
        waitFor(() -> serverBook("bk_quotes_focus").getOwned() == 1 && detail.bookInfo.getOwned() == 1);

        assertEquals(1, serverBook("bk_quotes_focus").getOwned());
        // The coin count lives in the app's login view model, which catches up after the purchase,
        // so it is polled on its own.
        LoginInfoViewModel user = ServiceLocator2.instance.get(LoginInfoViewModel.class);
        waitFor(() -> user.getCoinCount() == 150);
        assertEquals(150, user.getCoinCount());
        assertEquals(detail.getString(R.string.use_now), detail.binding.buy.getText().toString());

        // The owned book is then put in use.
        detail.binding.buy.performClick();
        waitFor(() -> serverBook("bk_quotes_focus").getUsing() == 1 && detail.bookInfo.getUsing() == 1);
        assertEquals(1, serverBook("bk_quotes_focus").getUsing());
        // The button now reads using, the third state after buy now and use now.
        assertEquals(detail.getString(R.string.using), detail.binding.buy.getText().toString());
    }

    @Test
    public void aBookInUseGivesTheDesktopPetItsLines() throws Exception {
        // A separate account keeps this book's use apart from the other tests.
        StubServer.logIn("reader@example.org");
        BookDetailActivity detail = openDetail("Little Sayings");
        waitFor(() -> detail.bookInfo != null && "free".equals(detail.bookInfo.getPriceType()));
        // A free book needs no confirm step: one tap puts it in use on the server.
        detail.binding.buy.performClick();
        waitFor(() -> serverBook("bk_quotes_life").getUsing() == 1);
        assertEquals(1, serverBook("bk_quotes_life").getUsing());
        // The main screen, opened again, asks the server which books are in use.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The in-use list is compared as a string because only the book code matters while
        // waiting.
        waitFor(() -> BookContentManager.INSTANCE.getUsingBookList().toString().contains("bk_quotes_life"));
        // Exactly one book is in use, so the pet's lines below can only come from this book.
        assertEquals(1, BookContentManager.INSTANCE.getUsingBookList().size());
        assertEquals("bk_quotes_life", BookContentManager.INSTANCE.getUsingBookList().get(0).getId());

        // Taotao is shown on the desktop from its details page; when it talks (a tap on the pet
        // runs showPetTalking), it reads the book. The landing guide, shown once an install, is
        // taken as seen, or its menu would close the bubble whenever this class runs first.
        AppPrefs.prefs.edit().putBoolean("pet_land_guide_shown", true).commit();
        RecyclerView pets = main.findViewById(R.id.category_pets_lists);
        waitFor(() -> pets.getAdapter().getItemCount() > 0 && pets.getChildCount() > 0);
        pets.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PetDetailsActivity details = Robolectric.buildActivity(PetDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Overlay permission is granted so the pet can be opened as a desktop window.
        ShadowSettings.setCanDrawOverlays(true);
        details.findViewById(R.id.pet_open).performClick();
        // The pet's float window is registered under its code once it is open, so the test polls
        // for it.
        waitFor(() -> FloatWindowManager.INSTANCE.getHelper("001_taotao") != null);
        // showPetTalking is called directly, as a tap on the pet would call it, so the line shown
        // is drawn from the book in use.
        PetActions.INSTANCE.showPetTalking(PetRepository.INSTANCE, PetRepository.INSTANCE.getPetConfig("001_taotao"), false);
        shadowOf(Looper.getMainLooper()).idle();
        FloatWindow talk = FloatWindowManager.INSTANCE.getHelper("pet_talking");
        assertNotNull("the pet talks", talk);
        String line = ((TextView) talk.getView().findViewById(R.id.talk)).getText().toString();
        // Any of the book's four lines passes, since which one is picked is not fixed; the line
        // itself is the failure message.
        assertTrue(line, List.of("Small steps every day.", "Rest is part of the work.", "Drink some water.",
                "Be kind to yourself.").contains(line));
    }

    @Test
    public void aBookPricedAboveTheBalanceOffersTheTasksOrATopUpInsteadOfBuying() throws Exception {
        StubServer.logIn("short@example.org");
        // The balance is set on the server before the detail page opens, so the page reads the
        // short balance.
        SERVER.setCoins("short@example.org", 10);
        BookDetailActivity detail = openDetail("Focus Notes");
        waitFor(() -> detail.bookInfo != null && "purchase".equals(detail.bookInfo.getPriceType()));
        detail.binding.buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 10 coins don't pay for 50: no purchase is offered, the tasks that earn coins are.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("confirm_buy_book"));
        DialogFragment shortDialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("2TaskConfirmDialog");
        assertTrue(shortDialog instanceof InsufficientTasksDialog);
        // The confirm button leads to the tasks page, and the book stays unowned since nothing was
        // bought.
        shortDialog.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TasksActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, serverBook("bk_quotes_focus").getOwned());

        // Asked again, the dialog's top-up button opens the recharge page.
        detail.binding.buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shortDialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("2TaskConfirmDialog");
        shortDialog.requireView().findViewById(R.id.buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBooksHeaderShowsTheServersUserLoggedInAndNoBalanceLoggedOut() throws Exception {
        StubServer.logIn("header@example.org");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentBookBinding header = bookTab(main).getBinding();
        // The header loads the user after the tab opens, so the name is polled before the balance
        // is compared with the server's coin count.
        waitFor(() -> "Tester".contentEquals(header.userName.getText()));
        assertEquals("Tester", header.userName.getText().toString());
        assertEquals(String.valueOf(StubServer.serverCoins()), header.userGoldCount.getText().toString());
        assertEquals(View.VISIBLE, header.userGoldBalance.getVisibility());

        // Logging out through the view model must hide the balance and show the logged-out label
        // without rebuilding the screen.
        ServiceLocator2.instance.get(LoginInfoViewModel.class).logout();
        waitFor(() -> header.userGoldBalance.getVisibility() == View.GONE);
        assertEquals(main.getString(R.string.user_logout), header.userName.getText().toString());
        assertEquals(View.GONE, header.userGoldBalance.getVisibility());
    }

    @Test
    public void aMemberBookSendsANonMemberToTheMembershipPage() throws Exception {
        BookDetailActivity detail = openDetail("Member Picks");
        waitFor(() -> detail.bookInfo != null && "member".equals(detail.bookInfo.getPriceType()));
        assertEquals(detail.getString(R.string.to_be_vip_book), detail.binding.buy.getText().toString());

        // For a member book the button starts the recharge page instead of buying, so the server's
        // owned and using stay 0.
        detail.binding.buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the membership page was started", next);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("goVip", false));
        assertEquals(0, serverBook("bk_quotes_vip").getOwned());
        assertEquals(0, serverBook("bk_quotes_vip").getUsing());
    }

    @Test
    public void onANewDayEveryBookInUseGetsFreshPages() throws Exception {
        StubServer.logIn("twobooks@example.org");
        // The account is given two books, owned and in use, straight on the server.
        SERVER.rewriteUser("twobooks@example.org", user -> {
            JsonObject books = user.getAsJsonObject("books");
            for (String code : List.of("bk_quotes_life", "bk_tih")) {
                books.getAsJsonArray("owned").add(code);
                books.getAsJsonObject("using").add(code, new JsonObject());
            }
        });
        // Logging in again reloads the user, so the app sees both books.
        StubServer.logIn("twobooks@example.org");
        // Both books hold pages from yesterday, in the preferences the manager keeps (Kotlin
        // internal, hence the module suffix).
        SharedPreferences prefs = BookContentManager.INSTANCE.getPrefs$pets_app();
        // Each book's pages are kept under a key made of the book code and the current language
        // code, so the keys must be built the same way here.
        String life = "using_book_code_bk_quotes_life_" + AppUtils.currentLanguageCode();
        String tih = "using_book_code_bk_tih_" + AppUtils.currentLanguageCode();
        // "[{}]" marks stale pages and book_cur_date is set a day back, so the refresh sees a new
        // day and must replace both entries.
        prefs.edit().putString(life, "[{}]").putString(tih, "[{}]")
                .putLong("book_cur_date", System.currentTimeMillis() - 24 * 60 * 60 * 1000L).commit();

        // The refresh waits five seconds before it asks the server, so it is given two rounds.
        BookContentManager.INSTANCE.refreshContent();
        waitFor(() -> !"[{}]".equals(prefs.getString(life, "")) && !"[{}]".equals(prefs.getString(tih, "")));
        waitFor(() -> !"[{}]".equals(prefs.getString(life, "")) && !"[{}]".equals(prefs.getString(tih, "")));
        // Both entries must change, not just one, because every book in use gets fresh pages.
        assertNotEquals("[{}]", prefs.getString(life, ""));
        assertNotEquals("[{}]", prefs.getString(tih, ""));
    }
}
