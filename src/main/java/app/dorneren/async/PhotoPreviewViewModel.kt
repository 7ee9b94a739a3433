package app.dorneren.async

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.reward.FingerTask

/**
 * State of the photo preview that outlives a recreated screen.
 */
class PhotoPreviewViewModel : ViewModel() {
    /** The pager's items as last shown, unlocked copies included; empty until the screen saves them. */
    var items: List<FingerTask> = emptyList()

    /** A photo to turn the pager to. */
    val currentPhoto = MutableLiveData<FingerTask>()
}
