/*
 * Click handler on the pet details screen, with two actions chosen by action. 0 logs a default-pet
 * click and makes the screen's pet the default in PetRepository. Any other value opens the dialog
 * that confirms abandoning the guide, with the source unspecified.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import java.util.HashMap;

public final class PetDefaultOrGuideCloseListener implements View.OnClickListener {

    public final int action;
    public final PetDetailsActivity activity;

    public PetDefaultOrGuideCloseListener(PetDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PetDetailsActivity.Navigator navigator = PetDetailsActivity.Navigator;
                // Throws if the activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event is copied into a String map for MobclickAgent under the id click, and
                // any failure while sending is ignored.
                Bundle it = new Bundle();
                it.putString("clk_pets_setting", "default");
                HashMap<String, String> map = new HashMap<>();
                for (String key : it.keySet()) {
                    map.put(key, String.valueOf(it.get(key)));
                }
                try {
                    new HashMap<>().putAll(map);
                    MobclickAgent.onEvent(App.getInstance(), "click", map);
                } catch (Throwable th) {
                }
                // The default is set after the click is logged, even if logging failed.
                PetRepository.INSTANCE.setDefaultPet(activity.getPetId());
                return;
            default:
                PetDetailsActivity.Navigator navigator2 = PetDetailsActivity.Navigator;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                app.dorneren.async.ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(activity, "unspecified");
                return;
        }
    }

}
