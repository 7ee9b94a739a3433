package app.dorneren.async

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.reward.PetInfo
import app.reward.ServiceLocator

/**
 * The pets the Mine tab lists: the pets of the logged-in user, following the user state of
 * LoginInfoViewModel (empty when logged out). App-wide, taken from ServiceLocator.
 */
class MineExtraViewModel(application: Application) : AndroidViewModel(application) {
    val extraData: LiveData<List<PetInfo>> =
        ServiceLocator.get(LoginInfoViewModel::class.java).state.map { it.pets }
}
