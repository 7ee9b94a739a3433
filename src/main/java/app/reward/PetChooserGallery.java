package app.reward;

import android.os.Bundle;
import android.view.View;

import com.github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.util.HashMap;

/**
 * Gallery helper that scales items and handles pet selection, plus static ad hooks.
 */
public class PetChooserGallery implements StateHolderFactory, PetGalleryAdapter.OnPetSelectedListener, GalleryLayoutManager.d {

    public PetChooserGallery() {
    }

    public static final AdConfig2 resolveSid(String str, String str2) {
        AdConfig2 invoke;
        NullChecks.checkParameter(str, "sid");
        NullChecks.checkParameter(str2, "reportTag");
        TwoArgFunction provider = AdHooks.configProvider;
        // Falls back to AdConfig2.DEFAULT when no provider is set or when it returns null.
        return (provider == null || (invoke = (AdConfig2) provider.invoke(str, str2)) == null) ? AdConfig2.DEFAULT : invoke;
    }

    public static final String describe(ReportItem item) {
        String invoke;
        NullChecks.checkParameter(item, "<this>");
        OneArgFunction describer = AdHooks.describer;
        // Returns "-*-" when no describer is set or when it yields null.
        return (describer == null || (invoke = (String) describer.invoke(item)) == null) ? "-*-" : invoke;
    }

    @Override
    public void a(GalleryLayoutManager galleryLayoutManager, View view, float f) {
        view.setPivotX(((float) view.getWidth()) / 2.0f);
        view.setPivotY(((float) view.getHeight()) / 2.0f);
        // f is the item's offset from the centre: 0 gives full scale and 1 gives 0.8. Scaling
        // happens about the view centre.
        float abs = 1 - (Math.abs(f) * 0.2f);
        view.setScaleX(abs);
        view.setScaleY(abs);
    }

    @Override
    public void onItemSelected(int i, PetInfo data) {
        NullChecks.checkParameter(data, "data");
        String petCode = data.getPetCode();
        NullChecks.checkParameter(petCode, "petCode");
        Bundle create = BundleFactory.create("ck_cse_dg_pet", petCode);
        HashMap<String, String> hashMap = new HashMap<>();
        for (String key : create.keySet()) {
            GlareWallpaperActivity2.putAsString(create, key, hashMap, key);
        }
        try {
            new HashMap<>().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
        } catch (Throwable unused) {
        }
        // The chosen pet is stored before the chooser operation is closed.
        FloatingWindowManager.INSTANCE.setCurrentPet(data);
        FloatingWindowManager.INSTANCE.finishOperation(FloatingWindowManager.WindowOperation.PET_CHOOSER);
    }

    @Override
    public Object createStateHolder() {
        return new ValueHolder<>();
    }

    public PetChooserGallery(ConstructorMarker marker) {
    }
}
