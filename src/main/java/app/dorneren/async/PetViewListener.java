/*
 * Callbacks for a pet view being shown, hidden or clicked.
 */
package app.dorneren.async;

import android.view.View;

public interface PetViewListener {
    void onPetShown(View view);
    void onPetHidden(View view);
    void onPetClicked(View view);
}
