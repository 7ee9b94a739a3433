/*
 * Holds one task row: it inflates the task item layout and binds its five child views, failing at
 * once when any of them is missing. The nested checks run in a fixed order, and i always holds the
 * ID being looked up, so the error names the first missing view.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

public final class TaskViewHolder extends RecyclerView.ViewHolder {

    public final TaskItemBinding binding; // 视图绑定对象

    /*
     * 构造函数，初始化视图持有者
     *
     * @param layoutInflater 布局填充器
     * @param parent 父布局
     */
    public TaskViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // false leaves the row unattached, because RecyclerView attaches it itself; parent only
        // supplies layout params.
        super(layoutInflater.inflate(R.layout.task_item, parent, false)); // 填充布局

        // 获取视图绑定
        View itemView = this.itemView;
        int i = R.id.counter; // 计数视图ID

        // 获取计数文本视图
        TextView counterTextView = (TextView) ViewBindings.findChildViewById(itemView, i);
        if (counterTextView != null) {
            i = R.id.double_yuanqi; // 双倍元气视图ID
            // 获取双倍元气图标视图
            ImageView doubleYuanqiImageView = (ImageView) ViewBindings.findChildViewById(itemView, i);
            if (doubleYuanqiImageView != null) {
                i = R.id.reward; // 奖励视图ID
                // 获取奖励文本视图
                TextView rewardTextView = (TextView) ViewBindings.findChildViewById(itemView, i);
                if (rewardTextView != null) {
                    // start and title come from a different R class than the first three IDs, so
                    // the item layout must use those IDs.
                    i = com.kwad.sdk.R.id.start; // 开始视图ID
                    // 获取开始文本视图
                    TextView startTextView = (TextView) ViewBindings.findChildViewById(itemView, i);
                    if (startTextView != null) {
                        i = com.kwad.sdk.R.id.title; // 标题视图ID
                        // 获取标题文本视图
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(itemView, i);
                        if (titleTextView != null) {
                            // 创建视图绑定对象
                            this.binding = new TaskItemBinding((ConstraintLayout) this.itemView, counterTextView, doubleYuanqiImageView, rewardTextView, startTextView, titleTextView);
                            return; // 初始化完成，返回
                        }
                    }
                }
            }
        }
        // 如果某些视图未找到，则抛出异常
        String str = "Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(i));
        // For example, if reward is missing, i still holds the reward ID, so the message ends with
        // that ID's resource name.
        throw new NullPointerException(str); // 抛出空指针异常
    }
}
