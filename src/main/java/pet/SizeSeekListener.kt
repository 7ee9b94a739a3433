package pet

import android.widget.SeekBar
import app.reward.AppPrefs
import app.reward.PetActions
import app.reward.PetConfig
import app.reward.PetRepository

/**
 * Seek bar of the pet size: progress 0..max maps onto 80..130, the inverse of the mapping the
 * settings dialog uses to place the bar. The size is saved and the pet resized at once.
 */
class SizeSeekListener(
    private val seekBar: SeekBar,
    private val onSizeChanged: ((Int) -> Unit)?,
    private val config: PetConfig,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val size = (80 + progress * 50.0f / this.seekBar.max).toInt()
        config.petSize = size
        AppPrefs.prefs.edit().putInt("petSize", size).apply()
        onSizeChanged?.invoke(size)
        PetActions.resizePet(PetRepository, config.petId, size, false)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
