/*
 * Declares PetCallback as a BaseTransientBottomBar.BaseCallback type with no members of its own.
 */
package app.reward;

import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback;

public interface PetCallback extends BaseCallback {
}
