/*
 * Runnable that, when run, passes the wheel's current item index to the d method of the wheel's g
 * member.
 */
package app.dorneren.async;

import com.contrarywind.view.WheelView;

/**
 * 通知滚轮当前选中项
 **/
public class WheelScrollRunnable implements Runnable {
    public final WheelView wheelView;

    public WheelScrollRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        this.wheelView.g.d(wheelView.getCurrentItem());
    }
}
