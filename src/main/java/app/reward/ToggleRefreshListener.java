/*
 * On any state change, refreshes the pets list with petsReady set to true only for the duration of
 * refreshPets, then resets it to false. The boolean argument is ignored.
 */
package app.reward;

public final class ToggleRefreshListener implements ToggleListener {
    public final PetsFragment target;

    public ToggleRefreshListener(PetsFragment petsFragment) {
        this.target = petsFragment;
    }

    @Override
    public void onStateChanged(boolean z) {
        this.target.petsReady = true;
        this.target.refreshPets();
        this.target.petsReady = false;
    }
}
