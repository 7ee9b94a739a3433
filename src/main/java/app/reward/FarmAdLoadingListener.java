package app.reward;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

/**
 * The farm's extra-yuanqi video. Every callback ends the loading spinner; a video watched to its
 * close plays the collect animation, a failed one shows the failure toast.
 */
public final class FarmAdLoadingListener implements AdListener {
    public final FarmFragment fragment;

    public FarmAdLoadingListener(FarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdError(AdError error) {
        fragment.getRewardHelper().hideLoading();
        Toasts.showToastRes(App.getInstance(), R.string.reward_ad_show_failed);
    }

    @Override
    public void onAdFailed(String message) {
        fragment.getRewardHelper().hideLoading();
        Toasts.showToastRes(App.getInstance(), R.string.reward_ad_show_failed);
    }

    @Override
    public void onAdShow() {
        fragment.getRewardHelper().hideLoading();
    }

    @Override
    public void onAdClose() {
        fragment.getRewardHelper().hideLoading();
        // The fragment may have lost its view while the video played.
        if (fragment.getView() != null) {
            fragment.getRefreshAction().invoke();
        }
    }

    @Override
    public void onAdClick(String message) {
    }

    @Override
    public void onAdSkip(String message) {
        fragment.getRewardHelper().hideLoading();
    }
}
