/*
 * Image button with its own scale-down and scale-up animations for hiding and showing. Both are
 * loaded in the constructor, exposed through the AnimatedFab getters and can be replaced through
 * the setters. It can also hold an optional label view.
 */
package com.renretro.dorneren.pet.floatingaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renretro.beautify.collection.pets.R;

import androidx.appcompat.widget.AppCompatImageButton;

import app.dorneren.async.AnimatedFab;
import app.reward.PetSkillTextView;
import kotlin.jvm.internal.Intrinsics;
/**
 * 悬浮按钮View
 */
public final class FloatingActionButton extends AppCompatImageButton implements AnimatedFab {

    /**
     * Stays null until setLabel is called, so callers must check it before use.
     */
    public PetSkillTextView label = null;

    public Animation hideAnimation;

    public Animation showAnimation;

    public FloatingActionButton(Context context, AttributeSet attributeSet) {
        // Passing 0 as the default style attribute means no theme style is applied beyond the XML
        // attributes.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fab_scale_down);
        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.fab_scale_up);
        this.hideAnimation = animation;
        this.showAnimation = animation2;
    }

    @Override
    public Animation getShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(Animation animation) {
        this.showAnimation = animation;
    }

    @Override
    public Animation getHideAnimation() {
        return hideAnimation;
    }

    public void setHideAnimation(Animation animation) {
        this.hideAnimation = animation;
    }

    public final PetSkillTextView getLabel() {
        return label;
    }

    public final void setLabel(PetSkillTextView floatingLabel) {
        this.label = floatingLabel;
    }
}
