/*
 * Binds a pet code and an image derivative to a LoginBinding row. It shows or hides an extra
 * image, sets the text color from the derivative, and loads the dialog image with Glide as a
 * drawable on the row's text view.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;

public final class PetViewHolder extends DerivativeViewHolder {
    public final LoginBinding binding;

    public PetViewHolder(LoginBinding viewBinding) {
        super(rootOf(viewBinding));
        binding = viewBinding;
    }

    /**
     * Static, so the root can be worked out before super() runs. A null root fails the check here.
     */
    private static ConstraintLayout rootOf(LoginBinding viewBinding) {
        ConstraintLayout rootLayout = viewBinding.getConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(rootLayout, "viewBinding.root");
        return rootLayout;
    }

    @Override
    public void bind(String petCode, Derivative imageDerivative, int position) {
        // The extra image becomes visible (0) when position is 0 and no skin is cached for
        // petCode, or, at any position, when the dialog URL is current; otherwise it is hidden
        // (8). The text color string goes to Color.parseColor, which throws
        // IllegalArgumentException if the string cannot be parsed.
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        ((ImageView) binding.extra).setVisibility((position == 0 && !PetManager.INSTANCE.hasCachedSkin(petCode) || PetManager.INSTANCE.isDialogUrlCurrent(petCode, imageDerivative.getDialogImageUrl())) ? 0 : 8);
        ((TextView) binding.view).setTextColor(Color.parseColor(imageDerivative.getTextColor()));
        RequestOptionsBase imageOptions = (GlideRequest) com.bumptech.glide.Glide.with((TextView) binding.view).load(imageDerivative.getDialogImageUrl()).q(R.drawable.floating_talking_top_left);
        // Sets the static-decode option and the three animation-disable options for WebP, GIF and
        // APNG to true before loading.
        GlideRequest imageRequest = (GlideRequest) ((GlideRequest) ((GlideRequest) ((GlideRequest) imageOptions.set(StaticDecodeOptions.ENABLED, true)).set(AnimationDecodeOptions.DISABLE_WEBP, true)).set(AnimationDecodeOptions.DISABLE_GIF, true)).set(AnimationDecodeOptions.DISABLE_APNG, true);
        TextView itemView = (TextView) binding.view;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewBinding.textView");
        // The request's result goes into a TextViewDrawableTarget that wraps the text view.
        imageRequest.into(new TextViewDrawableTarget(itemView), null, imageRequest, CallbackExecutors.DEFAULT);
    }
}
