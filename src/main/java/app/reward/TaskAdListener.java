package app.reward;

public final class TaskAdListener implements AdListener {
    @Override
    public void onAdError(String errorMessage) {
    }

    @Override
    public void onReward(RewardItem rewardedAd) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdShowFailed(String errorMessage) {
    }

    @Override
    public void onAdLoadFailed(String errorMessage) {
    }

    /**
     * Only showing an ad is recorded: the wall-clock show time goes under task_ad_time, so a
     * change to the system clock shifts it.
     */
    @Override
    public void onAdShow() {
        AppPrefs appPrefs = AppPrefs.instance;
        long currentTimeMillis = System.currentTimeMillis();
        PrefsHelper.putLong(AppPrefs.sharedPreferences, "editor", "task_ad_time", currentTimeMillis);
    }
}
