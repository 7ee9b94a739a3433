/*
 * Drives a reward-ad flow for TooMoreDialog. When the reward is earned, it hides the dialog's
 * loading indicator and posts a "request_get_reward" fragment result with do_function true to the
 * parent fragment manager. It then logs a "watch_ad_unlock_more" analytics event tagged with the
 * dialog's type key and dismisses the dialog. A load failure shows a toast, closing the ad
 * dismisses the dialog, and showing it only hides the loading indicator.
 */
package app.reward;

import app.dorneren.async.BundleMaps;
import app.dorneren.async.TooMoreDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;

public final class TooMoreAdListener implements AdListener {

    public final TooMoreDialog dialogFragment;
    public final Context context;

    public TooMoreAdListener(TooMoreDialog dialogFragment, Context context) {
        this.dialogFragment = dialogFragment;
        this.context = context;
    }

    @Override
    public void onAdError(AdError errorData) {
    }

    public void onLoaded(String adId) {
    }

    @Override
    public void onReward(String adId) {
        dialogFragment.getHelper().hideLoading();
        FragmentManager fragmentManager = dialogFragment.getParentFragmentManager();
        Bundle arg = new Bundle();
        arg.putBoolean("do_function", true);
        // Listeners registered for "request_get_reward" on the parent fragment manager receive
        // this bundle.
        fragmentManager.setFragmentResult("request_get_reward", arg);
        String type = dialogFragment.getTypeKey();
        Bundle bundle = ReportUtils.buildBundle(type, "type", "type", type);

        HashMap<String, String> hashMap = new HashMap<>();
        // Copies each bundle entry into a string map, the form that MobclickAgent.onEvent accepts.
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, hashMap, key);
        }
        // Any exception from analytics is swallowed, so the posted reward result stands and the
        // dialog is still dismissed.
        try {
            new HashMap<>().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "watch_ad_unlock_more", hashMap);
        } catch (Throwable ignored) {
        }

        // dismissAllowingStateLoss lets this run even after the host has saved its state.
        dialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onAdFailed(String adId) {
        dialogFragment.getHelper().hideLoading();
        // Without a context, only the loading indicator is hidden and no toast appears.
        if (context != null) {
            Toasts.showToastRes(context, R.string.video_load_fail);
        }
    }

    @Override
    public void onAdClose() {
        dialogFragment.getHelper().hideLoading();
        dialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onAdShow() {
        dialogFragment.getHelper().hideLoading();
    }

    @Override
    public void onAdClick(String message) {
    }

    @Override
    public void onAdSkip(String message) {
    }

}
