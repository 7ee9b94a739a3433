/*
 * Groups device probes, styleable attribute tables and a float-parsing bridge. Boolean probes
 * classify the running device by substring tests on Build.MANUFACTURER or by reading system
 * properties through SystemProperties, and a double probe parses a version number from another
 * property with a 4.0 fallback. A long run of int arrays lists attribute resource ids from the
 * framework and from two app R classes; their positions serve as indices when an array is passed
 * to obtainStyledAttributes. The singleton's parse method hands a JSON reader and scale straight
 * to the animation library's float parser. No state is shared, and every probe reads the system
 * afresh on each call.
 */
package app.reward;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.os.SystemProperties;

import com.kwad.sdk.R;

public class ThemeStyleables {

    /**
     * Shared instance through which callers reach parse; the static probes and arrays are used
     * without it.
     */
    public static final ThemeStyleables INSTANCE = new ThemeStyleables();

    /**
     * True when the manufacturer string contains either of two substrings; the false argument
     * makes each test case-sensitive, so only those exact letter cases match.
     */
    public static final boolean isQikuDevice() {
        return StringsKt.contains(Build.MANUFACTURER, "QiKU", false) || StringsKt.contains(Build.MANUFACTURER, "360", false);
    }

    /**
     * Case-sensitive substring test on Build.MANUFACTURER, so the same letters in lower case
     * return false.
     */
    public static final boolean isHuaweiDevice() {
        return StringsKt.contains(Build.MANUFACTURER, "HUAWEI", false);
    }

    /**
     * Reports whether the build display id is non-empty and contains the substring, ignoring case.
     */
    public static final boolean isFlymeOs() {
        String property = SystemProperties.get("ro.build.display.id");
        // Throws NullPointerException if the property read gave null, so the string tests below
        // never see a null.
        Intrinsics.checkNotNullExpressionValue(property, "get(\"ro.build.display.id\")");
        // XOR with true negates the emptiness test, which makes this a non-empty check that
        // short-circuits before the substring scan; the final true argument makes matching
        // case-insensitive, so any mix of upper and lower case passes.
        return ((property.length() == 0) ^ true) && StringsKt.contains(property, "flyme", true);
    }

    /**
     * Counts the device as a match whenever the version-name property has any value at all; the
     * content of that value is never examined.
     */
    public static final boolean isMiuiOs() {
        String property = SystemProperties.get("ro.miui.ui.version.name");
        Intrinsics.checkNotNullExpressionValue(property, "get(\"ro.miui.ui.version.name\")");
        // A value such as V12, or even a single space, gives true; only an empty string gives
        // false.
        return property.length() > 0;
    }

    public static final boolean isOppoDevice() {
        // Tests two exact spellings, all upper case and all lower case, each case-sensitively, so
        // a mixed-case manufacturer string matches neither.
        return StringsKt.contains(Build.MANUFACTURER, "OPPO", false) || StringsKt.contains(Build.MANUFACTURER, "oppo", false);
    }

    // Falls back to 4.0 when the property is missing or cannot be parsed.
    public static final double getEmuiVersion() {
        // The catch covers every exception raised in this block, including NumberFormatException
        // from parsing and NullPointerException from the null check, so the method never throws
        // and always yields a double.
        try {
            String property = SystemProperties.get("ro.build.version.emui");
            Intrinsics.checkNotNullExpressionValue(property, "get(\"ro.build.version.emui\")");
            boolean isEmpty = false;
            // An empty value returns before substring and parsing run, giving the same 4.0 as the
            // failure path.
            if (property.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                return 4.0d;
            }
            // The version number follows the first underscore.
            String substring = property.substring(StringsKt.indexOf(property, "_", 0, false) + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            // indexOf yields -1 when there is no underscore, so the start index becomes 0 and the
            // whole value is parsed: 5.0 gives 5.0, X_10.1 gives 10.1, while X_3.1.0 leaves 3.1.0,
            // which parseDouble rejects, so the catch returns 4.0.
            return Double.parseDouble(substring);
        } catch (Exception ignored) {
            return 4.0d;
        }
    }

    /**
     * In every table here, inserting, removing or reordering an entry shifts the TypedArray index
     * of each later attribute, and wherever framework ids appear they come first. Here index 0 is
     * the framework background, 3 is elevation from the imported R class, and 4 to 7 come from the
     * fully qualified app R class.
     */
    public static final int[] APP_BAR_LAYOUT = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, R.attr.elevation, com.renretro.beautify.collection.pets.R.attr.expanded,
            com.renretro.beautify.collection.pets.R.attr.liftOnScroll,
            com.renretro.beautify.collection.pets.R.attr.liftOnScrollTargetViewId,
            com.renretro.beautify.collection.pets.R.attr.statusBarForeground};

