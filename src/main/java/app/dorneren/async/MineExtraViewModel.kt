package app.dorneren.async

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.reward.PetInfo
import app.reward.ServiceLocator

/**
 * What the Mine tab shows beside the account: the logged-in user's pets and the QQ group link.
 */
class MineExtra(val pets: List<PetInfo>, val qqGroup: String)

/**
 * The Mine tab's extra data: the pets of the logged-in user, following the user state of
 * LoginInfoViewModel (empty when logged out), and the QQ group link of /common/qq/group (empty
 * until the server answers, and when it can't be reached). App-wide, taken from ServiceLocator.
 */
class MineExtraViewModel(application: Application) : AndroidViewModel(application) {
    private val pets: LiveData<List<PetInfo>> =
        ServiceLocator.get(LoginInfoViewModel::class.java).state.map { it.pets }

    private val qqGroup: LiveData<String> = liveData {
        try {
            val response = RetrofitHolder.api.getQqGroup()
            if (response.isSuccess()) {
                emit(response.result ?: "")
            }
        } catch (ignored: Exception) {
        }
    }

    val extraData: LiveData<MineExtra> = MediatorLiveData<MineExtra>().apply {
        addSource(pets) { value = MineExtra(it, qqGroup.value ?: "") }
        addSource(qqGroup) { value = MineExtra(pets.value ?: emptyList(), it) }
    }
}
