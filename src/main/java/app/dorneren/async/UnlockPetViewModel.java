package app.dorneren.async;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Counts the reward videos watched toward unlocking a pet ("skin0") or one of its skins.
 */
public final class UnlockPetViewModel extends ViewModel {

    /** Videos watched so far for the dialog on screen. */
    public final MutableLiveData<Integer> videoCount = new MutableLiveData<>(0);

    /** Outcome of the unlock request sent once enough videos are watched. */
    public final MutableLiveData<LoadState<PetPurchase>> unlockState = new MutableLiveData<>();

    public int petVideoCount;

    public int skinVideoCount;

    /** Videos needed to unlock a pet. */
    public int petTryOutCount = 3;

    /** Videos needed to unlock a skin. */
    public int skinTryOutCount = 3;
}
