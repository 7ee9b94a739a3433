package app.dorneren.async;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.recharge.activity.RechargeActivity;

/**
 * Clicks in the Pets tab header. Action 0 is the tip line under the header, whose tag (keyed by
 * R.id.tv_empty_pets) names the tip shown: the login tip asks for login, the open-on-desktop tip
 * opens the overlay permission settings. Any other action is the first-recharge badge.
 */
public final class PetsTipsClickListener implements View.OnClickListener {

    public final PetsFragment fragment;

    public final int action;

    public PetsTipsClickListener(PetsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (this.action == 0) {
            Object tip = view.getTag(R.id.tv_empty_pets);
            if (tip instanceof Integer && (Integer) tip == R.string.home_login_tips) {
                this.fragment.ensureLoggedIn("pets_tips");
            } else if (tip instanceof Integer && (Integer) tip == R.string.home_open_float_tips
                    && !this.fragment.hasOverlayPermission()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.fragment.requireContext().getPackageName()));
                this.fragment.startActivity(intent);
            }
            return;
        }
        if (this.fragment.ensureLoggedIn("first_recharge")) {
            Intent intent = new Intent(this.fragment.requireContext(), RechargeActivity.class);
            intent.putExtra("from", "first_recharge");
            this.fragment.startActivity(intent);
        }
    }
}
