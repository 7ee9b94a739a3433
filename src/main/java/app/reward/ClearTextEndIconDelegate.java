/*
 * Ties an end-icon delegate to a TextInputLayout and, when asked, detaches both the click and the
 * long-click listener from the layout's end icon.
 */
package app.reward;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends IconDelegate {

    public ClearTextEndIconDelegate(@NonNull TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void clearEndIconListeners() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconOnLongClickListener(null);
    }

}
