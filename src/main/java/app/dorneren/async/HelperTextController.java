/*
 * Manages the caption row under a TextInputLayout. It builds a horizontal indicator area with a
 * weighted caption frame on first use, and switches the caption between none (0), error (1) and
 * helper text (2). captionToShow holds the wanted state and captionDisplayed the one on screen.
 * switchCaption moves from one to the other either at once or through an AnimatorSet whose end
 * listener records the new state. hideError and the indicator add/remove methods change this
 * state, and each switch between different states ends by calling the layout's w, y and F.
 */
package app.dorneren.async;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class HelperTextController {

    /**
     * Horizontal row added to the layout on the first addIndicator call; null until then, which
     * updateIndicatorPadding and removeIndicator check for.
     */
    public LinearLayout indicatorArea;

    /**
     * Views added through addIndicator minus those removed; when it reaches zero, removeIndicator
     * hides the row with GONE.
     */
    public int indicatorCount;

    /**
     * Frame taking the row's leftover width (width 0, weight 1) that stacks the views for indices
     * 0 and 1.
     */
    public FrameLayout captionArea;

    /**
     * Set for the caption switch in progress; null when none is running, and cleared by its own
     * end listener.
     */
    public Animator captionAnimator;

    /**
     * Caption state on screen: 0 none, 1 error, 2 helper, as mapped by captionViewFor. On the
     * animated path it changes only when the animation ends.
     */
    public int captionDisplayed;

    /**
     * Caption state wanted next, using the same codes; isErrorShowing reads this rather than
     * captionDisplayed.
     */
    public int captionToShow;

    public CharSequence errorText;

    public boolean errorEnabled;

    public TextView errorView;

    public CharSequence errorDescription;

    public int errorAppearance;

    public ColorStateList errorTextColor;

    public CharSequence helperText;

    public boolean helperTextEnabled;

    public TextView helperTextView;

    public int helperTextAppearance;

    public ColorStateList helperTextColor;

    public Typeface typeface;

    public final Context context;

    public final TextInputLayout textInputLayout;

    /**
     * Pixel distance an incoming caption slides in from, read once from the
     * design_textinput_caption_translate_y dimension.
     */
    public final float captionTranslationY;

    public HelperTextController(TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.textInputLayout = inputLayout;
        this.captionTranslationY = (float) this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }

    /**
     * The row and caption frame are created together on the first call, with the row at full width
     * and wrapped height (-1, -2). Padding is applied at once only if the layout already has an
     * edit text. Each call makes the row VISIBLE and increments indicatorCount.
     */
    public void addIndicator(TextView view, int index) {
        if (this.indicatorArea == null && this.captionArea == null) {
            this.indicatorArea = new LinearLayout(this.context);
            this.indicatorArea.setOrientation(0);
            this.textInputLayout.addView(this.indicatorArea, -1, -2);
            this.captionArea = new FrameLayout(this.context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
            this.indicatorArea.addView(this.captionArea, params);
            if (this.textInputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }
        // Indices 0 and 1 share the caption area, the others sit beside it
        if (index == 0 || index == 1) {
            this.captionArea.setVisibility(0);
            this.captionArea.addView(view);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorArea.addView(view, params);
        }
        this.indicatorArea.setVisibility(0);
        this.indicatorCount++;
    }

    /**
     * Pads the row to line up with the edit text. For each value, paddingFor picks a font-scale
     * dimension when e71.d returns true and otherwise the fallback. The fallbacks are the edit
     * text's values from gi2.e.f and gi2.e.e for the first and third arguments and the default top
     * dimension for the second; the last argument is 0. Does nothing until both the row and the
     * edit text exist.
     */
    public void updateIndicatorPadding() {
        if (this.indicatorArea != null && this.textInputLayout.getEditText() != null) {
            EditText editText = this.textInputLayout.getEditText();
            boolean fontScaled = e71.d(this.context);
            LinearLayout area = this.indicatorArea;
            WeakHashMap<View, fj2> animatorMap = gi2.a_4;
            gi2.e.k(area,
                    paddingFor(fontScaled, R.dimen.material_helper_text_font_1_3_padding_horizontal, gi2.e.f(editText)),
                    paddingFor(fontScaled, R.dimen.material_helper_text_font_1_3_padding_top,
                            this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top)),
                    paddingFor(fontScaled, R.dimen.material_helper_text_font_1_3_padding_horizontal, gi2.e.e(editText)), 0);
        }
    }

    /**
     * Cancelling also delivers the set's end callback, so captionDisplayed still moves to the
     * target state.
     */
    public void cancelCaptionAnimator() {
        Animator animator = this.captionAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Adds animators for one caption view whose own state code is i, during a switch from state i2
     * to i3. It does so only when that caption is enabled and its view exists, and a view that is
     * neither source nor target gets nothing. The target fades to alpha 1 over 167 ms and also
     * slides from -captionTranslationY to 0 over 217 ms; the source only fades to 0. Example:
     * switching 1 to 2 gives the helper view a fade-in and slide and the error view a fade-out.
     */
    public final void addCaptionAnimators(List<Animator> list, boolean z, TextView textView, int i, int i2, int i3) {
        if (textView != null && z) {
            if (i == i3 || i == i2) {
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, i3 == i ? 1.0f : 0.0f);
                ofFloat.setDuration(167L);
                ofFloat.setInterpolator(a6.a);
                list.add(ofFloat);
                if (i3 == i) {
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[]{-this.captionTranslationY, 0.0f});
                    ofFloat2.setDuration(217L);
                    ofFloat2.setInterpolator(a6.d);
                    list.add(ofFloat2);
                }
            }
        }
    }

    /**
     * True only when the wanted state is error (1), the error view exists and errorText is
     * non-empty.
     */
    public boolean isErrorShowing() {
        return this.captionToShow == 1 && this.errorView != null && !TextUtils.isEmpty(this.errorText);
    }

    /**
     * Maps a caption state to its view: 1 to errorView, 2 to helperTextView, and anything else,
     * including 0, to null.
     */
    public final TextView captionViewFor(int state) {
        if (state != 1) {
            if (state != 2) {
                return null;
            }
            return this.helperTextView;
        }
        return this.errorView;
    }

    /**
     * Returns -1 when no error view has been created.
     */
    public int getErrorTextColor() {
        TextView view = this.errorView;
        return view != null ? view.getCurrentTextColor() : -1;
    }

    /**
     * Returns the pixel size of dimension resource i when z is true, otherwise i2 unchanged.
     */
    public final int paddingFor(boolean z, int i, int i2) {
        return z ? this.context.getResources().getDimensionPixelSize(i) : i2;
    }

    /**
     * Clears the error text and stops any running switch before choosing the next state. The
     * target changes only if the error is the caption on screen: to helper (2) when helper text is
     * enabled and non-empty, else to none (0). In any other case captionToShow keeps its value.
     */
    public void hideError() {
        this.errorText = null;
        cancelCaptionAnimator();
        if (this.captionDisplayed == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.captionToShow = 2;
            } else {
                this.captionToShow = 0;
            }
        }
        switchCaption(this.captionDisplayed, this.captionToShow, shouldAnimate(this.errorView, null));
    }

    /**
     * Does nothing before the row exists. Views for indices 0 and 1 are removed from the caption
     * frame, all others from the row. Each removal decrements indicatorCount, and the row is
     * hidden with GONE when the count reaches 0.
     */
    public void removeIndicator(TextView view, int index) {
        LinearLayout area = this.indicatorArea;
        if (area == null) {
            return;
        }
        FrameLayout caption;
        if ((index == 0 || index == 1) && (caption = this.captionArea) != null) {
            caption.removeView(view);
        } else {
            area.removeView(view);
        }
        int remaining = --this.indicatorCount;
        ViewGroup container = this.indicatorArea;
        if (remaining == 0) {
            container.setVisibility(8);
        }
    }

    /**
     * Animation needs three things: gi2.g.c(layout) must be true, the layout must be enabled, and
     * something must change. A change means the wanted and shown states differ, the view is null,
     * or the view's text differs from text.
     */
    public final boolean shouldAnimate(TextView view, CharSequence text) {
        TextInputLayout layout = this.textInputLayout;
        WeakHashMap<View, fj2> animatorMap = gi2.a_4;
        return gi2.g.c(layout) && this.textInputLayout.isEnabled()
                && (this.captionToShow != this.captionDisplayed || view == null || !TextUtils.equals(view.getText(), text));
    }

    /**
     * Returns at once when the states match, so w, y and F are not called in that case.
     */
    public final void switchCaption(int from, int to, boolean animate) {
        if (from == to) {
            return;
        }
        // The set is stored before it starts so that cancelCaptionAnimator can stop it mid-run.
        if (animate) {
            AnimatorSet set = new AnimatorSet();
            this.captionAnimator = set;
            ArrayList<Animator> list = new ArrayList<>();
            addCaptionAnimators(list, this.helperTextEnabled, this.helperTextView, 2, from, to);
            addCaptionAnimators(list, this.errorEnabled, this.errorView, 1, from, to);
            em.A(set, list);
            TextView fromView = captionViewFor(from);
            TextView toView = captionViewFor(to);
            // On start the target is made VISIBLE so its fade-in can be seen. On end the listener
            // records the state, hides the source as INVISIBLE (it keeps its space), clears the
            // error text if the source was the error, and resets the target's translation and
            // alpha.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    HelperTextController controller = HelperTextController.this;
                    controller.captionDisplayed = to;
                    controller.captionAnimator = null;
                    if (fromView != null) {
                        fromView.setVisibility(4);
                        if (from == 1) {
                            TextView error = HelperTextController.this.errorView;
                            if (error != null) {
                                error.setText(null);
                            }
                        }
                    }
                    if (toView != null) {
                        toView.setTranslationY(0.0F);
                        toView.setAlpha(1.0F);
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    if (toView != null) {
                        toView.setVisibility(0);
                    }
                }
            });
            set.start();
        } else if (from != to) {
            if (to != 0) {
                TextView view = captionViewFor(to);
                if (view != null) {
                    view.setVisibility(0);
                    view.setAlpha(1.0F);
                }
            }
            if (from != 0) {
                TextView view = captionViewFor(from);
                if (view != null) {
                    view.setVisibility(4);
                    if (from == 1) {
                        view.setText(null);
                    }
                }
            }
            this.captionDisplayed = to;
        }
        // Runs after either path, with the animate flag passed on to y.
        this.textInputLayout.w();
        this.textInputLayout.y(animate, false);
        this.textInputLayout.F();
    }
}
