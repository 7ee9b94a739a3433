package app.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.PetResourceInstaller
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.model.PetsDetailBean
import com.renretro.net.api.bean.BalanceBean
import java.io.File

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

    /**
     * Rewarded videos the selected purchase asks for; pendingAdNum keeps a count chosen before the
     * pet is owned.
     */
    var adCount = 0
    var pendingAdNum = 0
    /**
     * The pet's price as the server last sent it with the derivatives.
     */
    var price = 0

    fun setAdNum(adNum: Int) {
        adCount = adNum
    }

    fun downloadPetResource(pet: PetInfo, force: Boolean = false) {
        // Only the first call downloads, unless force is true; a forced call replaces the earlier
        // Deferred.
        if (this::petResource.isInitialized && !force) return
        petResource = viewModelScope.async(Dispatchers.IO) {
            PetResourceInstaller.installPet(pet.zipUrl ?: "", pet.zipUuid ?: "", pet.petId)
        }
    }

    /**
     * Buys [skin] with coins, together with the pet when the user does not own it yet; the outcome
     * goes to [purchaseResult] and the user is loaded again after a success.
     */
    fun purchase(pet: PetInfo, skin: SkinItem) {
        val user = ServiceLocator.provider.get(LoginInfoViewModel::class.java)
        // Kind 1 is the skin alone, kind 2 the pet together with it.
        val result = PurchaseResult(
            if (user.hasPet(pet.petId)) 1 else 2, pet.petId, pet.name, skin.code, skin.displayName
        )
        purchaseResult.value = LiveDataResult(Status.LOADING)
        viewModelScope.launch {
            try {
                val response = ApiClient.api.purchasePet(pet.petId, skin.code)
                if (response.isSuccess()) {
                    purchaseResult.value = LiveDataResult(Status.SUCCESS, result)
                    user.fetchUserInfo()
                } else {
                    purchaseResult.value = LiveDataResult(Status.ERROR, result, response.code())
                }
            } catch (e: Exception) {
                purchaseResult.value = LiveDataResult(Status.ERROR, null, -1)
            }
        }
    }

    /**
     * Counts one watched video towards [skin]; the server grants the skin once its video count is
     * reached, and the user is loaded again to show it.
     */
    fun unlockSkinByVideo(pet: PetInfo, skin: SkinItem) {
        val user = ServiceLocator.provider.get(LoginInfoViewModel::class.java)
        viewModelScope.launch {
            try {
                if (ApiClient.api.unlockUserSkin(pet.petId, skin.code).isSuccess()) {
                    user.fetchUserInfo()
                }
            } catch (e: Exception) {
                AppLogger.log("unlock skin failed", e)
            }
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

    // The older pets-detail page (page.activity.pets_detail.PetsDetailActivity) reads the members
    // below: its loading message, the balance, a finished purchase and which bottom bar shows
    // (State's order is the bar's child order).

    enum class State { BUY_PETS, OPEN_DESKTOP, SETTING_CLOSE }

    val dialog = MutableLiveData<String?>()
    val balanceResult = MutableLiveData<BalanceBean>()
    val mBuyingResult = MutableLiveData<ApiResponse>()
    val mState = MutableLiveData(State.BUY_PETS)

    /** The balance is the coins of the signed-in user as the server last sent them. */
    fun getBalance() {
        val coins = ServiceLocator.get(LoginInfoViewModel::class.java).state.value?.coins ?: 0
        balanceResult.value = BalanceBean(BalanceBean.Data(coins))
    }

    /** Buys the pet (its default skin) with coins, then refreshes the balance. */
    fun buyPets(pets: PetsDetailBean) {
        val app = App.getInstance()
        dialog.value = app.getString(R.string.pets_buying)
        viewModelScope.launch {
            val response = try {
                withContext(Dispatchers.IO) { ApiHolder.instance.api.purchasePet(pets.outputCategory(), "skin0") }
            } catch (e: Exception) {
                null
            }
            dialog.value = null
            if (response?.isSuccess == true) {
                mBuyingResult.value = response
                ServiceLocator.get(LoginInfoViewModel::class.java).fetchUserInfo { getBalance() }
            } else {
                CommonUtils.toast(app, R.string.error_buy_pets)
            }
        }
    }

    /** Fetches the pet's resources into the app's files (pets/<category>.zip). */
    fun download(pets: PetsDetailBean) {
        val file = File(App.getInstance().filesDir, "pets/" + pets.outputCategory() + ".zip")
        file.parentFile?.mkdirs()
        dialog.value = App.getInstance().getString(R.string.pets_downloading)
        app.dorneren.async.WallpaperFiles.download(pets.downloadUrl!!, file) { dialog.value = null }
    }
}
