package app.reward

import app.dorneren.async.FloatWindowManager
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.PetManager
import app.dorneren.async.ScreenStateReceiver

import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserPresentListener(
    private val key: String,
    private val config: PetConfig,
) : ScreenStateReceiver.PetActionListener {
    override fun onScreenOn() { /* 空 */
    }

    override fun onUserPresent() {
        // Both callbacks return early unless the helper for this key exists and its config says
        // the window is shown. A missing helper counts as not shown.
        if (FloatWindowManager.getHelper(key)?.config?.isShow != true) return
        App.getInstance().scope.launch {
            if (PetManager.checkValidityPeriodWindow(
                    key,
                    PetRepository.skinCode
                )
            ) {
                PetRepository.showPet(config, false)
                ServiceLocator.get<LoginInfoViewModel>().fetchUserInfo(null)
            } else if (PetServiceManager.paused) {
                PetActions.showPetDialog(
                    PetRepository,
                    config.petId,
                    true
                )
            } else if (PetServiceManager.isRunning()) {
                PetActions.showPetDialog(
                    PetRepository,
                    config.petId,
                )
            } else {
                val todos = withContext(Dispatchers.IO) {
                    PetActions.queryTodos()
                }
                if (todos.isNotEmpty()) {
                    PetActions.showTodoList(
                        PetRepository,
                        config,
                        todos,
                        true
                    )
                } else {
                    val names = DateUtils2.getTodayPunchItems()
                    if (names.isNotEmpty()) {
                        PetActions.showHabitReminder(PetRepository, config, names, true)
                    } else if (PetActions.shouldRemindDrinkWater(
                            PetRepository
                        )
                    ) {
                        PetActions.remindDrinkWater(
                            PetRepository,
                            config,
                            true
                        )
                    } else if (ColorParser.shouldShowFeelingPrompt()) {
                        PetActions.showFeelReminder(
                            PetRepository,
                            config,
                            true
                        )
                    } else {
                        val memorialDays = withContext(Dispatchers.IO) {
                            PetActions.queryMemorialDays()
                        }
                        if (PetActions.shouldShowMemorialDay(PetRepository, memorialDays)) {
                            PetActions.showCommemorateDays(
                                PetRepository,
                                config,
                                memorialDays
                            )
                        } else {
                            // Final fallback: marks the pet active and skips the idle update when
                            // the last action was an absorb.
                            config.active = true
                            if (!config.lastActionIsAbsorb) PetActions.updateIdle(
                                PetRepository,
                                config,
                                PetAction.NONE,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onScreenOff() {
        if (FloatWindowManager.getHelper(key)?.config?.isShow != true) return
        PetActions.release(
            PetRepository,
            config
        )
    }
}
