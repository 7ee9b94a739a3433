/*
 * Applies a seek bar's position as a pet window's transparency. Each progress change maps the
 * position to an alpha between 0.25 and 1.0, then stores it on the PetConfig and in preferences.
 * It also passes the value to the optional callback and sets it on the pet's floating view. The
 * first change sends an analytics event, guarded by a static flag.
 */
package app.dorneren.async;

import pet.FloatingWindowManager;

import app.reward.AppPrefs;
import app.reward.PetConfig;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.SeekBar;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for transparency seekbar changes
 */
public final class TransparencySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    public final PetConfig petWindow;
    public final Function1<Float, Unit> onTransparencyChanged;

    public TransparencySeekListener(SeekBar seekBar, PetConfig petWindow, Function1<? super Float, Unit> onTransparencyChanged) {
        this.seekBar = seekBar;
        this.petWindow = petWindow;
        this.onTransparencyChanged = (Function1<Float, Unit>) onTransparencyChanged;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Report the first transparency change only once
            if (!FloatingWindowManager.transparencyReported) {
                // The bundle's entries are copied into a string map because the analytics call
                // takes its parameters as a map.
                Bundle bundle = EventBundles.create("set_desktop_pets_transparency", "default");
                HashMap<String, String> params = new HashMap<>();
                for (String key : bundle.keySet()) {
                    BundleMaps.copyEntry(bundle, key, params, key);
                }
                try {
                    new HashMap<>().putAll(params);
                    MobclickAgent.onEvent(App.getInstance(), "event", params);
                } catch (Throwable e) {
                }
                // The flag is static, so after the first report no listener instance sends the
                // event again.
                FloatingWindowManager.transparencyReported = true;
            }
            // Map progress (0-max) to transparency range (0.25-1.0)
            float transparency = 0.25f + (progress * 0.75f / this.seekBar.getMax());
            petWindow.setTransparency(transparency);

            // Save transparency to preferences
            AppPrefs prefs = AppPrefs.INSTANCE;
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.putFloat("transparency", transparency);
            editor.apply();

            // Notify callback if provided
            if (onTransparencyChanged != null) {
                onTransparencyChanged.invoke(transparency);
            }

            // Refresh the pet window
            FloatWindow window = FloatWindowManager.INSTANCE.getHelper(petWindow.getPetId());
            // The pet's window may not exist or may have no view yet; in that case only the
            // config, the preferences and the callback are updated.
            if (window != null && window.getView() != null) {
                window.getView().setAlpha(transparency);
            }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
