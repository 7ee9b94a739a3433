/*
 * A LinearLayout that shows a gift box as a Lottie animation with a text button below it. The
 * constructor inflates the layout, binds the button and animation view, shows the WAITING
 * animation, and attaches a click listener to the container. updateCountdown posts each tick to
 * EventBus and writes the remaining time on the button as mm:ss. applyState swaps the animation
 * for a state, and queued handler work is dropped when the view leaves the window.
 */
package com.renretro.dorneren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.renretro.beautify.collection.pets.R;

import app.pets.common.databinding.PetGiftViewBinding;
import app.pets.common.event.CountdownTickEvent;
import app.pets.common.gift.CountdownHandler;
import app.pets.common.gift.GiftClickListener;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public final class PetsGifView extends LinearLayout {
    public static final int INITIAL_VALUE = 0;
    public static long lastTickTime;

    public PetGiftViewBinding viewBinding;

    /**
     * Starts as WAITING, and the constructor applies it once the views are bound.
     */
    public BoxState state = BoxState.WAITING;

    public OnBoxOpenCallback callback;

    public final CountdownHandler handler;

    public PetsGifView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.handler = new CountdownHandler(this);
        LayoutInflater.from(context).inflate(R.layout.pet_gift_view, this, /* attachToRoot= */ true);

        // Bind the child views, failing with the id of the first missing one
        int missingId = R.id.btn_get_now;
        TextView btnGetNow = (TextView) findViewById(R.id.btn_get_now);
        if (btnGetNow != null) {
            LottieAnimationView gifAnim = (LottieAnimationView) findViewById(R.id.gif_anim);
            if (gifAnim != null) {
                viewBinding = new PetGiftViewBinding(this, btnGetNow, this, gifAnim);
                // Must run after viewBinding is assigned, because applyState reads its views.
                applyState(state);

                viewBinding.giftContainer.setOnClickListener(new GiftClickListener(this));
                return;
            }
            // Reached only when the button exists but the animation view does not, so the error
            // names gif_anim.
            missingId = R.id.gif_anim;
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public enum BoxState {
        WAITING, CAN_OPEN, OPENING
    }

    public interface OnBoxOpenCallback {
        void onStateChanged(BoxState state);
    }

    //更新倒计时显示
    public final void updateCountdown(long remaining) {
        EventBus.getDefault().post(new CountdownTickEvent(remaining));
        StringBuilder sb = new StringBuilder();
        long secondsPerMinute = 60;
        // Milliseconds are truncated to whole seconds, so 125999 ms gives 125 s and shows "02:05".
        // Minutes are not capped at 59, so 3600000 ms shows "60:00".
        remaining /= 1000;
        long minutes = remaining / secondsPerMinute;
        sb.append(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1)));
        sb.append(":");
        sb.append(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(remaining % secondsPerMinute)}, 1)));
        String text = sb.toString();
        viewBinding.btnGetNow.setText(text);
    }

    //根据状态更新动画
    public final void applyState(BoxState boxState) {
        int ordinal = boxState.ordinal();
        // Ordinal 0 is WAITING and 1 is CAN_OPEN. OPENING matches neither branch, so the animation
        // and text stay as they were.
        if (ordinal == 0) {
            // WAITING plays once, while CAN_OPEN repeats without end (-1).
            viewBinding.gifAnim.setRepeatCount(0);
            viewBinding.gifAnim.setAnimation("lottie/box_time_down_anim.json");
            viewBinding.gifAnim.playAnimation();
        } else if (ordinal == 1) {
            viewBinding.gifAnim.setRepeatCount(-1);
            viewBinding.gifAnim.setAnimation("lottie/box_can_open_anim.json");
            viewBinding.gifAnim.playAnimation();
            viewBinding.btnGetNow.setText(R.string.btn_can_get);
        }
    }

    //取消 Handler 中的所有待执行任务
    public final void cancelPendingUpdates() {
        // A null token removes every queued callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final OnBoxOpenCallback getMOnBoxOpenCallback() {
        return this.callback;
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears queued countdown work before detaching, so none of it runs against a view that is
        // no longer shown.
        cancelPendingUpdates();
        super.onDetachedFromWindow();
    }

    public final void setMOnBoxOpenCallback(OnBoxOpenCallback onBoxOpenCallback) {
        this.callback = onBoxOpenCallback;
    }
}
