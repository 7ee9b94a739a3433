/*
 * End-icon delegate for a Material text input layout whose clear step strips the end icon's click
 * handler, drawable and content description.
 */
package app.reward;

import com.google.android.material.textfield.EndIconDelegate;
import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconDelegate extends EndIconDelegate {

    public ClearEndIconDelegate(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void clear() {
        // Removing all three leaves no clickable, visible or announced end icon.
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
