package common.core.app.pet.test;

import android.app.Activity;
import android.util.Size;
import android.view.ViewGroup;

import app.reward.PetActionClick;
import app.dorneren.async.FloatSidePattern;
import app.dorneren.async.FloatWindow;
import app.dorneren.async.FloatWindowManager;
import app.dorneren.async.PetConfig2;
import app.dorneren.async.PetManager;
import app.dorneren.async.ScreenDisplayHeight;
import app.reward.PetActions;
import app.reward.PetAssets;
import app.reward.PetConfig;
import app.reward.PetRepository;

import com.renretro.beautify.collection.pets.R;

/**
 * Shows and closes the test screen's pets through the pet engine's float windows. A pet shown
 * inside the screen is tagged "<pet>*<place>", as the app tags its in-screen pets.
 */
final class PetTestWindows {
    private PetTestWindows() {
    }

    static String tag(String petCode, String place) {
        return place == null ? petCode : petCode + "*" + place;
    }

    /**
     * Shows the pet's default skin in parent, or as a desktop overlay when parent is null; a pet
     * already shown under the same tag is replaced.
     */
    static void show(Activity activity, String petCode, ViewGroup parent, String place) {
        if (petCode == null) {
            return;
        }
        String tag = tag(petCode, place);
        PetConfig config = PetManager.INSTANCE.getOrCreateConfig(tag);
        config.setShowInActivity(parent != null);
        config.setSkinName("skin0");
        config.setFrames(PetAssets.readFrameCount(config.getBaseId(), "skin0"));
        int size = (int) (config.getPetSize() * activity.getResources().getDisplayMetrics().density);
        FloatWindow.Builder builder = new FloatWindow.Builder(activity);
        builder.setLayout(R.layout.float_layout, new PetActionClick(config, config.getPetSize(), parent != null ? 3 : 1));
        PetConfig2 windowConfig = builder.getConfig();
        windowConfig.setSidePattern(FloatSidePattern.PHYSICS);
        windowConfig.setFloatTag(tag);
        windowConfig.setDragEnable(true);
        windowConfig.setDisplayHeight(ScreenDisplayHeight.INSTANCE);
        if (parent == null) {
            // The desktop pet reacts to taps and drags like the one the app opens.
            builder.setPosition(17, 0, 0);
            windowConfig.setCallbacks(PetActions.INSTANCE.createPetListener(PetRepository.instance, config));
        }
        builder.show(parent, parent != null ? new Size(size, size) : null);
    }

    /** Closes the pet shown under the tag, if any. */
    static void dismiss(String petCode, String place) {
        if (petCode == null) {
            return;
        }
        String tag = tag(petCode, place);
        FloatWindow window = FloatWindowManager.INSTANCE.getHelper(tag);
        if (window != null && window.getConfig().isShow()) {
            PetManager.INSTANCE.releasePet(tag);
        }
    }
}
