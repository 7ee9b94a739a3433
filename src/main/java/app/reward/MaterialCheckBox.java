/*
 * A checkbox that can tint its button from theme colors. The constructor reads an explicit button
 * tint and a flag from styled attributes. When the flag is on, the theme tint is applied on attach
 * unless a tint is already set, and setUseMaterialThemeColors applies or clears it directly. The
 * theme tint list is built once and cached in tintList.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.kwad.sdk.R;

/**
 * Material 风格的 checkbox
 */
public class MaterialCheckBox extends AppCompatCheckBox {

    @Nullable
    public ColorStateList tintList;

    public boolean useMaterialThemeColors;

   @SuppressLint("RestrictedApi")
    public MaterialCheckBox(Context context, @Nullable AttributeSet attrs) {
        // Wrapping the context applies the default style's theme overlay. getContext() below then
        // returns the wrapped context, so attributes resolve against it.
        super(ThemeOverlayWrapper.wrap(
                        context,
                        attrs,
                        R.attr.checkboxStyle,
                        com.renretro.beautify.collection.pets.R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs,
                R.attr.checkboxStyle);
        context = getContext();

        TypedArray a =
                StyledAttributes.obtain(
                        context,
                        attrs,
                        ThemeStyleables.materialCheckBoxAttrs,
                        R.attr.checkboxStyle,
                        com.renretro.beautify.collection.pets.R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        // Index 0 is the explicit button tint and index 1 is the theme-colors flag, which defaults
        // to false. recycle must come after the last read.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ColorResources.getColorStateList(context, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);

        a.recycle();
    }

    /**
     * ColorStateList uses the first state set that matches, in this order: enabled+checked,
     * enabled+unchecked, disabled+checked, disabled+unchecked. colors[i] pairs with STATE_SETS[i].
     */
    public static final int[][] STATE_SETS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    /** 按主题颜色生成各状态的染色，结果会缓存
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        // After the first build the cached list is returned, so theme color changes made later are
        // not picked up.
        if (tintList != null) {
            return tintList;
        }

        int[] colors = new int[STATE_SETS.length];

        @SuppressLint("PrivateResource") int colorControlActivated = ThemeColors.resolveViewColor(
                this, R.attr.colorControlActivated);
        int colorSurface = ThemeColors.resolveViewColor(
                this, com.renretro.beautify.collection.pets.R.attr.colorSurface);
        int colorOnSurface = ThemeColors.resolveViewColor(
                this, com.renretro.beautify.collection.pets.R.attr.colorOnSurface);

        // colorSurface is the base of every blend. The weight is 1 for enabled checked, 0.54 for
        // enabled unchecked and 0.38 for both disabled states.
        colors[0] = ThemeColors.blendColor(
                colorSurface, colorControlActivated, 1 );
        colors[1] = ThemeColors.blendColor(
                colorSurface, colorOnSurface, 0.54f );
        colors[2] = ThemeColors.blendColor(
                colorSurface, colorOnSurface, 0.38f );
        colors[3] = ThemeColors.blendColor(
                colorSurface, colorOnSurface, 0.38f );

        tintList = new ColorStateList(STATE_SETS, colors);
        return tintList;
    }

    /** 需要时且未设置染色时，使用主题颜色染色
     * @see #setUseMaterialThemeColors
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint that is already set, such as one from the attribute at index 0, takes priority
        // over theme colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any button tint, including one set from attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

}
