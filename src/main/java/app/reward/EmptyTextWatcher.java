/*
 * Implements all three TextWatcher callbacks as empty bodies, so a subclass overrides only the
 * ones it needs; RestrictTo limits it to callers in the same library group.
 */
package app.reward;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class EmptyTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(@NonNull Editable editable) {
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@NonNull CharSequence charSequence, int start, int before, int count) {
    }
}
