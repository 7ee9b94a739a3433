/*
 * Base layout for showing a KsNativeAd. Subclasses fill it in bindAd and collect the views that
 * should react to clicks in clickViews.
 */
package app.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsNativeAd;
import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdContainerView extends LinearLayout {

    public final List<View> clickViews;

    public NativeAdContainerView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NativeAdContainerView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.clickViews = new ArrayList();
    }

    public abstract void bindAd(KsNativeAd ksNativeAd);

    /**
     * Returns the live list, not a copy, so callers see what subclasses add and can change it.
     */
    public final List<View> getClickViews() {
        return this.clickViews;
    }

    /**
     * Decodes the logo from resources on every call, so callers that need it often should keep the
     * result.
     */
    public Bitmap getSdkLogo() {
        return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ksad_sdk_logo);
    }
}
