/*
 * Builds and updates a MaterialButton background as a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable (stroke shape first, background shape second) and
 * whose mask is a separate shape drawable. updateBackground constructs that tree from the public
 * fields and installs it on the button. The getters reach back into the tree by layer index, so
 * they return null until updateBackground has run. updateShapeAppearance and updateStroke change
 * the existing shapes in place, while insets, tint and ripple color only take effect on the next
 * rebuild.
 */
package app.reward;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.renretro.beautify.collection.pets.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {
  /**
   * Insets are read only when updateBackground builds the InsetDrawable; updatePadding also uses
   * the previous top and bottom values to shift the padding.
   */
  public int insetBottom;
  public int insetTop;
  public int insetLeft;
  public int insetRight;

  public int strokeWidth;

  @NonNull public ShapeAppearanceSpec shapeAppearance;

  @Nullable public PorterDuff.Mode tintMode;
  @Nullable public ColorStateList backgroundTint;
  @Nullable public ColorStateList strokeColor;
  @Nullable public ColorStateList rippleColor;
  @Nullable public Drawable rippleMask;

  public LayerDrawable rippleBackground;
  public boolean checkable;
  public int cornerRadius;
  public int iconPadding;
  public boolean useSurfaceColor = false;

  public final MaterialButton button;

  /**
   * When true, updatePadding keeps the current background and only shifts the padding instead of
   * rebuilding.
   */
  public boolean backgroundApplied = false;
  public boolean toggled = false;

  public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceSpec shapeAppearanceModel) {
    this.button = button;
    shapeAppearance = shapeAppearanceModel;
  }

  @Nullable
  public ShapeAppearanceTarget getMaterialShape() {
    // With exactly two layers this returns layer 1, with three or more it returns layer 2; in the
    // tree from updateBackground, layer 1 is the mask passed to the RippleDrawable constructor.
    if (rippleBackground != null && rippleBackground.getNumberOfLayers() > 1) {
      return rippleBackground.getNumberOfLayers() > 2
          ? (ShapeAppearanceTarget) rippleBackground.getDrawable(2)
          : (ShapeAppearanceTarget) rippleBackground.getDrawable(1);
    }

    return null;
  }

  @Nullable
  public DrawableBase getBackgroundShape() {
    return getShapeLayer(false);
  }

  @Nullable
  public final DrawableBase getShapeLayer(boolean forStroke) {
    // The casts depend on updateBackground's tree: layer 0 is the InsetDrawable, whose inner
    // LayerDrawable holds the stroke shape at 0 and the background shape at 1, so a background
    // installed any other way would throw ClassCastException.
    if (rippleBackground != null && rippleBackground.getNumberOfLayers() > 0) {
      return (DrawableBase)
          ((LayerDrawable) ((InsetDrawable) rippleBackground.getDrawable(0)).getDrawable())
              .getDrawable(!forStroke ? 1 : 0);
    }

    return null;
  }

  @Nullable
  public final DrawableBase getStrokeShape() {
    return getShapeLayer(true);
  }

  /**
   * Applies the given shape appearance to the background, stroke and material shapes.
   */
  public void updateShapeAppearance(@NonNull ShapeAppearanceSpec shapeAppearance) {
    // Stored first so a later updateBackground builds every shape from it, even when no tree
    // exists yet and all branches below are skipped.
    this.shapeAppearance = shapeAppearance;

    if (getBackgroundShape() != null) {
      DrawableBase backgroundDrawable = getBackgroundShape();
      backgroundDrawable.drawableState.shapeModel = shapeAppearance;
      backgroundDrawable.invalidateSelf();
    }

    if (getStrokeShape() != null) {
      DrawableBase strokeDrawable = getStrokeShape();
      strokeDrawable.drawableState.shapeModel = shapeAppearance;
      strokeDrawable.invalidateSelf();
    }

    // Also update the internal material shape.
    if (getMaterialShape() != null) {
      getMaterialShape().setShapeAppearanceModel(shapeAppearance);
    }
  }

  public final void updatePadding(@Dimension int top, @Dimension int bottom) {
    int originalPaddingStart = ViewCompat.getPaddingStart(button);
    int originalPaddingTop = button.getPaddingTop();
    int originalPaddingEnd = ViewCompat.getPaddingEnd(button);
    int originalPaddingBottom = button.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;

    // Assigned before the rebuild because updateBackground reads these fields into the
    // InsetDrawable.
    insetBottom = bottom;
    insetTop = top;

    if (!backgroundApplied) {
      updateBackground();
    }

    // Padding shifts by the change in inset. Example: top padding 30 with old insetTop 6 and new
    // top 10 becomes 30 + 10 - 6 = 34, so the content keeps its distance from the visible shape.
    ViewCompat.setPaddingRelative(
        button,
        originalPaddingStart,
        originalPaddingTop + top - oldInsetTop,
        originalPaddingEnd,
        originalPaddingBottom + bottom - oldInsetBottom);
  }

  public final void updateBackground() {
    DrawableBase materialDrawable =
        new DrawableBase(shapeAppearance);
    materialDrawable.initWithContext(button.getContext());

    // Only the background shape gets the tint and strokeColor; the tint mode is left at the
    // drawable default when tintMode is null.
    DrawableCompat.setTintList(materialDrawable, backgroundTint);

    if (tintMode != null) {
      DrawableCompat.setTintMode(materialDrawable, tintMode);
    }

    materialDrawable.setStrokeWithColors(strokeWidth, strokeColor);

    DrawableBase maskDrawable =
        new DrawableBase(shapeAppearance);
    // The stroke shape has a transparent fill (tint 0) and draws its stroke in the surface color
    // when useSurfaceColor is set, otherwise in color 0.
    maskDrawable.setTint(0);

    maskDrawable.setStrokeWithColor(strokeWidth, useSurfaceColor ? ThemeColors.resolveViewColor(button, R.attr.colorSurface) : 0);

    rippleMask = new DrawableBase(shapeAppearance);
    // Tint -1 is 0xFFFFFFFF, an opaque color; the mask only limits where the ripple draws.
    DrawableCompat.setTint(rippleMask, -1);

    ColorStateList rippleColorStateList = RippleColors.toRippleColor(rippleColor);

    // The ripple draws over the inset shape layers and is clipped by the mask.
    rippleBackground =
        new RippleDrawable(
            rippleColorStateList,
            new InsetDrawable(
                new LayerDrawable(new Drawable[] {maskDrawable, materialDrawable}),
                insetLeft,
                insetTop,
                insetRight,
                insetBottom),
            rippleMask);

    // Installed before the corner radius step because getBackgroundShape reads rippleBackground.
    button.setInternalBackground(rippleBackground);

    // Apply the corner radius to the background shape
    DrawableBase backgroundDrawable = getBackgroundShape();

    if (backgroundDrawable != null) {
      backgroundDrawable.setCornerRadius(cornerRadius);
    }
  }

  /**
   * Updates the stroke widths and colors of the {@link DrawableBase} backgrounds based on the
   * values set in {@link #strokeWidth} and {@link #strokeColor}.
   */
  public final void updateStroke() {
    // Both are null before updateBackground, which makes this a no-op; the stroke shape is only
    // updated when the background shape exists.
    DrawableBase backgroundDrawable = getBackgroundShape();
    DrawableBase strokeBackgroundDrawable = getStrokeShape();
    if (backgroundDrawable != null) {
      backgroundDrawable.setStrokeWithColors(strokeWidth, strokeColor);
      if (strokeBackgroundDrawable != null) {
        strokeBackgroundDrawable.setStrokeWithColor(
            strokeWidth, useSurfaceColor ? ThemeColors.resolveViewColor(button, R.attr.colorSurface) : 0);
      }
    }
  }
}
