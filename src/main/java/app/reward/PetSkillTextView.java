/*
 * Keeps the show and hide animations that AnimatedFab reads, and the setters let callers swap
 * either one after construction.
 */
package app.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import app.dorneren.async.AnimatedFab;

/**
 * Text view exposing show and hide animations through AnimatedFab; its text is white at size 14.
 */
public final class PetSkillTextView extends AppCompatTextView implements AnimatedFab {
    public Animation hideAnimation;
    public Animation showAnimation;

    public PetSkillTextView(Context context, AttributeSet attributeSet, int i, Animation animation, Animation animation2, int i2) {
        // The style attribute passed up is i, unless the 4 bit of i2 is set, in which case it is
        // 0: i2 = 4 gives style 0 whatever i is, and i2 = 0 passes i through.
        super(context, (AttributeSet) null, (i2 & 4) != 0 ? 0 : i);
        this.hideAnimation = animation;
        this.showAnimation = animation2;
        setTextColor(-1);
        // setTextSize with a bare float takes its value in scaled pixels.
        setTextSize(14.0f);
    }

    @Override
    public Animation getHideAnimation() {
        return this.hideAnimation;
    }

    @Override
    public Animation getShowAnimation() {
        return this.showAnimation;
    }

    public void setHideAnimation(Animation animation) {
        this.hideAnimation = animation;
    }

    public void setShowAnimation(Animation animation) {
        this.showAnimation = animation;
    }
}
