package app.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PetsDetailViewModel : ViewModel() {
    var pageSize = 12
    var loadedPages = 0
    var totalPages = 0
    var selectedIndex = 0
    var badgeCount = MutableLiveData(0)
    var initialPosition = 0
    val skinState = MutableLiveData<SkinItem>()
    lateinit var petResource: Deferred<Boolean>
    /**
     * Starts in LOADING so observers skip it until a real result is posted.
     */
    val purchaseResult = MutableLiveData<LiveDataResult<PurchaseResult>>(LiveDataResult(Status.LOADING))
    val derivativesResult = MutableLiveData<LiveDataResult<PetDerivatives>>(LiveDataResult(Status.LOADING))
    /**
     * Falls back to "skin0" when no skin is selected.
     */
    val skinCode: String
        get() = skinState.value?.code ?: "skin0"

    fun downloadPetResource(pet: Pet, force: Boolean = false) {
        // Only the first call downloads, unless force is true; a forced call replaces the earlier
        // Deferred.
        if (this::petResource.isInitialized && !force) return
        petResource = viewModelScope.async(Dispatchers.IO) {
            loadPetResource(pet.petName(), pet.skinCode(), pet.petId())
        }
    }

    fun queryPetDerivatives(petCode: String) {
        // Network runs on IO, so results go out with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.api.getPetInfoDetail(petCode)
                if (response.isSuccess()) {
                    derivativesResult.postValue(LiveDataResult(Status.SUCCESS, response.getData()))
                } else {
                    // A failed response and a thrown exception both report ERROR with code -1.
                    derivativesResult.postValue(LiveDataResult(Status.ERROR, null, -1))
                }
            } catch (e: Exception) {
                derivativesResult.postValue(LiveDataResult(Status.ERROR, null, -1))
            }
        }
    }

    fun initPosition(position: Int) {
        // Only the first non-zero position is kept; a stored 0 counts as unset.
        if (initialPosition == 0) initialPosition = position
    }
}
