/*
 * Holds the views of a frame-rooted layout for view binding: a FrameLayout root, three
 * AppCompatTextView buttons, two text views, a ConstraintLayout and a LinearLayout. Its only
 * constructor fixes selector to 1, so getRoot takes the default branch and returns the
 * FrameLayout.
 */
package app.dorneren.async;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameLayoutBinding implements ViewBinding {
    // Chooses which view getRoot() returns.
    public final int selector;
    /**
     * Stored as Object, so callers must cast it back to FrameLayout, as getRoot does.
     */
    public final Object rootFrame;
    public final Object facebookButton;
    public final Object googleButton;
    public final TextView titleText;
    public final Object subtitleText;
    public final Object actionButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;

    public FrameLayoutBinding(FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView, TextView textView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        this.selector = 1;
        this.rootFrame = frameLayout;
        this.facebookButton = appCompatTextView;
        this.googleButton = appCompatTextView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionButton = appCompatTextView3;
        this.rootLayout = constraintLayout;
        this.contentLayout = linearLayout;
    }

    @Override
    public View getRoot() {
        switch (this.selector) {
            // Returns the ConstraintLayout only for selector 0, which no constructor here sets.
            case 0:
                return this.rootLayout;
            default:
                return (FrameLayout) this.rootFrame;
        }
    }
}
