/*
 * Ad callback that ignores every event except onAdShow, which stores the current time in
 * milliseconds under the task_ad_time preference.
 */
package app.reward;

public final class TaskAdListener implements AdListener {
    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onReward(String id) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdFailed(String errorMessage) {
    }

    public void onAdLoadFailed(String errorMessage) {
    }

    @Override
    public void onAdClick(String message) {
    }

    @Override
    public void onAdSkip(String message) {
    }

    @Override
    public void onAdShow() {
        long currentTimeMillis = System.currentTimeMillis();
        // apply writes to disk in the background, while the new value is visible in memory at
        // once.
        AppPrefs.prefs.edit().putLong("task_ad_time", currentTimeMillis).apply();
    }
}
