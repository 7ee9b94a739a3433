/*
 * Loads the farm status from the server, pushes it into a FarmFragment's views, then starts the
 * countdown. The request runs on Dispatchers.IO, and any exception becomes Unit, so a failed or
 * unsuccessful reply leaves the views unchanged. On success, the status is stored in farmStatus,
 * and the yuanqi line gets padding and an image span while the reward state is active. Only one
 * countdown job is kept, and any earlier one is cancelled.
 */
package app.dorneren.async

import app.reward.FarmFragment
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FarmFragment.queryFarmStatus() {
    if (!LoginManager.isLoggedIn()) return
    val status = withContext(Dispatchers.IO) {
        try {
            RetrofitHolder.apiService.getFactoryStatus()
        } catch (e: Exception) {
            Unit
        }
    }
    if (status is FactoryStatusResponse && status.isSuccess) {
        val factory = status.data
        farmStatus = factory
        binding.fullStateView.visibility = if (factory.isFull) View.INVISIBLE else View.VISIBLE
        source(factory.level)
        binding.levelText.text = getString(R.string.farm_level, factory.info.level)
        val template = getString(R.string.yuanqi_per_hour)
        var str = String.format(template, factory.info.yuanqi.toString())
        var spannableString: CharSequence = str
        val yuanqi = factory.info.yuanqi.toString()
        val isReward = rewardState.isReward()
        val textView: TextView = binding.yuanqiText
        if (isReward) {
            val indexStart = spannableString.indexOf(yuanqi)
            if (indexStart != -1) {
                // The spaces after the number go in first, so indexStart + yuanqi.length still
                // marks the number's end; the four spaces before it are inserted afterwards.
                spannableString = StringBuffer(str).apply {
                    insert(indexStart + yuanqi.length, "      ")
                }.apply {
                    insert(indexStart, "    ")
                }
            }
            spannableString = SpannableString(spannableString).apply {
                val image = ImageSpan(requireContext(), R.drawable.x2)
                // The span starts four characters past the number and runs for its length, so a
                // number of up to four digits leaves room for the image in the trailing spaces.
                val start = indexOf(yuanqi, 0) + 4
                val end = indexOf(yuanqi, 0) + yuanqi.length + 4
                setSpan(image, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        textView.text = spannableString
        binding.countdownText.visibility = View.VISIBLE
        if (factory.level >= 10 || factory.countdown <= 0) {
            binding.countdownText.text = getString(R.string.full_of_yuanqi)
        } else {
            // One second is added before converting to milliseconds, so a countdown of 59 gives
            // 60000.
            val time = (factory.countdown + 1) * 1000
            countdownStart = SystemClock.uptimeMillis()
            countdownDuration = time
            val launch = lifecycleScope.launch {
                countDownFarm()
            }
            // The new job is launched before the old one is cancelled, and only the newest job
            // stays in countdownJob.
            countdownJob?.cancel()
            countdownJob = launch
        }
    }
}
