package app.reward;

import kotlin.collections.EmptyList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PetListViewModel extends ViewModel {
    public final MutableLiveData<LoadResult<PetSkin>> resultState = new MutableLiveData<>(new LoadResult(1, null, 0, 6));
    /**
     * Starts as the shared empty list, never null.
     */
    public List<FingerTask> items = EmptyList.INSTANCE;
}
