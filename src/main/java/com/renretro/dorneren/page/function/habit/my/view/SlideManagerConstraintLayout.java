/*
 * Row layout that turns a horizontal swipe into showing or hiding its edit and delete buttons,
 * which are bound from child ids in onAttachedToWindow. dispatchTouchEvent records where each
 * gesture starts. Once a move drifts 50 pixels or more from that point, a leftward move shows both
 * buttons if they are hidden and a rightward move hides them if they are shown, marking the
 * gesture as a slide. dispatchTouchEvent forwards every event to ConstraintLayout.
 * onInterceptTouchEvent claims the up of a slide, so the child under the finger does not get it as
 * a click.
 */
package com.renretro.dorneren.page.function.habit.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;

import kotlin.jvm.internal.Intrinsics;
public final class SlideManagerConstraintLayout extends ConstraintLayout {

    /**
     * Time of the last down, in milliseconds since the epoch; within this class only the accessors
     * below read or change it.
     */
    public long preTimeMillis;
    /**
     * x of the last down in this view's pixels; each move measures its offset from here.
     */
    public float downX;
    /**
     * Cleared on every down and set once a move toggles the buttons; while it is true, the up is
     * intercepted.
     */
    public boolean isSliding;
    /**
     * Bound in onAttachedToWindow; until then a move of 50 pixels or more throws
     * UninitializedPropertyAccessException.
     */
    public View editHabit;
    public View deleteHabit;

    public SlideManagerConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            switch (event.getAction()) {
                case 0:
                    // A new gesture resets the state, so a slide in the previous gesture cannot
                    // swallow this gesture's up.
                    this.preTimeMillis = System.currentTimeMillis();
                    this.downX = event.getX();
                    this.isSliding = false;
                    boolean res = super.dispatchTouchEvent(event);
                    Intrinsics.stringPlus("dispatchTouchEvent ACTION_DOWN ", res);
                    return res;
                case 1:
                    boolean res1 = super.dispatchTouchEvent(event);
                    Intrinsics.stringPlus("dispatchTouchEvent ACTION_UP ", res1);
                    return res1;
                case 2:
                    // Example: a down at x 200 and a move to 170 give -30, under the threshold, so
                    // nothing toggles; a move to 120 gives -80, a leftward slide.
                    float moveX = event.getX() - this.downX;
                    if (Math.abs(moveX) < 50.0F) {
                        boolean res2 = super.dispatchTouchEvent(event);
                        Intrinsics.stringPlus("dispatchTouchEvent ACTION_MOVE ", res2);
                        return res2;
                    } else {
                        // Only editHabit's visibility is tested and deleteHabit is set to match
                        // it, so the two move together; if they already have the swipe's target
                        // state, isSliding stays false.
                        if (moveX > 0.0F) {
                            if (this.editHabit == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editHabit");
                                throw (RuntimeException) null;
                            }

                            // 0 is View.VISIBLE; the leftward branch tests 8, which is View.GONE.
                            if (this.editHabit.getVisibility() == 0) {
                                if (this.editHabit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editHabit");
                                    throw (RuntimeException) null;
                                }

                                this.editHabit.setVisibility(View.GONE);
                                if (this.deleteHabit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("deleteHabit");
                                    throw (RuntimeException) null;
                                }

                                this.deleteHabit.setVisibility(View.GONE);
                                this.isSliding = true;
                            }
                        } else if (moveX < 0.0F) {
                            if (this.editHabit == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editHabit");
                                throw (RuntimeException) null;
                            }

                            if (this.editHabit.getVisibility() == 8) {
                                if (this.editHabit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editHabit");
                                    throw (RuntimeException) null;
                                }

                                this.editHabit.setVisibility(View.VISIBLE);
                                if (this.deleteHabit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("deleteHabit");
                                    throw (RuntimeException) null;
                                }

                                this.deleteHabit.setVisibility(View.VISIBLE);
                                this.isSliding = true;
                            }
                        }

                        // After any toggle, the move is still dispatched to the children.
                        boolean res2 = super.dispatchTouchEvent(event);
                        Intrinsics.stringPlus("dispatchTouchEvent ACTION_MOVE ", res2);
                        return res2;
                    }
                case 3:
                    boolean res3 = super.dispatchTouchEvent(event);
                    Intrinsics.stringPlus("dispatchTouchEvent ACTION_CANCEL ", res3);
                    return res3;
            }
        }

        // Reached for a null event and for any action other than the four handled above.
        return super.dispatchTouchEvent(event);
    }

    public final float getDownX() {
        return this.downX;
    }

    public final long getPreTimeMillis() {
        return this.preTimeMillis;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // findViewById searches this layout and its descendants, so the row must contain
        // edit_habit and delete_habit or the check throws; both are bound again on each attach.
        View view = this.findViewById(R.id.edit_habit);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edit_habit)");
        this.editHabit = view;
        view = this.findViewById(R.id.delete_habit);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.delete_habit)");
        this.deleteHabit = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Stays false, meaning no interception, for a null event or any other action.
        boolean res = false;
        if (event != null) {
            switch (event.getAction()) {
                case 0:
                    res = super.onInterceptTouchEvent(event);
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_DOWN ", res);
                    break;
                case 1:
                    // Intercepting the up of a slide makes ViewGroup send the touched child
                    // ACTION_CANCEL instead, so ending a swipe does not click that child.
                    if (this.isSliding) {
                        return true;
                    }

                    res = super.onInterceptTouchEvent(event);
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_UP ", res);
                    break;
                case 2:
                    res = super.onInterceptTouchEvent(event);
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_MOVE ", res);
                    break;
                case 3:
                    res = super.onInterceptTouchEvent(event);
                    Intrinsics.stringPlus("onInterceptTouchEvent ACTION_CANCEL ", res);
            }
        }

        return res;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result is returned as is and tells the parent whether this layout consumed the
        // touch.
        boolean res = super.onTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case 0:
                    Intrinsics.stringPlus("onTouchEvent ACTION_DOWN ", res);
                    break;
                case 1:
                    Intrinsics.stringPlus("onTouchEvent ACTION_UP ", res);
                    break;
                case 2:
                    Intrinsics.stringPlus("onTouchEvent ACTION_MOVE ", res);
                    break;
                case 3:
                    Intrinsics.stringPlus("onTouchEvent ACTION_CANCEL ", res);
            }
        }

        return res;
    }

    /**
     * With the getters, lets callers read or replace the down state that dispatchTouchEvent
     * records.
     */
    public final void setDownX(float downX) {
        this.downX = downX;
    }

    public final void setPreTimeMillis(long preTimeMillis) {
        this.preTimeMillis = preTimeMillis;
    }

}
