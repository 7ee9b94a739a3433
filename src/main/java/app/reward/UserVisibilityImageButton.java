/*
 * An image button that remembers the visibility last set by its user. Public setVisibility records
 * every value. setVisibilityInternal changes what is shown but records it only when
 * isUserVisibility is true, so callers can change visibility without overwriting the recorded
 * value.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.RestrictTo;

/**
 * ImageButton that remembers the visibility set by the user.
 */
@SuppressLint("AppCompatCustomView")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class UserVisibilityImageButton extends ImageButton {

    public int userVisibility;

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility( int visibility ) {
        super.setVisibility(visibility);
        userVisibility = visibility;
    }

    public final void setVisibilityInternal( int visibility, boolean isUserVisibility ) {
        super.setVisibility(visibility);
        if( isUserVisibility ) {
            userVisibility = visibility;
        }
    }

    protected UserVisibilityImageButton() {
        super(null);
    }

    public UserVisibilityImageButton( Context context ) {
        this(context, null);
    }

    public UserVisibilityImageButton( Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    public UserVisibilityImageButton( Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        // Starts from the visibility the view has once the superclass constructor finishes, such
        // as one taken from layout attributes.
        userVisibility = getVisibility();
    }
}
