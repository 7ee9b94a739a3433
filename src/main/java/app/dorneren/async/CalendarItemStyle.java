/*
 * Holds a calendar item's insets, colors, stroke and shape, read once from a style resource, and
 * turns them into a TextView background. create reads the styled attributes and passes them to the
 * constructor. applyTo builds a new drawable stack for each item it receives and sets that item's
 * text color.
 */
package app.dorneren.async;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final b12 itemShape;

    public CalendarItemStyle(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor,
                             int strokeWidth, b12 itemShape, Rect insets) {
        g8.h(insets.left);
        g8.h(insets.top);
        g8.h(insets.right);
        g8.h(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.itemShape = itemShape;
    }

    /**
     * A styleResId of 0 is passed to g8.g as a false check, together with the message shown. The
     * inset attribute indices do not follow left-top-right-bottom order: left is 0, right 1, top 2
     * and bottom 3. Any absent dimension defaults to 0.
     */
    public static CalendarItemStyle create(Context context, int styleResId) {
        g8.g(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray attributes = context.obtainStyledAttributes(styleResId, ts1.q);
        int left = attributes.getDimensionPixelOffset(0, 0);
        int top = attributes.getDimensionPixelOffset(2, 0);
        int right = attributes.getDimensionPixelOffset(1, 0);
        int bottom = attributes.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(left, top, right, bottom);
        ColorStateList backgroundColor = e71.a(context, attributes, 4);
        ColorStateList textColor = e71.a(context, attributes, 9);
        ColorStateList strokeColor = e71.a(context, attributes, 7);
        int strokeWidth = attributes.getDimensionPixelSize(8, 0);
        b12 itemShape = b12.a(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), new r(0)).a();
        // Recycled only after every read, including the two resource ids used for the shape, since
        // reading a TypedArray after recycle throws.
        attributes.recycle();
        return new CalendarItemStyle(backgroundColor, textColor, strokeColor, strokeWidth, itemShape, insets);
    }

    public void applyTo(TextView item) {
        f71 backgroundDrawable = new f71();
        f71 shapeMask = new f71();
        backgroundDrawable.setShapeAppearanceModel(this.itemShape);
        shapeMask.setShapeAppearanceModel(this.itemShape);
        backgroundDrawable.p(backgroundColor);
        backgroundDrawable.s(strokeWidth, strokeColor);
        item.setTextColor(textColor);
        // The background and the ripple mask share one shape, so the ripple stays inside the
        // item's outline. The ripple color is the text color at alpha 30 of 255, so textColor must
        // be non-null here.
        RippleDrawable ripple = new RippleDrawable(textColor.withAlpha(30), backgroundDrawable, shapeMask);
        Rect insets = this.insets;
        // The insets wrap the whole ripple, so both the touch feedback and the background are
        // drawn inside them.
        InsetDrawable insetDrawable = new InsetDrawable(ripple, insets.left, insets.top, insets.right, insets.bottom);
        WeakHashMap<View, fj2> animators = gi2.a_4;
        gi2.d.q(item, insetDrawable);
    }
}
