/*
 * Serves two dialogs from one click listener, with the branch chosen by kind, which each
 * constructor fixes. Kind 0 logs an analytics event tagged by index, sends the index and the
 * dialog's selected position to the parent fragment manager under select_key, and dismisses. Any
 * other kind requests a reward ad for CheckInSuccessDialog. After throttling and a network check
 * it starts a timeout coroutine and loads an ad whose RewardAdListener receives the dialog, index,
 * job and context.
 */
package app.reward;

import app.dorneren.async.FragmentBindingKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.base.compact.ad.AdPosition;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 from the DrinkWaterSetDialog constructor, 1 from the CheckInSuccessDialog one; onClick
     * casts target by this value, so the two must agree.
     */
    public final int kind;
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int i = this.index;
                DrinkWaterSetDialog dlg = (DrinkWaterSetDialog) this.target;
                int i2 = DrinkWaterSetDialog.DEFAULT_TYPE;
                String tag = null;
                // Index 0 and 1 both map to ck_time_save, 2 to ck_intval_save, 3 to
                // ck_single_dk_save and 4 to ck_total_dk_save. Any other index, such as 5, logs
                // nothing but still posts the result and dismisses.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i == 4) {
                                    tag = "ck_total_dk_save";
                                }
                            } else {
                                tag = "ck_single_dk_save";
                            }
                        } else {
                            tag = "ck_intval_save";
                        }
                    } else {
                        tag = "ck_time_save";
                    }
                } else {
                    tag = "ck_time_save";
                }
                if (tag != null) {
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString(tag, "default");
                    HashMap<String, String> map = new HashMap<>();
                    // Each bundle value becomes text through String.valueOf, giving one entry: the
                    // tag mapped to default.
                    for (String key : eventBundle.keySet()) {
                        map.put(key, String.valueOf(eventBundle.get(key)));
                    }
                    // Wrapping the call keeps an exception from the analytics library from
                    // stopping the fragment result and dismissal below.
                    try {
                        new HashMap<>().putAll(map);
                        MobclickAgent.onEvent(App.getInstance(), "click", map);
                    } catch (Throwable ignored) {
                        // analytics failures are ignored
                    }
                }
                FragmentManager parentFragmentManager = dlg.getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putInt("type", i);
                bundle.putInt("st_index", dlg.selectedPosition);
                // Listeners registered for select_key on the parent fragment manager receive the
                // type and st_index values before the dialog goes away.
                parentFragmentManager.setFragmentResult("select_key", bundle);
                // The state-loss variant lets the dismissal go through even after the dialog's
                // state has been saved.
                dlg.dismissAllowingStateLoss();
                return;
            }
            default: {
                CheckInSuccessDialog dlg = (CheckInSuccessDialog) this.target;
                int i = this.index;
                int i2 = CheckInSuccessDialog.INITIAL_VALUE;
                // Fast repeated clicks are dropped without logging or loading.
                if (!ClickThrottle.isFastClick(view)) {
                    Context requireContext = dlg.requireContext();
                    MobclickAgent.onEvent(requireContext, "ck_rd_dbe");
                    Context context = null;
                    // A failed lookup leaves context null, which skips the whole ad flow.
                    try {
                        context = dlg.requireContext();
                    } catch (Exception unused) {
                    }
                    if (context != null) {
                        // Without a network, a toast is shown and neither the timeout job nor the
                        // ad request is started.
                        if (!AdAvailability.isNetworkAvailable(context)) {
                            FragmentBindingKt.showToast(context, R.string.reward_ad_show_failed);
                            return;
                        }
                        final Context adContext = context;
                        // The job runs in the dialog's lifecycle scope, so it is cancelled when
                        // that lifecycle is destroyed; it is handed to the ad listener below.
                        Job timeoutJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dlg), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdTimeoutCoroutine(adContext).run(scope, continuation));
                        AdLoader loader = AdLoader.create(dlg.requireContext(), AdPosition.SIGN_IN_EXTRA.getSid(), "sign_in_extra");
                        // The listener is attached before load() so callbacks from the request
                        // reach it.
                        loader.listener = new RewardAdListener(dlg, i, timeoutJob, context);
                        loader.load();
                    }
                }
                return;
            }
        }
    }

    public MultiClickListener(int i, DrinkWaterSetDialog dlg) {
        this.kind = 0;
        this.index = i;
        this.target = dlg;
    }

    public MultiClickListener(CheckInSuccessDialog dlg, int i) {
        this.kind = 1;
        this.target = dlg;
        this.index = i;
    }
}
