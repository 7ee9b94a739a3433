package app.reward

import app.dorneren.async.LoadState

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pet market behind the Pets tab. One instance is shared by every category page of a
 * PetsFragment: the server answers all categories in one list, and each page keeps the pets of
 * its own key.
 */
class PetsCategoryViewModel : ViewModel() {

    val resultLiveData = MutableLiveData<LoadState<List<PetInfo>>>(LoadState())

    /**
     * True while a request is running, so the pages that ask at the same time share one request.
     */
    @Volatile
    private var loading = false

    /**
     * Fetches the market. The category and the page index select nothing on the server (it sends
     * every pet at once); without refresh a list already loaded is kept. No LOADING state is
     * posted here, because the pages answer LOADING by calling load again.
     */
    fun load(category: String, index: Int, refresh: Boolean) {
        if (loading || (!refresh && resultLiveData.value?.status == LoadState.State.SUCCESS)) {
            return
        }
        loading = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiHolder.instance.api.getPetMarket()
                if (response.isSuccess()) {
                    resultLiveData.postValue(LoadState(LoadState.State.SUCCESS, response.results))
                } else {
                    resultLiveData.postValue(LoadState(LoadState.State.FAIL, null, response.code))
                }
            } catch (e: Exception) {
                resultLiveData.postValue(LoadState(LoadState.State.FAIL, null, -1))
            } finally {
                loading = false
            }
        }
    }
}
