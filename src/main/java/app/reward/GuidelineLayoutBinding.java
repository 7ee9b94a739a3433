/*
 * View binding over a ConstraintLayout root that also exposes the layout's Guideline; getRoot
 * returns the root passed to the constructor.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class GuidelineLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Kept as a public field so callers read the guideline directly instead of looking it up
     * again.
     */
    @NonNull
    public final Guideline guideline;

    public GuidelineLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView dialogTitle,
                                  @NonNull Guideline guideline,
                                  @NonNull ImageView titleIcon,
                                  @NonNull LottieAnimationView viewAnimator) {
        this.root = rootView;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
