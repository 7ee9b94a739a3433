package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.reward.AppPrefs;
import app.reward.PetInfo;

/** The Pets tab: a tap on a pet opens its details, with the skins the server holds. */
@RunWith(RobolectricTestRunner.class)
public class PetsTest {

    @ClassRule
    public static final StubServer SERVER = new StubServer();


    private static MainActivity mainWithPets(RecyclerView[] list) throws InterruptedException {
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list[0] = main.findViewById(R.id.category_pets_lists);
        waitFor(() -> list[0].getAdapter().getItemCount() > 0 && list[0].getChildCount() > 0);
        return main;
    }

    /** Taps pet [index] of the Pets tab and opens the details screen it asks for, once its skins are in. */
    private static PetDetailsActivity openDetails(int index, String name) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        MainActivity main = mainWithPets(list);
        list[0].getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PetDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(name, ((PetInfo) details.getParcelableExtra("pets_data")).getName());
        PetDetailsActivity shown = Robolectric.buildActivity(PetDetailsActivity.class, details).setup().get();
        RecyclerView skins = shown.findViewById(R.id.grid_skins);
        waitFor(() -> skins.getAdapter() != null && skins.getAdapter().getItemCount() > 0);
        assertEquals("the pet's skins from the server", 2, skins.getAdapter().getItemCount());
        return shown;
    }

    @Test
    public void aTapOnAPetOpensItsDetails() throws Exception {
        StubServer.logIn("details@example.org");
        openDetails(0, "Taotao");
    }
}
