package app.reward

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Radar selector view; it tells its [IndexChangedListener] which index the user moved to.
 */
class RadarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface IndexChangedListener {
        fun onIndexChanged(index: Int)
    }
}
