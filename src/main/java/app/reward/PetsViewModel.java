package app.reward;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PetsViewModel extends ViewModel {
    /**
     * Seeded with an initial LoadResult so observers receive a value immediately, before any load
     * posts.
     */
    public final MutableLiveData<LoadResult<List<PetInfo>>> listState = new MutableLiveData<>(new LoadResult(1, null, 0, 6));
}
