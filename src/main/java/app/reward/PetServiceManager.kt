/*
 * Runs two countdowns in App's scope and keeps their state in this shared object. The work
 * countdown lowers remainingMillis each second and sends mm:ss text to the PomodoroListener
 * displays, which are keyed by string; when it runs out, stopAll records the session. start() sets
 * paused, which ends the work loop and starts the break countdown that feeds the
 * CountDownListeners. finish() clears paused and resumes work from the remaining time, and
 * listeners get the current time as soon as they register.
 */
package app.reward

import com.umeng.analytics.MobclickAgent
import app.dorneren.async.InsertTomatoTask
import app.dorneren.async.PomodoroRecord
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PetServiceManager {
    val displays = mutableMapOf<String, PomodoroListener>()
    /**
     * Work time left, where 1500_000 ms shows as 25:00.
     */
    var remainingMillis = 1500_000L
    var paused = false
    var breakRemainingMillis = 180000L
    var countDownJob: Job? = null
    var tickJob: Job? = null
        private set
    val listeners = mutableSetOf<CountDownListener>()

    interface PomodoroListener {
        fun update(text: String)

        fun stop()

        fun pause()
    }

    interface CountDownListener {
        fun onFinished()

        fun showTime(text: String)
    }

    fun finish() {
        paused = false
        startCountDown(null)
        setTickJob(null)
        listeners.forEach {
            it.onFinished()
        }
        listeners.clear()
    }

    fun stopAll() {
        countDownJob?.cancel()
        countDownJob = null
        paused = false
        displays.values.forEach {
            it.stop()
        }
        displays.clear()
        // The session that ran is saved, on the device and on the server, with the whole minutes
        // it took.
        PomodoroRecord.current?.let {
            it.endTime = System.currentTimeMillis()
            // With targetDuration 25 and 600000 ms left, this gives (1500000 - 600000) / 60000 =
            // 15; a negative remainder counts as 0 and gives the full 25.
            it.duration = (it.targetDuration * 60_000L - remainingMillis.coerceAtLeast(0)) / 60_000L
            App.getInstance().scope.launch { runCatching { InsertTomatoTask().insertTomato() } }
        }
    }

    fun isRunning() = countDownJob != null

    fun start() {
        // A second call during a break does nothing, so the break is not restarted.
        if (paused) return
        // The work loop sees this at its next check and exits, but countDownJob stays set, so
        // isRunning stays true.
        paused = true
        breakRemainingMillis = 180000L
        setTickJob(App.getInstance().scope.launch {
            tickCountDown()
        })
        displays.values.forEach {
            App.getInstance().scope.launch(Dispatchers.Main) {
                it.pause()
            }
        }
    }

    fun bindDisplay(key: String, listener: PomodoroListener) {
        displays[key] = listener
        // 65000 ms is 65 s and shows as 01:05, the same format as the %02d pattern in
        // tickCountDown.
        val second = remainingMillis / 1000
        val minute = second / 60
        val remain = second % 60
        val remainStr = if (minute < 10) {
            if (remain < 10) {
                "0$minute:0$remain"
            } else {
                "0$minute:$remain"
            }
        } else {
            if (remain < 10) {
                "$minute:0$remain"
            } else {
                "$minute:$remain"
            }
        }
        listener.update(remainStr)
    }

    fun addListener(listener: CountDownListener) {
        listeners += listener
        val second = breakRemainingMillis / 1000
        val minute = second / 60
        val remain = second % 60
        val remainStr = if (minute < 10) {
            if (remain < 10) {
                "0$minute:0$remain"
            } else {
                "0$minute:$remain"
            }
        } else {
            if (remain < 10) {
                "$minute:0$remain"
            } else {
                "$minute:$remain"
            }
        }
        listener.showTime(remainStr)
    }

    /**
     * Break countdown: shows the break time left to every listener each second; when it has run
     * out, work resumes through finish().
     */
    private suspend fun tickCountDown() {
        while (paused) {
            // Starting at 180000, the ticker shows 03:00 down to 00:00, and the break ends on the
            // tick after 00:00, when the value is -1000.
            if (breakRemainingMillis < 0) {
                // finish() cancels tickJob, which is this coroutine, so it returns right after.
                withContext(Dispatchers.Main) { finish() }
                return
            }
            val second = breakRemainingMillis / 1000
            val remainStr = "%02d:%02d".format(second / 60, second % 60)
            withContext(Dispatchers.Main) {
                listeners.forEach { it.showTime(remainStr) }
            }
            delay(1000)
            breakRemainingMillis -= 1000
        }
    }

    fun setTickJob(job: Job?) {
        // Only one break ticker runs at a time.
        tickJob?.cancel()
        tickJob = job
    }

    fun startCountDown(t: Long?) {
        // Null resumes from the current remaining time, which is how finish() calls it.
        remainingMillis = t ?: remainingMillis
        val job = App.getInstance().scope.launch {
            while (!paused && isActive) {
                if (remainingMillis < 0) {
                    reportTaskCompletedIfNeed("task_006")
                    MobclickAgent.onEvent(App.getInstance(), "finish_pm")
                    // stopAll cancels countDownJob, which is this coroutine, before it returns.
                    stopAll()
                    return@launch
                }
                val second = remainingMillis / 1000
                val minute = second / 60
                val remain = second % 60
                val remainStr = if (minute < 10) {
                    if (remain < 10) {
                        "0$minute:0$remain"
                    } else {
                        "0$minute:$remain"
                    }
                } else {
                    if (remain < 10) {
                        "$minute:0$remain"
                    } else {
                        "$minute:$remain"
                    }
                }
                // Called on the scope's dispatcher, with no switch to Main as the break ticker
                // makes.
                displays.values.forEach {
                    it.update(remainStr)
                }
                delay(1000)
                remainingMillis -= 1000
            }
        }
        // The old job is cancelled only after the new one is launched, so one work loop is left.
        countDownJob?.cancel()
        countDownJob = job
        // The stored pet id is read each time a countdown starts and passed to showPetDialog.
        val pid = AppPrefs.prefs.getString("open_pets_id", "")
        PetActions.showPetDialog(PetRepository, pid ?: "", false)
    }
}
