package app.reward

import app.dorneren.async.LoginInfoViewModel

import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserPresentListener(
    private val key: String,
    private val config: PetConfig,
) : TaskListener {
    override fun onStart() { /* 空 */
    }

    override fun onUserPresent() {
        // Nothing happens unless the entry for key exists and its config is enabled. A missing
        // entry is treated as disabled.
        if (findEntry(key)?.config?.enabled != true) return
        // Launched on the application scope, so the work keeps going after the caller goes away.
        App.getInstance().scope.launch {
            if (PetRepository.hasReward(
                    key,
                    PetRepository.rewardType
                )
            ) {
                entries[key]?.showBubble(8, false)
                ServiceLocator.get<LoginInfoViewModel>().fetchUserInfo(null)
            } else if (PetServiceManager.isFree) {
                PetRepository.showPetDialog(
                    config.petId,
                    true
                )
            } else if (PetServiceManager.isRunning()) {
                PetRepository.showPetDialogWithDefault(
                    config.petId,
                )
            } else {
                val todos = withContext(Dispatchers.IO) {
                    loadPetsSuspend()
                }
                if (todos.isNotEmpty()) {
                    PetRepository.showTodoList(
                        config,
                        todos,
                        true
                    )
                } else {
                    val names = DateUtils2.getTodayPunchItems()
                    if (names.isNotEmpty()) {
                        PetRepository.showHabitReminder(config, names, true)
                    } else if (shouldRemindDrinkWater(
                            PetRepository
                        )
                    ) {
                        PetRepository.remindDrinkWater(
                            config,
                            true
                        )
                    } else if (isConnected()) {
                        PetRepository.showFeelReminder(
                            config,
                            true
                        )
                    } else {
                        val memorialDays = withContext(Dispatchers.IO) {
                            loadPetList()
                        }
                        if (PetRepository.shouldShowMemorialDay(memorialDays)) {
                            PetRepository.showCommemorateDays(
                                config,
                                memorialDays
                            )
                        } else {
                            // When nothing is shown, the pet is marked active, and it is reset to
                            // idle unless its last action was an absorb.
                            config.active = true
                            if (!config.lastActionIsAbsorb) PetRepository.updateIdleWithDefault(
                                config,
                                PetState.NONE,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        // Uses the same enabled check as onUserPresent, so a disabled entry's action is left
        // untouched.
        if (findEntry(key)?.config?.enabled != true) return
        PetRepository.stopPetAction(
            config
        )
    }
}
