/*
 * Handles three PetsFragment entry clicks chosen by action code: 0 for the avatar, 1 for check-in
 * and any other value for tasks. Each case first calls ensureLoggedIn with its own tag. The avatar
 * case only records clk_logout_home_avatar when that call returns false. Check-in shows
 * CheckInDialog in the child FragmentManager, and tasks records he_ck_tk_cr and opens
 * TasksActivity, both only when it returns true.
 */
package app.dorneren.async;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;

public final class HomeEntryClickListener implements View.OnClickListener {

    public final PetsFragment fragment;

    public final int action;

    public HomeEntryClickListener(PetsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PetsFragment avatarFragment = this.fragment;
                // Nothing else happens in this branch when ensureLoggedIn returns true.
                if (!avatarFragment.ensureLoggedIn("pets_avatar")) {
                    Context context = avatarFragment.requireContext();
                    MobclickAgent.onEvent(context, "clk_logout_home_avatar");
                    break;
                }
                break;
            case 1:
                PetsFragment checkInFragment = this.fragment;
                if (checkInFragment.ensureLoggedIn("pets_check_in")) {
                    CheckInDialog checkInDialog = new CheckInDialog();
                    // The child FragmentManager ties the dialog to this fragment and not to the
                    // activity.
                    FragmentManager childFragmentManager = checkInFragment.getChildFragmentManager();
                    checkInDialog.show(childFragmentManager, "CheckInDialog");
                    break;
                }
                break;
            default:
                // Any code other than 0 and 1 lands here.
                PetsFragment tasksFragment = this.fragment;
                if (tasksFragment.ensureLoggedIn("pets_tasks")) {
                    Context context2 = tasksFragment.requireContext();
                    MobclickAgent.onEvent(context2, "he_ck_tk_cr");
                    tasksFragment.startActivity(new Intent(tasksFragment.requireContext(), (Class<?>) TasksActivity.class));
                    break;
                }
                break;
        }
    }
}
