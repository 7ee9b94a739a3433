/*
 * Watches one rewarded video ad for a daily task. Showing the ad sets AdSourceHolder.source to
 * "ad", and only the reward callback completes the task, through DailyTasksFragment.completeTask;
 * close, skip, click and both error callbacks do nothing.
 */
package app.reward;

public final class VideoTaskAdListener implements AdListener {
    public final DailyTasksFragment owner;
    public final TaskItem2 adInfo;

    public VideoTaskAdListener(DailyTasksFragment owner, TaskItem2 adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdShow() {
        AdSourceHolder.source = "ad";
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onReward(String id) {
        DailyTasksFragment.completeTask(this.owner, this.adInfo);
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdSkip(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }
}
