/*
 * Click handler shared by two buttons of a drink dialog; the action code given at construction
 * picks the behaviour. Action 0 shows a water-settings dialog as a child fragment, built with the
 * dialog's end value. Any other action logs a click analytics event and saves the settings. It
 * saves with false when the canDrawOverlays check passes and a current pet exists. Otherwise it
 * saves with true, first requesting the permission when it is missing.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.reward.DesktopTracker;
import app.reward.DrinkDialog;
import app.reward.DrinkWaterSetDialog;
import app.reward.OwnedPetsHolder;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.util.HashMap;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final DrinkDialog dialog;

    public FragmentClickListener(DrinkDialog drinkDialog, int action) {
        this.action = action;
        this.dialog = drinkDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0 takes the default branch, not only 1.
        switch (this.action) {
            case 0: {
                DrinkDialog drinkDialog = this.dialog;
                Intrinsics.checkNotNullParameter(drinkDialog, "this$0");
                DrinkWaterSetDialog waterSetDialog = new DrinkWaterSetDialog(0, 0, drinkDialog.end);
                // The child fragment manager ties the settings dialog to this dialog's lifecycle.
                FragmentManager childFragmentManager = drinkDialog.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                waterSetDialog.show(childFragmentManager, "DrinkWaterSetDialog");
                return;
            }
            default: {
                DrinkDialog drinkDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(drinkDialog2, "this$0");
                Context context = drinkDialog2.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The direct save with false happens only when permission is held and a pet is
                // current; otherwise the open-pet path below runs.
                if (DesktopTracker.canDrawOverlays(context)) {
                    // This flag only records whether OwnedPetsHolder.current() returned a pet.
                    boolean loggedIn = false;
                    if (OwnedPetsHolder.current() != null) {
                        loggedIn = true;
                    }
                    if (loggedIn) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("save_dk_set", "default");
                        // Bundle entries are turned into strings for the analytics call; here the
                        // map becomes {save_dk_set=default}.
                        HashMap<String, String> params = new HashMap<>();
                        for (String key : bundle2.keySet()) {
                            params.put(key, String.valueOf(bundle2.get(key)));
                        }
                        // Every Throwable from analytics is swallowed, so logging can never stop
                        // the save that follows.
                        try {
                            HashMap<String, String> paramsCopy = new HashMap<>();
                            paramsCopy.putAll(params);
                            MobclickAgent.onEvent(App.getInstance(), "click", params);
                        } catch (Throwable ignored) {
                        }
                        drinkDialog2.save(false);
                        return;
                    }
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("save_dk_open_pet", "default");
                // The same conversion yields {save_dk_open_pet=default}.
                HashMap<String, String> params2 = new HashMap<>();
                for (String key2 : bundle3.keySet()) {
                    params2.put(key2, String.valueOf(bundle3.get(key2)));
                }
                try {
                    HashMap<String, String> paramsCopy2 = new HashMap<>();
                    paramsCopy2.putAll(params2);
                    MobclickAgent.onEvent(App.getInstance(), "click", params2);
                } catch (Throwable ignored) {
                }
                // Permission is checked again: without it a request starts that saves
                // with true once granted, and with it settings are saved with true.
                Context context2 = drinkDialog2.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                if (!DesktopTracker.canDrawOverlays(context2)) {
                    FragmentActivity activity = drinkDialog2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The callback runs after the request ends; a refusal saves nothing.
                    DesktopTracker.requestPermissionFromActivity(activity, granted -> {
                        if (granted) drinkDialog2.save(true);
                    });
                } else {
                    drinkDialog2.save(true);
                }
                return;
            }
        }
    }
}
