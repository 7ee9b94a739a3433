/*
 * Holds direct references to the views of one screen layout, so code can reach them without
 * looking each one up again. The constructor receives every view at once and stores them in final
 * fields. getRoot returns the outer ConstraintLayout as the root of the binding. The nested
 * NativeContainerBinding gives typed access to the views of an included sub-layout.
 */
package app.reward;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renretro.dorneren.view.DrawerView;
import com.renretro.dorneren.view.ForegroundImageView;

public final class DorneRenLayoutBinding implements ViewBinding {
    @NonNull
    public final DrawerView bottomPanel;
    @NonNull
    public final LottieAnimationView dance_view_01;
    @NonNull
    public final RecyclerView dance_view_network;
    @NonNull
    public final ImageView guideBg;
    @NonNull
    public final FrameLayout guideContainer;
    @NonNull
    public final DrawerView leftPanel;
    @NonNull
    public final ImageView mincarFrw;
    @NonNull
    public final ConstraintLayout out;
    @NonNull
    public final ImageView previewIv;
    @NonNull
    public final FrameLayout previewLayout;
    @NonNull
    public final DrawerView rightPanel;
    /**
     * These fields hold the stubs themselves. Once a stub is inflated it leaves the view tree, so
     * the inflated view has to be reached some other way.
     */
    @NonNull
    public final ViewStub rlMainGone;
    @NonNull
    public final ViewStub rlMainGoneBottom;
    /**
     * Returned by getRoot. It is a separate field from out, so the two ConstraintLayouts must not
     * be mixed up.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView skillCd;
    @NonNull
    public final ForegroundImageView skillIcon;
    @NonNull
    public final ForegroundImageView skillIconCenter;
    @NonNull
    public final ForegroundImageView skillIconRight;
    @NonNull
    public final ImageView topbarBgOff;
    @NonNull
    public final Guideline vSideRight;

    @NonNull
    public final NativeContainerBinding vlNativeContainerView;

    public DorneRenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull NativeContainerBinding vlNativeContainerView, @NonNull ImageView guideBg, @NonNull ConstraintLayout out, @NonNull FrameLayout guideContainer, @NonNull DrawerView bottomPanel, @NonNull DrawerView rightPanel, @NonNull DrawerView leftPanel, @NonNull LottieAnimationView dance_view_01, @NonNull RecyclerView dance_view_network, @NonNull ImageView mincarFrw, @NonNull FrameLayout previewLayout, @NonNull ViewStub rlMainGone, @NonNull ViewStub rlMainGoneBottom, @NonNull ImageView previewIv, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull ForegroundImageView skillIcon, @NonNull ForegroundImageView skillIconCenter, @NonNull ForegroundImageView skillIconRight, @NonNull Guideline guidelineTop, @NonNull Guideline vSide, @NonNull ImageView skillCd, @NonNull ImageView topbarBgOff, @NonNull TextView mincarGz, @NonNull TextView mincarTitle, @NonNull Guideline vSideRight) {
        this.rootView = rootView;
        this.vlNativeContainerView = vlNativeContainerView;
        this.guideBg = guideBg;
        this.out = out;
        this.guideContainer = guideContainer;
        this.bottomPanel = bottomPanel;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;
        this.dance_view_01 = dance_view_01;
        this.dance_view_network = dance_view_network;
        this.mincarFrw = mincarFrw;
        this.previewLayout = previewLayout;
        this.rlMainGone = rlMainGone;
        this.rlMainGoneBottom = rlMainGoneBottom;
        this.previewIv = previewIv;
        this.skillIcon = skillIcon;
        this.skillIconCenter = skillIconCenter;
        this.skillIconRight = skillIconRight;
        this.skillCd = skillCd;
        this.topbarBgOff = topbarBgOff;
        this.vSideRight = vSideRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
