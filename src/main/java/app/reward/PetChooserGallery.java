/*
 * Drives the pet chooser carousel in two roles. As a GalleryLayoutManager transformer, it shrinks
 * each item the farther it sits from the center. As the adapter's selection listener, it reports
 * the chosen pet to analytics, opens it through FloatingWindowManager, and then closes the chooser
 * window.
 */
package app.reward;

import pet.FloatingWindowManager;
import android.os.Bundle;
import android.view.View;

import com.github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dorneren.async.BundleMaps;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gallery helper that scales items and handles pet selection.
 */
public class PetChooserGallery implements PetGalleryAdapter.OnPetSelectedListener, GalleryLayoutManager.ItemTransformer {

    public PetChooserGallery() {
    }

    @Override
    public void transformItem(GalleryLayoutManager galleryLayoutManager, View view, float f) {
        // The pivot sits at the view's center, so scaling keeps the item centered in its slot.
        view.setPivotX(((float) view.getWidth()) / 2.0f);
        view.setPivotY(((float) view.getHeight()) / 2.0f);
        // Scale drops by 0.2 per unit of offset: f = 0 gives 1.0, f = ±1 gives 0.8, and f = 2
        // gives 0.6.
        float abs = 1 - (Math.abs(f) * 0.2f);
        view.setScaleX(abs);
        view.setScaleY(abs);
    }

    @Override
    public void onItemSelected(int i, PetInfo data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String petCode = data.getPetId();
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        // The ck_cse_dg_pet bundle for this pet is flattened into a string map for the click
        // event.
        Bundle create = BundleFactory.create("ck_cse_dg_pet", petCode);
        HashMap<String, String> hashMap = new HashMap<>();
        for (String key : create.keySet()) {
            BundleMaps.copyEntry(create, key, hashMap, key);
        }
        // Analytics errors are swallowed, so selection still goes on to open the pet.
        try {
            new HashMap<>().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
        } catch (Throwable unused) {
        }
        // The chosen pet is opened before the chooser is closed.
        FloatingWindowManager.INSTANCE.openPetFromWindow(data);
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_CHOOSER);
    }

    /**
     * Returns a new, empty ValueHolder on each call.
     */
    public Object createStateHolder() {
        return new ValueHolder<>();
    }

    /**
     * Takes a marker argument and otherwise does the same as the no-argument constructor.
     */
    public PetChooserGallery(DefaultConstructorMarker marker) {
    }
}
