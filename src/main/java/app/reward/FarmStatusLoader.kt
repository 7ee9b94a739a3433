/*
 * Fetches the farm's factory status off the main thread and, on success, fills the fragment's
 * badge, progress, level, hourly-yield and countdown views. The status is kept in farmHelper. When
 * a countdown applies, a coroutine ticks the remaining time each second and replaces any earlier
 * ticker held in pendingAction. All work runs in lifecycleScope, so it is cancelled with the
 * fragment's lifecycle.
 */
package app.reward

import app.dorneren.async.LoginManager
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ImageSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun FarmFragment.queryFarmStatus() {
    lifecycleScope.launch {
        if (!LoginManager.isLoggedIn()) return@launch

        // A failed request yields Unit, which is then ignored
        val response = withContext(Dispatchers.IO) {
            try {
                ApiHolder.api().getFactoryStatus()
            } catch (e: Exception) {
                Unit
            }
        }
        if (response is FactoryStatusResponse && response.isSuccess()) {
            val status = response.getResult()
            farmHelper = status

            binding.fullBadge.visibility = if (status.isFull()) View.INVISIBLE else View.VISIBLE
            updateProgress(status.progress())

            binding.levelText.text = getString(R.string.farm_level, status.production().level())

            val str = String.format(getString(R.string.yuanqi_per_hour), status.production().perHour().toString())
            var spannableStr: CharSequence = str
            val substring = status.production().perHour().toString()
            val isCoiniconsEnabled = farmViewModel.isVip()
            binding.yuanqiText.apply {
                if (isCoiniconsEnabled) {
                    val index = str.indexOf(substring)
                    if (index != -1) {
                        // Pads the number with four spaces before it and six after it, leaving
                        // room around the icon span.
                        spannableStr = StringBuffer(str).insert(index + substring.length, "      ").insert(index, "    ")
                    }
                    val spannable = SpannableString(spannableStr)
                    val icon = ImageSpan(requireContext(), R.drawable.x2)
                    // Both offsets skip the four leading pad spaces, so the image span covers
                    // exactly the characters of the number.
                    val start = spannable.indexOf(substring) + 4
                    val end = spannable.indexOf(substring) + substring.length + 4
                    spannable.setSpan(icon, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    spannableStr = spannable
                }
                text = spannableStr
            }
            binding.fullText.visibility = View.VISIBLE

            if (status.progress() < 10 && status.countdownSeconds() > 0) {
                // The extra second makes the display start at the full countdown. For example, 59
                // s gives 60000 ms, and the first tick shows 01:00.
                val countdownMs = (status.countdownSeconds() + 1) * 1000
                startTime = SystemClock.uptimeMillis()
                collectIntervalMs = countdownMs

                val updateAction = lifecycleScope.launch {
                    while (true) {
                        // Remaining time is measured against uptimeMillis rather than counted
                        // down, so late ticks don't make the display drift. The loop exits at zero
                        // without writing a final text.
                        val remainingMs = collectIntervalMs - (SystemClock.uptimeMillis() - startTime)
                        if (remainingMs <= 0) break
                        binding.fullText.text = DateUtils.formatElapsedTime(remainingMs / 1000)
                        delay(1000)
                    }
                }
                // Cancelling the earlier ticker means that only one coroutine writes to fullText
                // when the status is queried again.
                pendingAction?.cancel()
                pendingAction = updateAction

            } else {
                binding.fullText.text = getString(R.string.full_of_yuanqi)
            }
        }
    }
}
