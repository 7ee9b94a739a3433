package app.dorneren.async

import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Day counts for memorial days.
 */
object TimeHelper {
    /**
     * Whole calendar days from today to the day of [time]: positive when it is still to come, 0
     * for today, negative once it has passed. Rounding absorbs daylight-saving hours.
     */
    @JvmStatic
    fun dayDifference(time: Long): Int =
        ((startOfDay(time) - startOfDay(System.currentTimeMillis())) / (24 * 60 * 60 * 1000.0)).roundToInt()

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
