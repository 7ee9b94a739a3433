/*
 * Tests the recharge page by starting the main activity, having one of the app's launchers request
 * the recharge page, and building that page from the captured intent. Both tests run against one
 * StubServer process that is shared by the class. Each test first sets the policy flag and logs
 * in. The coin test reads the server balance before opening the page and again after the purchase
 * attempt, so an unpaid purchase shows up as an unchanged balance. The VIP test only checks which
 * pager tab the VIP launcher selects.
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

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.recharge.activity.RechargeActivity;

import app.dorneren.async.FragmentYuanqiRechargeBinding;
import app.dorneren.async.PageLaunchersKt;
import app.dorneren.async.RechargeFragment;
import app.reward.AppPrefs;
import app.reward.VipPageKt;

/** Recharge (U25): the coin packs come from the server, and a purchase through the Play stand-in ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * As a ClassRule, one server process serves both tests, so whatever one test stores on it is
     * still there for the other.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @Before
    public void logIn() throws Exception {
        // The policy flag must be stored before any activity is built; commit() writes it
        // synchronously, unlike apply().
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        StubServer.logIn("recharge@example.org");
    }

    /** Starts the recharge page from the intent that the launcher [open] builds on the main screen. */
    private static RechargeActivity open(Consumer<MainActivity> open) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open.accept(main);
        // Robolectric only records the intent the launcher starts, so the page is built from it
        // below, which passes the launcher's extras through.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the recharge page was started", next);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
    }

    /**
     * Returns the first RechargeFragment among the activity's top-level fragments, or null while
     * the pager has not added it yet, which is why callers poll it with waitFor.
     */
    private static RechargeFragment coinsPage(RechargeActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RechargeFragment) {
                return (RechargeFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aCoinPackEndsUnpaidAtThePlayStandIn() throws Exception {
        int coins = serverCoins();
        RechargeActivity page = open(main -> PageLaunchersKt.openPetsRecharge(main, "mine"));
        // The coins page is pager item 0 when the page is opened through openPetsRecharge.
        assertEquals(0, page.viewBinding.vpPay.getCurrentItem());
        waitFor(() -> coinsPage(page) != null);
        RechargeFragment coinsPage = coinsPage(page);
        assertNotNull("the coins page is shown", coinsPage);
        FragmentYuanqiRechargeBinding binding = coinsPage.getViewBinding();
        // Waits until the server's item list has arrived and the loading view is hidden, so the
        // texts checked below are filled in.
        waitFor(() -> coinsPage.itemIds.contains("coin_60") && binding.loading.getVisibility() == View.GONE);
        // The first-charge banner shows the server's first item; the packs keep their own texts,
        // since the Play stand-in gives no store prices to replace them with.
        assertEquals(View.VISIBLE, binding.banner.getVisibility());
        assertEquals("60", binding.number.getText().toString());
        assertEquals("15000", binding.option3.coins.getText().toString());
        assertEquals("9.00", binding.option3.price.getText().toString());

        // Selecting the third option makes it the pack that the recharge button buys, which is why
        // pendingProductId becomes "item3".
        binding.option3.root.performClick();
        assertTrue(binding.option3.root.isSelected());
        binding.recharge.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The Play stand-in has no such product, so the page reports the top-up as failed.
        assertEquals("item3", coinsPage.pendingProductId);
        assertEquals(page.getString(R.string.recharge_fail), ShadowToast.getTextOfLatestToast());
        // The balance was read before the page opened, so an equal value means the failed purchase
        // added no coins.
        assertEquals(coins, serverCoins());
        assertEquals(View.GONE, page.viewBinding.successLayout.getVisibility());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theVipPageOpensANonMemberOnTheVipTab() throws Exception {
        RechargeActivity page = open(main -> VipPageKt.openVipPage(main, "mine"));
        // The switch to the VIP tab can land after setup, so the current item is polled until it
        // reaches 1.
        waitFor(() -> page.viewBinding.vpPay.getCurrentItem() == 1);
        assertEquals(1, page.viewBinding.vpPay.getCurrentItem());
        assertEquals("VIP", page.viewBinding.tabPayChannel.getTabAt(page.viewBinding.tabPayChannel.getSelectedTabPosition()).getText().toString());
    }
}
