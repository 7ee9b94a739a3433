/*
 * Routes clicks on a MineFragment's controls, with one listener per control and type choosing the
 * action. Codes 0 to 5 do the following in order: open the recharge page, open the group link held
 * in source, show the log-out dialog, forward to the main activity's navigation button, open the
 * local pet preview, and launch the pet opener along with the permission guide. Any other code
 * shows a confirm-exit dialog. Every branch reaches the fragment only through owner and returns
 * once its action has started.
 */
package app.dorneren.async;

import app.reward.ConfirmDialogFragment;
import app.reward.LogOutDialogFragment;
import app.reward.TryOpenPetCoroutineKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;
import com.renretro.dorneren.page.guide.PermissionRepairGuideActivity;

import java.util.HashMap;

public final class MineClickListener implements View.OnClickListener {
    public final int type;
    public final MineFragment owner;

    public MineClickListener(MineFragment mineFragment, int n) {
        this.type = n;
        this.owner = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MineFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Nothing happens unless requireLogin returns true for this entry point.
                if (fragment.requireLogin("mine_recharge")) {
                    // Only users without VIP send the click event, but the recharge page opens
                    // either way.
                    if (!fragment.getLoginManager().isVip()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("click_mine_vip", "default");
                        HashMap<String, String> map = new HashMap<>();
                        // Each bundle value is turned into text, so a null value becomes the
                        // string "null".
                        for (String string : bundle.keySet()) {
                            map.put(string, String.valueOf(bundle.get(string)));
                        }
                        // Analytics failures are swallowed so they cannot stop the recharge page
                        // from opening.
                        try {
                            HashMap hashMap = new HashMap();
                            hashMap.putAll(map);
                            MobclickAgent.onEvent(App.getInstance(), "clicktwo", map);
                        }
                        catch (Throwable throwable) {}
                    }
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    PageLaunchersKt.openPetsRecharge(activity, "mine");
                }
                return;
            }
            case 1: {
                MineFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MobclickAgent.onEvent(context, "clk_mine_join_qq_groups");
                // A null or empty link shows the network error toast and starts nothing.
                if (TextUtils.isEmpty(fragment.source)) {
                    FragmentBindingKt.showToast(context, R.string.toast_network_error);
                    return;
                }
                // If no activity can handle the link, the exception is caught and the join error
                // toast is shown instead.
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.source)));
                }
                catch (Exception exception) {
                    FragmentBindingKt.showToast(context, R.string.error_join_qq);
                }
                return;
            }
            case 2: {
                MineFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LogOutDialogFragment dialog = new LogOutDialogFragment();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                dialog.show(childFragmentManager, "LogoutDialog");
                return;
            }
            case 3: {
                MineFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The cast requires the host activity to be MainActivity; any other host throws
                // ClassCastException.
                ActivityMainBinding viewBinding = ((MainActivity) fragment.requireActivity()).viewBinding;
                // An unset binding raises Kotlin's uninitialized property exception, so the throw
                // null after it is never reached.
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // Simulating a click lets the navigation button's own listener perform the switch.
                viewBinding.navButton.performClick();
                return;
            }
            case 4: {
                MineFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The target is chosen by action string only, so any activity that declares that
                // action can receive it.
                fragment.startActivity(new Intent("com.renretro.beautify.collection.pets.action.LOCAL_PET_PREVIEW"));
                return;
            }
            case 5: {
                MineFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                MobclickAgent.onEvent(context, "clk_mine_open_desktop");
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled with
                // the activity, and it does not hold up the guide start below.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TryOpenPetCoroutineKt.tryOpenPetCoroutine(continuation));
                FragmentActivity hostActivity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so the guide starts only
                // when a host is present.
                if (hostActivity != null) {
                    PermissionRepairGuideActivity.start(hostActivity);
                }
                return;
            }
            default: {
                MineFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog is set up only through these arguments: three string resource IDs and
                // a request key.
                bundle.putInt("message", R.string.title_confirm_exit);
                bundle.putInt("positive", R.string.btn_confirm);
                bundle.putInt("negative", R.string.btn_cancel);
                bundle.putString("request_key", "request_key_logout");
                confirmDialog.setArguments(bundle);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                confirmDialog.show(childFragmentManager, "logoutDialog");
                return;
            }
        }
    }
}
