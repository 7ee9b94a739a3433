/*
 * ViewModel holding a LiveData load state, which starts as LoadState(1, null, 0), and a list of
 * finger tasks that starts empty.
 */
package app.reward;

import app.dorneren.async.LoadState;

import kotlin.collections.EmptyList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PetListViewModel extends ViewModel {
    public final MutableLiveData<LoadState<PetSkin>> resultState = new MutableLiveData<>(new LoadState<>(1, null, 0));
    /**
     * EmptyList.INSTANCE cannot be added to, so callers must assign a new list instead.
     */
    public List<FingerTask> items = EmptyList.INSTANCE;
}
