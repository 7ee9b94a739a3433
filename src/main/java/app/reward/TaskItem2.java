/*
 * Immutable row data for a reward task: id, target count, progress, reward, sort order and display
 * title. One constructor takes the values directly. The other copies them out of a TaskItem and
 * resolves the title from the task id through AppResources with a string resource, so the title is
 * fixed at construction in whatever language the resources give then.
 */
package app.reward;

import com.renretro.beautify.collection.pets.R;

public final class TaskItem2 {
    public final String taskId;
    public final int maxCount;
    public final int currentCount;
    public final int rewardCount;
    public final int sortOrder;
    public final String title;

    /**
     * Stores the values as given; nothing ties currentCount to maxCount, so progress beyond the
     * target or negative numbers pass through.
     */
    public TaskItem2(String taskId, int maxCount, int currentCount, int rewardCount, int sortOrder, String title) {
        super();
        this.taskId = taskId;
        this.maxCount = maxCount;
        this.currentCount = currentCount;
        this.rewardCount = rewardCount;
        this.sortOrder = sortOrder;
        this.title = title;
    }

    public TaskItem2(TaskItem info) {
        super();
        String str;

        // Id, progress and reward are read straight from the TaskItem; the target comes from its
        // config object, which must not be null.
        String id = info.getId();
        int maxCount = info.getConfig().getMaxCount();
        int currentCount = info.getProgress();
        int rewardCount = info.getReward();
        // The sort order is computed by the TaskItem from its status at this moment; a later
        // status change does not update this copy.
        int sortOrder = info.getSortOrder(info.getStatus());
        // Localized title for the task id; unknown ids get an empty title
        switch (info.getId()) {
            // Ids task_001 to task_007 map to resources of the same name.
            case "task_001":
                str = AppResources.getString(R.string.task_001, "application.getString(R.string.task_001)");
                break;
            case "task_002":
                str = AppResources.getString(R.string.task_002, "application.getString(R.string.task_002)");
                break;
            case "task_003":
                str = AppResources.getString(R.string.task_003, "application.getString(R.string.task_003)");
                break;
            case "task_004":
                str = AppResources.getString(R.string.task_004, "application.getString(R.string.task_004)");
                break;
            case "task_005":
                str = AppResources.getString(R.string.task_005, "application.getString(R.string.task_005)");
                break;
            case "task_006":
                str = AppResources.getString(R.string.task_006, "application.getString(R.string.task_006)");
                break;
            case "task_007":
                str = AppResources.getString(R.string.task_007, "application.getString(R.string.task_007)");
                break;
            // The bg_task ids map to resources named after the action; for example, bg_task_008
            // resolves R.string.buy_new_pet.
            case "bg_task_001":
                str = AppResources.getString(R.string.open_pet_success, "application.getString(R.string.open_pet_success)");
                break;
            case "bg_task_002":
                str = AppResources.getString(R.string.collect_once_yuanqi, "application.getString(R.…ring.collect_once_yuanqi)");
                break;
            case "bg_task_003":
                str = AppResources.getString(R.string.use_pet_wallpaper, "application.getString(R.string.use_pet_wallpaper)");
                break;
            case "bg_task_004":
                str = AppResources.getString(R.string.use_pet_avatar, "application.getString(R.string.use_pet_avatar)");
                break;
            case "bg_task_005":
                str = AppResources.getString(R.string.unlock_use_dialog, "application.getString(R.string.unlock_use_dialog)");
                break;
            case "bg_task_006":
                str = AppResources.getString(R.string.unlock_use_effect, "application.getString(R.string.unlock_use_effect)");
                break;
            case "bg_task_007":
                str = AppResources.getString(R.string.unlock_pet_skill, "application.getString(R.string.unlock_pet_skill)");
                break;
            case "bg_task_008":
                str = AppResources.getString(R.string.buy_new_pet, "application.getString(R.string.buy_new_pet)");
                break;
            case "bg_task_009":
                str = AppResources.getString(R.string.buy_skin, "application.getString(R.string.buy_skin)");
                break;
            case "bg_task_010":
                str = AppResources.getString(R.string.add_task, "application.getString(R.string.add_task)");
                break;
            case "bg_task_011":
                str = AppResources.getString(R.string.open_tomato, "application.getString(R.string.open_tomato)");
                break;
            case "bg_task_012":
                str = AppResources.getString(R.string.set_drink_remind, "application.getString(R.string.set_drink_remind)");
                break;
            case "bg_task_013":
                str = AppResources.getString(R.string.add_memorial, "application.getString(R.string.add_memorial)");
                break;
            default:
                // Any id not listed, such as "task_008" or "TASK_001", yields an empty title
                // rather than failing, so adding a task id needs a new case here.
                str = "";
                break;
        }

        // Fields are assigned only after the title is resolved; if getString throws, no TaskItem2
        // is created.
        this.taskId = id;
        this.maxCount = maxCount;
        this.currentCount = currentCount;
        this.rewardCount = rewardCount;
        this.sortOrder = sortOrder;
        this.title = str;
    }
}
