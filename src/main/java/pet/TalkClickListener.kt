package pet

import android.view.View
import app.reward.PetConfig

/**
 * Tap on the talking bubble: closes it and runs the first finish callback (a drag on the pet
 * runs the second one instead).
 */
class TalkClickListener(
    private val isMorning: Boolean,
    private val config: PetConfig,
    private val finish1: () -> Unit,
    private val finish2: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_TALKING)
        config.dragListener = null
        finish1()
    }
}
