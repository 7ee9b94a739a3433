/*
 * ConstraintLayout that installs a TouchListener on itself and overrides the three touch hooks.
 * Each hook calls the ConstraintLayout version first and returns its result as is. Dispatch,
 * interception and handling of touches therefore stay those of the parent class. Each hook only
 * matches the action code against down, up, move and cancel and pairs a label with the result.
 */
package com.renretro.dorneren.page.function.habit.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.reward.TouchListener;

/**
 * 一个有着.dispatchTouchEvent的自定义viewgroup
 */
public final class MyConstraintLayout extends ConstraintLayout {

    public MyConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // A View's touch listener runs before onTouchEvent, so onTouchEvent below sees an event
        // only when this listener does not consume it.
        this.setOnTouchListener(new TouchListener());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean ret = super.dispatchTouchEvent(event);
        if (event != null) {
            // 0 to 3 are ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL; other actions,
            // such as a second finger's pointer down, match no case and pass straight through.
            switch (event.getAction()) {
                case 0:
                    Intrinsics.stringPlus("dispatchTouchEvent ACTION_DOWN ", ret);
                    break;
                case 1:
                    Intrinsics.stringPlus("dispatchTouchEvent ACTION_UP ", ret);
                    break;
                case 2:
                    Intrinsics.stringPlus("dispatchTouchEvent ACTION_MOVE ", ret);
                    break;
                case 3:
                    Intrinsics.stringPlus("dispatchTouchEvent ACTION_CANCEL ", ret);
            }
        }

        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning super's answer keeps interception as in a plain ConstraintLayout, so children
        // receive touches unchanged.
        boolean ret = super.onInterceptTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case 0:
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_DOWN ", ret);
                    break;
                case 1:
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_UP  ", ret);
                    break;
                case 2:
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_MOVE  ", ret);
                    break;
                case 3:
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_CANCEL  ", ret);
            }
        }

        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A true result marks the touch as consumed by this layout, which stops it from reaching
        // the parent's onTouchEvent.
        boolean ret = super.onTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case 0:
                    Intrinsics.stringPlus("onTouchEvent ACTION_DOWN ", ret);
                    break;
                case 1:
                    Intrinsics.stringPlus("onTouchEvent ACTION_UP ", ret);
                    break;
                case 2:
                    Intrinsics.stringPlus("onTouchEvent ACTION_MOVE ", ret);
                    break;
                case 3:
                    Intrinsics.stringPlus("onTouchEvent ACTION_CANCEL ", ret);
            }
        }

        return ret;
    }
}
