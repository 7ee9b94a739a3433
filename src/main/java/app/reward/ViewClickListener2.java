package app.reward;

import android.content.Intent;
import android.view.View;

import com.renretro.dorneren.recharge.activity.RechargeActivity;

/**
 * One click listener serves two owners; type selects the branch and the owner's type: 0 the
 * first-recharge badge of PetsFragment, 2 the close button of TwoTaskConfirmDialog. A mismatched
 * owner throws ClassCastException.
 */
public final class ViewClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickListener2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                app.dorneren.async.PetsFragment fragment = (app.dorneren.async.PetsFragment) target;
                // A logged-out user gets the login dialog instead of the recharge page.
                if (fragment.ensureLoggedIn("first_recharge")) {
                    Intent intent = new Intent(fragment.requireContext(), RechargeActivity.class);
                    intent.putExtra("from", "first_recharge");
                    fragment.startActivity(intent);
                }
                break;
            }
            case 2:
                ((TwoTaskConfirmDialog) target).dismiss();
                break;
        }
    }
}