    /**
     * Two entries, scroll flags at index 0 and scroll interpolator at index 1, both from the app R
     * class.
     */
    public static final int[] APP_BAR_LAYOUT_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.layout_scrollFlags,
            com.renretro.beautify.collection.pets.R.attr.layout_scrollInterpolator};

    /**
     * Seven entries, all from the app R class; backgroundColor is index 0 and verticalOffset index
     * 6.
     */
    public static final int[] BADGE = {com.renretro.beautify.collection.pets.R.attr.backgroundColor,
            com.renretro.beautify.collection.pets.R.attr.badgeGravity,
            com.renretro.beautify.collection.pets.R.attr.badgeTextColor,
            com.renretro.beautify.collection.pets.R.attr.horizontalOffset,
            com.renretro.beautify.collection.pets.R.attr.maxCharacterCount,
            com.renretro.beautify.collection.pets.R.attr.number,
            com.renretro.beautify.collection.pets.R.attr.verticalOffset};

    /**
     * Eighteen entries: framework maxWidth and elevation at 0 and 1, backgroundTint from the
     * imported R class at 2, then the app's behavior and inset attributes, ending with
     * shapeAppearanceOverlay at 17.
     */
    public static final int[] BOTTOM_SHEET_BEHAVIOR_LAYOUT = {android.R.attr.maxWidth, android.R.attr.elevation, R.attr.backgroundTint,
            com.renretro.beautify.collection.pets.R.attr.behavior_draggable,
            com.renretro.beautify.collection.pets.R.attr.behavior_expandedOffset,
            com.renretro.beautify.collection.pets.R.attr.behavior_fitToContents,
            com.renretro.beautify.collection.pets.R.attr.behavior_halfExpandedRatio,
            com.renretro.beautify.collection.pets.R.attr.behavior_hideable, com.renretro.beautify.collection.pets.R.attr.behavior_peekHeight,
            com.renretro.beautify.collection.pets.R.attr.behavior_saveFlags,
            com.renretro.beautify.collection.pets.R.attr.behavior_skipCollapsed,
            com.renretro.beautify.collection.pets.R.attr.gestureInsetBottomIgnored,
            com.renretro.beautify.collection.pets.R.attr.paddingBottomSystemWindowInsets,
            com.renretro.beautify.collection.pets.R.attr.paddingLeftSystemWindowInsets,
            com.renretro.beautify.collection.pets.R.attr.paddingRightSystemWindowInsets,
            com.renretro.beautify.collection.pets.R.attr.paddingTopSystemWindowInsets,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearance,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearanceOverlay};

    /**
     * Forty-two entries; the seven framework ids take indices 0 to 6, closeIcon from the imported
     * R class sits at 25 among the app ids, and textStartPadding is last at 41.
     */
    public static final int[] CHIP = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.renretro.beautify.collection.pets.R.attr.checkedIcon, com.renretro.beautify.collection.pets.R.attr.checkedIconEnabled,
            com.renretro.beautify.collection.pets.R.attr.checkedIconTint,
            com.renretro.beautify.collection.pets.R.attr.checkedIconVisible, com.renretro.beautify.collection.pets.R.attr.chipBackgroundColor,
            com.renretro.beautify.collection.pets.R.attr.chipCornerRadius, com.renretro.beautify.collection.pets.R.attr.chipEndPadding,
            com.renretro.beautify.collection.pets.R.attr.chipIcon, com.renretro.beautify.collection.pets.R.attr.chipIconEnabled,
            com.renretro.beautify.collection.pets.R.attr.chipIconSize, com.renretro.beautify.collection.pets.R.attr.chipIconTint,
            com.renretro.beautify.collection.pets.R.attr.chipIconVisible, com.renretro.beautify.collection.pets.R.attr.chipMinHeight,
            com.renretro.beautify.collection.pets.R.attr.chipMinTouchTargetSize,
            com.renretro.beautify.collection.pets.R.attr.chipStartPadding, com.renretro.beautify.collection.pets.R.attr.chipStrokeColor,
            com.renretro.beautify.collection.pets.R.attr.chipStrokeWidth,
            com.renretro.beautify.collection.pets.R.attr.chipSurfaceColor, R.attr.closeIcon,
            com.renretro.beautify.collection.pets.R.attr.closeIconEnabled, com.renretro.beautify.collection.pets.R.attr.closeIconEndPadding,
            com.renretro.beautify.collection.pets.R.attr.closeIconSize, com.renretro.beautify.collection.pets.R.attr.closeIconStartPadding,
            com.renretro.beautify.collection.pets.R.attr.closeIconTint, com.renretro.beautify.collection.pets.R.attr.closeIconVisible,
            com.renretro.beautify.collection.pets.R.attr.ensureMinTouchTargetSize,
            com.renretro.beautify.collection.pets.R.attr.hideMotionSpec, com.renretro.beautify.collection.pets.R.attr.iconEndPadding,
            com.renretro.beautify.collection.pets.R.attr.iconStartPadding, com.renretro.beautify.collection.pets.R.attr.rippleColor,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearance,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearanceOverlay,
            com.renretro.beautify.collection.pets.R.attr.showMotionSpec, com.renretro.beautify.collection.pets.R.attr.textEndPadding,
            com.renretro.beautify.collection.pets.R.attr.textStartPadding};

    /**
     * Seven entries from the app R class, checkedChip at 0 through singleSelection at 6.
     */
    public static final int[] CHIP_GROUP = {com.renretro.beautify.collection.pets.R.attr.checkedChip, com.renretro.beautify.collection.pets.R.attr.chipSpacing,
            com.renretro.beautify.collection.pets.R.attr.chipSpacingHorizontal, com.renretro.beautify.collection.pets.R.attr.chipSpacingVertical,
            com.renretro.beautify.collection.pets.R.attr.selectionRequired, com.renretro.beautify.collection.pets.R.attr.singleLine,
            com.renretro.beautify.collection.pets.R.attr.singleSelection};

    /**
     * Two entries: face background color at 0, number text color at 1.
     */
    public static final int[] CLOCK_FACE_VIEW = {com.renretro.beautify.collection.pets.R.attr.clockFaceBackgroundColor,
            com.renretro.beautify.collection.pets.R.attr.clockNumberTextColor};

    /**
     * Three entries; materialCircleRadius at index 1 is the same id RADIAL_VIEW_GROUP holds at
     * index 0.
     */
    public static final int[] CLOCK_HAND_VIEW = {com.renretro.beautify.collection.pets.R.attr.clockHandColor,
            com.renretro.beautify.collection.pets.R.attr.materialCircleRadius,
            com.renretro.beautify.collection.pets.R.attr.selectorSize};

    /**
     * Twenty entries; title at 16 comes from the imported R class and all others from the app R
     * class, with the five expanded-title margin attributes at 4 to 8.
     */
    public static final int[] COLLAPSING_TOOLBAR_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.collapsedTitleGravity,
            com.renretro.beautify.collection.pets.R.attr.collapsedTitleTextAppearance, com.renretro.beautify.collection.pets.R.attr.contentScrim,
            com.renretro.beautify.collection.pets.R.attr.expandedTitleGravity, com.renretro.beautify.collection.pets.R.attr.expandedTitleMargin,
            com.renretro.beautify.collection.pets.R.attr.expandedTitleMarginBottom,
            com.renretro.beautify.collection.pets.R.attr.expandedTitleMarginEnd,
            com.renretro.beautify.collection.pets.R.attr.expandedTitleMarginStart,
            com.renretro.beautify.collection.pets.R.attr.expandedTitleMarginTop,
            com.renretro.beautify.collection.pets.R.attr.expandedTitleTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.extraMultilineHeightEnabled,
            com.renretro.beautify.collection.pets.R.attr.forceApplySystemWindowInsetTop,
            com.renretro.beautify.collection.pets.R.attr.maxLines,
            com.renretro.beautify.collection.pets.R.attr.scrimAnimationDuration,
            com.renretro.beautify.collection.pets.R.attr.scrimVisibleHeightTrigger, com.renretro.beautify.collection.pets.R.attr.statusBarScrim,
            R.attr.title, com.renretro.beautify.collection.pets.R.attr.titleCollapseMode,
            com.renretro.beautify.collection.pets.R.attr.titleEnabled, com.renretro.beautify.collection.pets.R.attr.toolbarId};

    /**
     * Two entries: collapse mode at 0, parallax multiplier at 1.
     */
    public static final int[] COLLAPSING_TOOLBAR_LAYOUT_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.layout_collapseMode,
            com.renretro.beautify.collection.pets.R.attr.layout_collapseParallaxMultiplier};

    /**
     * Two entries, autoHide at 0 and autoShrink at 1; FAB_BEHAVIOR_LAYOUT holds only the first of
     * these.
     */
    public static final int[] EXTENDED_FAB_BEHAVIOR_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.behavior_autoHide,
            com.renretro.beautify.collection.pets.R.attr.behavior_autoShrink};

    /**
     * A single entry, so its only TypedArray index is 0.
     */
    public static final int[] FAB_BEHAVIOR_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.behavior_autoHide};

    /**
     * Two entries: item spacing at 0, line spacing at 1.
     */
    public static final int[] FLOW_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.itemSpacing, com.renretro.beautify.collection.pets.R.attr.lineSpacing};

    /**
     * Framework foreground and foregroundGravity at 0 and 1, then the app's
     * foregroundInsidePadding at 2.
     */
    public static final int[] FOREGROUND_LINEAR_LAYOUT = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            com.renretro.beautify.collection.pets.R.attr.foregroundInsidePadding};

    /**
     * A single framework entry, inputType, at index 0.
     */
    public static final int[] MATERIAL_AUTO_COMPLETE_TEXT_VIEW = {android.R.attr.inputType};

    /**
     * Twenty-one entries; the six framework ids fill 0 to 5, then imported and app R ids
     * interleave, for example backgroundTint at 6, cornerRadius at 8, strokeWidth last at 20.
     */
    public static final int[] MATERIAL_BUTTON = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint,
            R.attr.backgroundTintMode, com.renretro.beautify.collection.pets.R.attr.cornerRadius, R.attr.elevation, R.attr.icon,
            com.renretro.beautify.collection.pets.R.attr.iconGravity, com.renretro.beautify.collection.pets.R.attr.iconPadding,
            com.renretro.beautify.collection.pets.R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode,
            com.renretro.beautify.collection.pets.R.attr.rippleColor, com.renretro.beautify.collection.pets.R.attr.shapeAppearance,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearanceOverlay, R.attr.strokeColor,
            R.attr.strokeWidth};

    /**
     * Three app entries: checkedButton at 0, selectionRequired at 1, singleSelection at 2.
     */
    public static final int[] MATERIAL_BUTTON_TOGGLE_GROUP = {com.renretro.beautify.collection.pets.R.attr.checkedButton,
            com.renretro.beautify.collection.pets.R.attr.selectionRequired,
            com.renretro.beautify.collection.pets.R.attr.singleSelection};

    /**
     * Ten entries; framework windowFullscreen at 0, then nine app style and color attributes
     * ending with yearTodayStyle at 9.
     */
    public static final int[] MATERIAL_CALENDAR = {android.R.attr.windowFullscreen,
            com.renretro.beautify.collection.pets.R.attr.dayInvalidStyle,
            com.renretro.beautify.collection.pets.R.attr.daySelectedStyle,
            com.renretro.beautify.collection.pets.R.attr.dayStyle,
            com.renretro.beautify.collection.pets.R.attr.dayTodayStyle,
            com.renretro.beautify.collection.pets.R.attr.nestedScrollable,
            com.renretro.beautify.collection.pets.R.attr.rangeFillColor,
            com.renretro.beautify.collection.pets.R.attr.yearSelectedStyle,
            com.renretro.beautify.collection.pets.R.attr.yearStyle,
            com.renretro.beautify.collection.pets.R.attr.yearTodayStyle};

    /**
     * Ten entries; the four framework insets take 0 to 3, and the six app item attributes take 4
     * to 9.
     */
    public static final int[] MATERIAL_CALENDAR_ITEM = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, com.renretro.beautify.collection.pets.R.attr.itemFillColor,
            com.renretro.beautify.collection.pets.R.attr.itemShapeAppearance,
            com.renretro.beautify.collection.pets.R.attr.itemShapeAppearanceOverlay,
            com.renretro.beautify.collection.pets.R.attr.itemStrokeColor,
            com.renretro.beautify.collection.pets.R.attr.itemStrokeWidth,
            com.renretro.beautify.collection.pets.R.attr.itemTextColor};

    /**
     * Two entries, buttonTint from the imported R class at 0 and useMaterialThemeColors at 1;
     * MATERIAL_RADIO_BUTTON holds the same ids in the same order as a separate array.
     */
    public static final int[] MATERIAL_CHECK_BOX = {R.attr.buttonTint,
            com.renretro.beautify.collection.pets.R.attr.useMaterialThemeColors};

    /**
     * Same two ids and order as MATERIAL_CHECK_BOX, so code reading one can use the same indices
     * for the other.
     */
    public static final int[] MATERIAL_RADIO_BUTTON = {R.attr.buttonTint,
            com.renretro.beautify.collection.pets.R.attr.useMaterialThemeColors};

    /**
     * Two app entries: shapeAppearance at 0, its overlay at 1.
     */
    public static final int[] MATERIAL_SHAPE = {com.renretro.beautify.collection.pets.R.attr.shapeAppearance,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearanceOverlay};

    /**
     * lineHeight appears twice, the framework id at 1 and the imported R id at 2, so each is read
     * at its own index.
     */
    public static final int[] MATERIAL_TEXT_APPEARANCE = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};

    /**
     * As in MATERIAL_TEXT_APPEARANCE, framework lineHeight sits at 1 and the imported one at 2,
     * after textAppearance at 0.
     */
    public static final int[] MATERIAL_TEXT_VIEW = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};

    /**
     * Three app entries: navigationIconTint at 0, subtitleCentered at 1, titleCentered at 2.
     */
    public static final int[] MATERIAL_TOOLBAR = {com.renretro.beautify.collection.pets.R.attr.navigationIconTint,
            com.renretro.beautify.collection.pets.R.attr.subtitleCentered,
            com.renretro.beautify.collection.pets.R.attr.titleCentered};

    /**
     * A single entry at index 0, the same id held at index 1 of CLOCK_HAND_VIEW.
     */
    public static final int[] RADIAL_VIEW_GROUP = {com.renretro.beautify.collection.pets.R.attr.materialCircleRadius};

    /**
     * A single entry, behavior_overlapTop, at index 0.
     */
    public static final int[] SCROLLING_VIEW_BEHAVIOR_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.behavior_overlapTop};

    /**
     * Ten entries: the five cornerFamily ids at 0 to 4 (general, then bottom-left, bottom-right,
     * top-left, top-right) and the matching cornerSize ids at 5 to 9 in the same corner order.
     */
    public static final int[] SHAPE_APPEARANCE = {com.renretro.beautify.collection.pets.R.attr.cornerFamily,
            com.renretro.beautify.collection.pets.R.attr.cornerFamilyBottomLeft,
            com.renretro.beautify.collection.pets.R.attr.cornerFamilyBottomRight,
            com.renretro.beautify.collection.pets.R.attr.cornerFamilyTopLeft,
            com.renretro.beautify.collection.pets.R.attr.cornerFamilyTopRight,
            com.renretro.beautify.collection.pets.R.attr.cornerSize,
            com.renretro.beautify.collection.pets.R.attr.cornerSizeBottomLeft,
            com.renretro.beautify.collection.pets.R.attr.cornerSizeBottomRight,
            com.renretro.beautify.collection.pets.R.attr.cornerSizeTopLeft,
            com.renretro.beautify.collection.pets.R.attr.cornerSizeTopRight};

    /**
     * Eight entries: framework maxWidth at 0, imported backgroundTint, backgroundTintMode and
     * elevation at 4 to 6, and maxActionInlineWidth at 7.
     */
    public static final int[] SNACKBAR_LAYOUT = {android.R.attr.maxWidth,
            com.renretro.beautify.collection.pets.R.attr.actionTextColorAlpha,
            com.renretro.beautify.collection.pets.R.attr.animationMode,
            com.renretro.beautify.collection.pets.R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint,
            R.attr.backgroundTintMode, R.attr.elevation, com.renretro.beautify.collection.pets.R.attr.maxActionInlineWidth};

    /**
     * Twenty-six entries, all from the app R class, tabBackground at 0 through tabUnboundedRipple
     * at 25.
     */
    public static final int[] TAB_LAYOUT = {com.renretro.beautify.collection.pets.R.attr.tabBackground,
            com.renretro.beautify.collection.pets.R.attr.tabContentStart, com.renretro.beautify.collection.pets.R.attr.tabGravity,
            com.renretro.beautify.collection.pets.R.attr.tabIconTint, com.renretro.beautify.collection.pets.R.attr.tabIconTintMode,
            com.renretro.beautify.collection.pets.R.attr.tabIndicator, com.renretro.beautify.collection.pets.R.attr.tabIndicatorAnimationDuration,
            com.renretro.beautify.collection.pets.R.attr.tabIndicatorAnimationMode,
            com.renretro.beautify.collection.pets.R.attr.tabIndicatorColor, com.renretro.beautify.collection.pets.R.attr.tabIndicatorFullWidth,
            com.renretro.beautify.collection.pets.R.attr.tabIndicatorGravity, com.renretro.beautify.collection.pets.R.attr.tabIndicatorHeight,
            com.renretro.beautify.collection.pets.R.attr.tabInlineLabel, com.renretro.beautify.collection.pets.R.attr.tabMaxWidth,
            com.renretro.beautify.collection.pets.R.attr.tabMinWidth, com.renretro.beautify.collection.pets.R.attr.tabMode,
            com.renretro.beautify.collection.pets.R.attr.tabPadding, com.renretro.beautify.collection.pets.R.attr.tabPaddingBottom,
            com.renretro.beautify.collection.pets.R.attr.tabPaddingEnd, com.renretro.beautify.collection.pets.R.attr.tabPaddingStart,
            com.renretro.beautify.collection.pets.R.attr.tabPaddingTop, com.renretro.beautify.collection.pets.R.attr.tabRippleColor,
            com.renretro.beautify.collection.pets.R.attr.tabSelectedTextColor, com.renretro.beautify.collection.pets.R.attr.tabTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.tabTextColor, com.renretro.beautify.collection.pets.R.attr.tabUnboundedRipple};

    /**
     * Sixteen entries; fontFamily appears twice, the framework id at 10 and the imported R id at
     * 12, and the last entry, textLocale at 15, comes from a third R class.
     */
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings,
            R.attr.textAllCaps, androidx.appcompat.R.attr.textLocale};

    /**
     * A single app entry at index 0.
     */
    public static final int[] TEXT_INPUT_EDIT_TEXT = {com.renretro.beautify.collection.pets.R.attr.textInputLayoutFocusedRectEnabled};

    /**
     * Starts with five framework ids at 0 to 4 (enabled, textColorHint, maxWidth, minWidth, hint);
     * every later entry comes from the app R class, beginning with boxBackgroundColor at 5 and
     * ending with suffixTextColor.
     */
    public static final int[] TEXT_INPUT_LAYOUT = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, com.renretro.beautify.collection.pets.R.attr.boxBackgroundColor,
            com.renretro.beautify.collection.pets.R.attr.boxBackgroundMode, com.renretro.beautify.collection.pets.R.attr.boxCollapsedPaddingTop,
            com.renretro.beautify.collection.pets.R.attr.boxCornerRadiusBottomEnd,
            com.renretro.beautify.collection.pets.R.attr.boxCornerRadiusBottomStart,
            com.renretro.beautify.collection.pets.R.attr.boxCornerRadiusTopEnd, com.renretro.beautify.collection.pets.R.attr.boxCornerRadiusTopStart,
            com.renretro.beautify.collection.pets.R.attr.boxStrokeColor,
            com.renretro.beautify.collection.pets.R.attr.boxStrokeErrorColor,
            com.renretro.beautify.collection.pets.R.attr.boxStrokeWidth,
            com.renretro.beautify.collection.pets.R.attr.boxStrokeWidthFocused,
            com.renretro.beautify.collection.pets.R.attr.counterEnabled, com.renretro.beautify.collection.pets.R.attr.counterMaxLength,
            com.renretro.beautify.collection.pets.R.attr.counterOverflowTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.counterOverflowTextColor,
            com.renretro.beautify.collection.pets.R.attr.counterTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.counterTextColor,
            com.renretro.beautify.collection.pets.R.attr.endIconCheckable,
            com.renretro.beautify.collection.pets.R.attr.endIconContentDescription,
            com.renretro.beautify.collection.pets.R.attr.endIconDrawable,
            com.renretro.beautify.collection.pets.R.attr.endIconMode,
            com.renretro.beautify.collection.pets.R.attr.endIconTint,
            com.renretro.beautify.collection.pets.R.attr.endIconTintMode,
            com.renretro.beautify.collection.pets.R.attr.errorContentDescription,
            com.renretro.beautify.collection.pets.R.attr.errorEnabled,
            com.renretro.beautify.collection.pets.R.attr.errorIconDrawable,
            com.renretro.beautify.collection.pets.R.attr.errorIconTint,
            com.renretro.beautify.collection.pets.R.attr.errorIconTintMode,
            com.renretro.beautify.collection.pets.R.attr.errorTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.errorTextColor,
            com.renretro.beautify.collection.pets.R.attr.expandedHintEnabled,
            com.renretro.beautify.collection.pets.R.attr.helperText, com.renretro.beautify.collection.pets.R.attr.helperTextEnabled,
            com.renretro.beautify.collection.pets.R.attr.helperTextTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.helperTextTextColor,
            com.renretro.beautify.collection.pets.R.attr.hintAnimationEnabled, com.renretro.beautify.collection.pets.R.attr.hintEnabled,
            com.renretro.beautify.collection.pets.R.attr.hintTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.hintTextColor,
            com.renretro.beautify.collection.pets.R.attr.passwordToggleContentDescription,
            com.renretro.beautify.collection.pets.R.attr.passwordToggleDrawable, com.renretro.beautify.collection.pets.R.attr.passwordToggleEnabled,
            com.renretro.beautify.collection.pets.R.attr.passwordToggleTint, com.renretro.beautify.collection.pets.R.attr.passwordToggleTintMode,
            com.renretro.beautify.collection.pets.R.attr.placeholderText,
            com.renretro.beautify.collection.pets.R.attr.placeholderTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.placeholderTextColor,
            com.renretro.beautify.collection.pets.R.attr.prefixText,
            com.renretro.beautify.collection.pets.R.attr.prefixTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.prefixTextColor,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearance,
            com.renretro.beautify.collection.pets.R.attr.shapeAppearanceOverlay,
            com.renretro.beautify.collection.pets.R.attr.startIconCheckable,
            com.renretro.beautify.collection.pets.R.attr.startIconContentDescription,
            com.renretro.beautify.collection.pets.R.attr.startIconDrawable,
            com.renretro.beautify.collection.pets.R.attr.startIconTint,
            com.renretro.beautify.collection.pets.R.attr.startIconTintMode,
            com.renretro.beautify.collection.pets.R.attr.suffixText,
            com.renretro.beautify.collection.pets.R.attr.suffixTextAppearance,
            com.renretro.beautify.collection.pets.R.attr.suffixTextColor};

    /**
     * Three entries: framework textAppearance at 0, then the two app enforcement flags at 1 and 2.
     */
    public static final int[] THEME_ENFORCEMENT = {android.R.attr.textAppearance, com.renretro.beautify.collection.pets.R.attr.enforceMaterialTheme,
            com.renretro.beautify.collection.pets.R.attr.enforceTextAppearance};

    /** A float value of an animation file, times scale; lottie's ValueParser is package-private. */
    public Float parse(JsonReader typeEvaluator, float scale) throws IOException {
        // Any IOException from the reader reaches the caller unchanged, and scale is passed on
        // without checks; per the comment above, a stored 2.5 read with scale 2 comes back as 5.0.
        return FloatParser.INSTANCE.parse(typeEvaluator, scale);
    }
}
