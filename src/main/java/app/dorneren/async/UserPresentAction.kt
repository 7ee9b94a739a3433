package app.dorneren.async

import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserPresentAction(val petId: String, val config: WindowConfig) : ScreenStateReceiver.PetActionListener {

    override fun onScreenOff() {

    }

    override fun onScreenOn() {
        // The showing check reads the registry's current config for petId, while the window calls
        // below use the config passed to the constructor.
        val pet = PetRegistry.getPet(petId)?.config
        if (pet == null || !pet.isShowing) {
            return
        }

        PetWindowManager.showGreeting(PetManager, config)
        PetGreeter.greet(config)
    }

    override fun onUserPresent() {
        val pet = PetRegistry.getPet(petId)?.config
        if (pet == null || !pet.isShowing) {
            return
        }
        App.getInstance().scope.launch {
            // Hiding takes precedence over every other outcome, so no board or window is shown for
            // a pet that should be hidden.
            if (PetManager.shouldHide(petId, PetManager.sceneKey)) {
                // Hide the pet window and notify observers
                PetRegistry.pets[petId]?.setVisibility(8, false)
                AppEvents.bus.channel(PetHiddenEvent::class.java).post(null)
            } else if (TimerManager.isPomodoroActive) {
                PetWindowManager.showPomodoroWindow(PetManager, config.id, true)
            } else if (TimerManager.isCountingDown()) {
                PetWindowManager.showCountDownWindow(PetManager, config.id)
            } else {
                val todos = withContext(Dispatchers.IO) {
                    PetWindowManager.loadTodos()
                }
                if (todos.isNotEmpty()) {
                    PetWindowManager.showTodoBoard(PetManager, config, todos, true)
                } else {
                    val events = EventStore.getPendingEvents()
                    if (events.isNotEmpty()) {
                        PetWindowManager.showEventBoard(PetManager, config, events, true)
                    } else {
                        // At night the clock is shown and the coroutine returns immediately, so
                        // neither the sleep window nor memorial days are considered.
                        if (PetWindowManager.isNightTime(PetManager)) {
                            PetWindowManager.showNightClock(PetManager, config, true)
                            return@launch
                        }

                        if (SleepSchedule.isSleepTime()) {
                            PetWindowManager.showSleepWindow(PetManager, config, true)
                        } else {
                            val memorialDays = withContext(Dispatchers.IO) {
                                PetWindowManager.loadMemorialDays()
                            }
                            if (PetWindowManager.hasMemorialDay(PetManager, memorialDays)) {
                                PetWindowManager.showMemorialDay(PetManager, config, memorialDays)
                            } else if (!config.isAbsorbed) {
                                PetWindowManager.playAction(PetManager, config, ActionType.NONE)
                            }
                        }
                    }
                }

            }
        }
    }

}
