/*
 * A calendar day cell: a checkable text view that shows a day label over a circular background
 * sized to the cell. onLayout fits a centred square inside the view's rectangle for both the
 * overlay and the circle bounds, then rebuilds the background. onDraw paints the optional overlay
 * under the text and reapplies the circle bounds to the state background. Unless a custom
 * background is set, updateBackground builds a state list of a filled circle, a ripple and an
 * empty circle. updateState derives visibility and the enabled flag from the three day flags and
 * the modeFlags bitmask.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

@SuppressLint("ViewConstructor")
public class CalendarDayView extends AppCompatCheckedTextView {
    public Drawable customBackground;
    public Drawable stateBackground;
    public int fillColor = -7829368;
    public Drawable overlayDrawable = null;
    public Defaults decorator;
    public Defaults defaultDecorator = Defaults.DEFAULT;
    public DayModel dayModel;
    public boolean enabledState = true;
    public boolean selectableState = true;
    public boolean isDisabled = false;
    public int modeFlags = 4;
    /**
     * Recomputed in onLayout; on API 21 the circle is shifted only half as far as the overlay.
     */
    public final Rect overlayBounds;
    public final Rect circleBounds;
    /**
     * Read once from the platform's short animation time and used as the exit fade duration of the
     * state list.
     */
    public final int shortAnimDuration;

    public CalendarDayView(Context context, DayModel calendarDay) {
        super(context);
        this.overlayBounds = new Rect();
        this.circleBounds = new Rect();
        this.decorator = this.defaultDecorator;
        this.shortAnimDuration = this.getResources().getInteger(android.R
                .integer.config_shortAnimTime);
        // This runs before any layout, so circleBounds is still empty here; onLayout calls
        // updateBackground again once real bounds exist.
        this.updateBackground();
        this.setGravity(17);
        this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        this.dayModel = calendarDay;
        // dayModel must be assigned before formatLabel, which hands it to the decorator.
        this.setText(this.formatLabel());
    }

    public static Drawable createCircleDrawable(int color) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        return circle;
    }

    @NonNull
    public String formatLabel() {
        // The decorator is cast to DayLabelFormatter, so whatever is assigned to decorator must
        // implement that type when the label is formatted.
        return ((DayLabelFormatter) this.decorator).format(this.dayModel);
    }

    public final void updateBackground() {
        Drawable background;
        if(this.customBackground != null) {
            this.setBackgroundDrawable(this.customBackground);
        }
        else {
            int color = this.fillColor;
            int FADE_TIME = this.shortAnimDuration;
            Rect tempRect = this.circleBounds;
            StateListDrawable newDrawable = new StateListDrawable();
            newDrawable.setExitFadeDuration(FADE_TIME);
            newDrawable.addState(new int[]{16842912},
                    createCircleDrawable(color));
            int currentVersion = Build.VERSION.SDK_INT;

            // Pressed state uses a ripple in the fill color.
            int[] states = {16842919};
            ColorStateList pressedColor = ColorStateList.valueOf(color);
            Drawable content = CalendarDayView.createCircleDrawable(-1);
            // The ripple takes the fill colour as its colour list and a circle drawable as its
            // content.
            background = new RippleDrawable(pressedColor, null, content);

            // Set the bounds for the ripple drawable on API 21.
            if(currentVersion == 21) {
                background.setBounds(tempRect);
            }

            // On API 22 the hotspot is a vertical line through the centre.
            if(currentVersion == 22) {
                // Example: circle bounds with left 10 and right 50 give centerX 30, so the hotspot
                // becomes a zero-width line at x 30 from top to bottom.
                int centerX = (tempRect.left +
                                             tempRect.right) / 2;
                background.setHotspotBounds(centerX,
                        tempRect.top, centerX,
                        tempRect.bottom);
            }
            newDrawable.addState(states, background);
            // A StateListDrawable picks the first entry that matches, and an empty state set
            // matches anything, so this transparent circle must stay last as the fallback.
            newDrawable.addState(new int[0],
                    createCircleDrawable(0));
            this.stateBackground = newDrawable;
            this.setBackgroundDrawable(this.stateBackground);
        }
    }

    public final void updateState() {
        boolean enable;
        // Starts enabled only when the day is selectable, enabled and not disabled; the mode bits
        // below can then turn it back on.
        if(this.selectableState && this.enabledState &&
           !this.isDisabled) {
            enable = true;
        }
        else {
            enable = false;
        }

        // The enabled flag ignores selectableState, so a day outside the range can still be
        // enabled while it is visible.
        this.setEnabled(this.enabledState && !this.isDisabled);
        int modes = this.modeFlags;
        int defaultFlags = MaterialCalendarView.B;
        // Bit 1 reveals days that are not selectable; bit 2 or bit 1 reveals in-range days that
        // are not enabled; bit 4 reveals in-range, enabled days marked disabled. With the default
        // modeFlags of 4, only the last rule applies.
        boolean mShowOtherDates = (modes & 1) != 0;
        boolean showOutOfRange = (modes & 2) != 0 || mShowOtherDates;
        boolean showDecoratedDisabled = (modes & 4) != 0;
        boolean isInRange = this.selectableState;
        boolean isEnabledDay = this.enabledState;
        boolean isDisabledDay = this.isDisabled;
        if(!isInRange && mShowOtherDates) {
            enable = true;
        }

        // Example: selectable true, enabled false, isDisabled false, modes 2: enable starts false,
        // and this check sets it true because the day is in range.
        if(!isEnabledDay && showOutOfRange) {
            enable |= isInRange;
        }

        if(isDisabledDay && showDecoratedDisabled) {
            enable |= isInRange && isEnabledDay;
        }

        // Days shown while outside the range take their text colour from the current colour list
        // for a fixed state set, with a fixed fallback colour.
        if(!isInRange &&
           (enable)) { this.setTextColor(this.getTextColors()
                .getColorForState(new int[]{-16842910},
                        -7829368)); }
        this.setVisibility(enable ? 0 : 4);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // The overlay is drawn before super.onDraw, so the label text paints over it; it follows
        // the view's current drawable state.
        if(this.overlayDrawable != null) {
            this.overlayDrawable.setBounds(this.overlayBounds);
            this.overlayDrawable.setState(this.getDrawableState());
            this.overlayDrawable.draw(
                    canvas);
        }

        // Reapplying the circle bounds on every draw keeps the state background matched to the
        // latest layout.
        this.stateBackground.setBounds(this.circleBounds);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int sizeX = right - left;
        int sizeY = bottom - top;
        // Example: a 100 by 60 cell gives SHADE_RADIUS 60 and SHADE_OFFSET 20, so the overlay
        // spans x 20 to 80 at full height; on API 21 CIRCLE_OFFSET is halved to 10, so the circle
        // spans x 10 to 70.
        int SHADE_RADIUS = Math.min(sizeY, sizeX);
        int SHADE_OFFSET = Math.abs(sizeY - sizeX) / 2;
        int CIRCLE_OFFSET;
        int currentVersion = Build.VERSION.SDK_INT;
        if(currentVersion == 21) {
            CIRCLE_OFFSET = SHADE_OFFSET / 2;
        }
        else {
            CIRCLE_OFFSET = SHADE_OFFSET;
        }

        if(sizeX >= sizeY) {
            this.overlayBounds.set(SHADE_OFFSET, 0,
                    SHADE_RADIUS + SHADE_OFFSET, sizeY);
            this.circleBounds.set(CIRCLE_OFFSET, 0,
                    SHADE_RADIUS + CIRCLE_OFFSET, sizeY);
        }
        else {
            this.overlayBounds.set(0, SHADE_OFFSET,
                    sizeX, SHADE_RADIUS + SHADE_OFFSET);
            this.circleBounds.set(0, CIRCLE_OFFSET,
                    sizeX, SHADE_RADIUS + CIRCLE_OFFSET);
        }

        // Rebuilt after the bounds change because the API 21 and API 22 ripple setup in
        // updateBackground reads circleBounds.
        this.updateBackground();
    }
}
