/*
 * Tests buying a pet's finger effect and skill on its details screen. Each test logs in with its
 * own account and opens the main screen. It then taps a row of the Pets list and builds
 * PetDetailsActivity from the intent that the tap records. Purchases go through dialogs found by
 * fragment tag and their buy_yuanqi button. The outcome is checked in the activity and also by
 * querying the StubServer directly for the pet's details and the coin balance. An @After hook
 * restores EffectHelper's fields, which the finger-effect test changes.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.serverCoins;
import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.reward.ApiClient;
import app.reward.AppPrefs;
import app.reward.EffectHelper;
import app.reward.FingerEffectDialog;
import app.reward.FingerTask;
import app.reward.PetDerivatives;
import app.reward.PetInfoDetailResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Taotao's finger effect and skill, offered from its details screen, are unlocked there with coins.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillsTest {

    /**
     * One server serves the whole class, and each test logs in with a different account.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @After
    public void resetEffect() {
        // Puts back the values that the finger-effect test changes; that test sets petCode to
        // "001_taotao" and switches the effect on.
        EffectHelper.petCode = "";
        EffectHelper.skinCode = "skin0";
        EffectHelper.INSTANCE.setEffects(Collections.emptyList());
    }

    /** Taps pet [index] of the Pets tab and opens the details screen it asks for, once its finger effect is in. */
    private static PetDetailsActivity openDetails(int index) throws InterruptedException {
        // The policy flag is committed synchronously before the main activity is built.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView pets = main.findViewById(R.id.category_pets_lists);
        // Waits both for adapter items and for laid-out row views, because getChildAt(index) needs
        // a row view; the callers use index 0 and 1, so at least two rows must be laid out.
        waitFor(() -> pets.getAdapter().getItemCount() > 0 && pets.getChildCount() > 0);
        pets.getChildAt(index).performClick();
        // Runs the click handlers posted to the main looper, so the details intent has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PetDetailsActivity details = Robolectric.buildActivity(PetDetailsActivity.class, intent).setup().get();
        // Returns once the finger task has loaded; the skill task can arrive later, and the
        // skill-buy test waits for it separately.
        waitFor(() -> details.getFingerTask() != null);
        return details;
    }

    /** Taotao's details as the server lists them. */
    private static PetDerivatives serverTaotao() throws InterruptedException {
        // Asks the server directly, so the check does not depend on the activity's own copy of the
        // details.
        PetInfoDetailResponse info = (PetInfoDetailResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.getApi().getPetInfoDetail("001_taotao", continuation));
        return info.getData();
    }

    @Test
    public void theFingerEffectUnlockedWithCoinsIsOwnedAndSwitchedOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StubServer.logIn("finger@example.org");
        int before = serverCoins();
        PetDetailsActivity details = openDetails(0);
        FingerTask finger = details.getFingerTask();
        // For a new account, the first pet row is expected to offer finger_heart as not yet owned.
        assertEquals("finger_heart", finger.getCode());
        assertFalse(finger.isOwned());

        details.findViewById(R.id.btn_finger_effect).performClick();
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("FingerEffectDialog") != null);
        FingerEffectDialog effect = (FingerEffectDialog) details.getSupportFragmentManager().findFragmentByTag("FingerEffectDialog");
        assertNotNull("the finger effect dialog", effect);
        // Tapping the switch of an effect that is not owned opens the buy dialog instead of
        // toggling the effect.
        effect.getView().findViewById(R.id.switch_parent).performClick();
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("FINGER_BUY_UNLOCK") != null);
        Fragment buy = details.getSupportFragmentManager().findFragmentByTag("FINGER_BUY_UNLOCK");
        assertNotNull("the finger effect buy dialog", buy);
        buy.getView().findViewById(R.id.buy_yuanqi).performClick();
        // Polls the FingerTask object held from before the purchase, so the purchase must update
        // that object in place; if ten seconds pass, waitFor just returns and the assertions below
        // report the failure.
        waitFor(() -> finger.isOwned());

        assertTrue("the finger effect is the user's on the server", serverTaotao().getFingerTasks().get(0).isOwned());
        // The expected balance is the starting balance minus the effect's price; a balance of 100
        // and a price of 30 would give 70.
        assertEquals("its price is taken", before - finger.getAmount(), serverCoins());
        assertTrue(details.getFingerTask().isOwned());
        // After the purchase the dialog's switch is expected to be on without another tap.
        assertTrue("the effect is switched on", effect.getMViewBinding().switchButton.isChecked());
        assertEquals("001_taotao", EffectHelper.petCode);
        assertEquals(details.getString(R.string.success_buy_prop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSkillNotBoughtYetIsOfferedAndBoughtWithCoins() throws Exception {
        StubServer.logIn("skill-buy@example.org");
        int before = serverCoins();
        PetDetailsActivity details = openDetails(0);
        waitFor(() -> details.getSkillTask() != null);
        View skill = details.findViewById(R.id.pet_skill0);
        // The skill view gets its click listener only once the details are bound; a click before
        // that would do nothing.
        waitFor(skill::hasOnClickListeners);
        skill.performClick();
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("SKILL_BUY_UNLOCK") != null);
        Fragment buy = details.getSupportFragmentManager().findFragmentByTag("SKILL_BUY_UNLOCK");
        assertNotNull("the skill buy dialog", buy);
        buy.getView().findViewById(R.id.buy_yuanqi).performClick();
        // The purchase completes on another thread, so the server balance is polled until it
        // drops.
        waitFor(() -> serverCoins() < before);

        assertTrue("the skill is the user's on the server", serverTaotao().getSkills().get(0).isOwned());
        assertEquals("its price is taken", before - details.getSkillTask().getAmount(), serverCoins());
    }

    @Test
    public void aSkillOfAPetNotOwnedAsksToBuyThePetFirst() throws Exception {
        StubServer.logIn("skill@example.org");
        // The second pet row is one the new account does not own, so a tap on its skill shows a
        // toast instead of a buy dialog.
        PetDetailsActivity details = openDetails(1);
        View skill = details.findViewById(R.id.pet_skill0);
        waitFor(skill::hasOnClickListeners);
        // This assertion separates a listener that was never bound from a wrong toast.
        assertTrue("the pet's skills are bound", skill.hasOnClickListeners());
        skill.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(details.getString(R.string.purchase_pet_unlock_skills), ShadowToast.getTextOfLatestToast());
    }
}
