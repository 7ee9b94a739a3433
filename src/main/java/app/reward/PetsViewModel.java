package app.reward;

import app.dorneren.async.LoadState;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class PetsViewModel extends ViewModel {
    /**
     * Seeded with an initial LoadState so observers receive a value immediately, before any load
     * posts.
     */
    public final MutableLiveData<LoadState<List<PetInfo>>> listState = new MutableLiveData<>(new LoadState<>(1, null, 0));
}
