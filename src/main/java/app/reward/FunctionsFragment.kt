/*
 * Shows the functions screen and routes each tile click to its page. Most tiles go through
 * checkPet, which requires a network connection, a login and a default pet, and asks the server
 * when no pet is cached locally. The bot and center tiles open reward-ad dialogs. Confirming one
 * asks the view model to extend the feeling time, then copies the returned fedDate and mood onto
 * the default pet and posts it to petService.petLiveData.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel

import app.dorneren.async.isNetworkAvailable
import app.dorneren.async.openPomodoro
import app.dorneren.async.showToast
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.databinding.FragmentFunctionsBinding
import com.renretro.dorneren.viewbingding.viewBinding
import com.renretro.dorneren.page.function.feel.FeelCalendarActivity
import com.renretro.dorneren.page.function.feel.TodayFeelActivity
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FunctionsFragment : Fragment(R.layout.fragment_functions) {

    /**
     * The delegate builds the binding from the fragment's view with FunctionsBindingFactory.bind,
     * and all click setup in onViewCreated reads views through it.
     */
    private val viewBindingProperty = viewBinding(FunctionsBindingFactory::bind)
    val viewBinding: FragmentFunctionsBinding by viewBindingProperty

    /**
     * Shared login and pet state taken from ServiceLocator. checkPet and the reward handlers read
     * and update its default pet.
     */
    @JvmField val petService = ServiceLocator.get<LoginInfoViewModel>()
    /**
     * Today's date is read from the clock on each access. openFeelPage compares records
     * against the date at the time the tile is clicked.
     */
    private val currentMonth get() = Calendar.getInstance().get(Calendar.MONTH)
    private val currentYear get() = Calendar.getInstance().get(Calendar.YEAR)
    private val currentDay get() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /**
     * Scoped to this fragment, it performs the extend-feeling-time and feel-list requests.
     */
    private val viewModel: FunctionsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 用状态栏高度定位 virtual_status_bar 参考线
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            viewBinding.virtualStatusBar.setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            )
            // The insets are returned unchanged, and only the guideline position is taken from
            // them.
            insets
        }

        // The habit, item list and memorial tiles run their action only once checkPet passes every
        // gate.
        viewBinding.habit.setOnClickListener {
            checkPet {
                startActivity(Intent(activity, MyHabitActivity::class.java))
            }
        }
        viewBinding.llItems.setOnClickListener {
            checkPet {
                showToast(requireContext(), R.string.ready_open)
            }
        }
        viewBinding.feeling.setOnClickListener(FunctionClickListener(this, 1))
        // 29 matches no case of ActionClickListener, so its else branch (the to-do tile) runs.
        viewBinding.todoList.setOnClickListener(ActionClickListener(this, 29))
        viewBinding.memorialDay.setOnClickListener {
            checkPet {
                // onMemorialClick is a suspend function, so it runs in a coroutine tied to the
                // fragment's lifecycle.
                lifecycleScope.launch { onMemorialClick() }
            }
        }
        // Logged-out users get the login dialog, which goes on to the pomodoro ("function_tomato").
        viewBinding.pomodoroTimer.setOnClickListener {
            if (petService.isLoggedIn()) {
                checkPet { openPomodoro(requireActivity()) }
            } else {
                (requireActivity() as MainActivity).showLoginDialog("function_tomato")
            }
        }
        // Child fragments report through the "start_act" result. When is_start is false the reward
        // hint is shown, and when it is true nothing happens.
        childFragmentManager.setFragmentResultListener("start_act", this) { _, bundle ->
            val isStart = bundle.getBoolean("is_start")
            if (!isStart) {

                showToast(requireContext(), R.string.provide_reward)
            }
        }
        viewBinding.bot.setOnClickListener {
            // For the bot tile the dialog opens on every click, and confirming it adds
            // Constants.MINUTE_15 of feeling time.
            val showAdDialog = ShowAdDialog(
                requireContext(), RewardAdUnits.createTimerReward,
                ONE_MINUTE,
                activity = requireActivity(),
                positiveButtonClick = { _, _ ->
                    if (DebugHelper.checkDebuggable()) {
                        // In a debuggable build the confirm handler returns before requesting any
                        // extra time.
                        return@ShowAdDialog
                    }
                    viewModel.extendFeelingTime(Constants.MINUTE_15, success = { petInfo ->
                        petService.getDefaultPet()?.let {
                            // The server's pet JSON supplies fedDate as a long and mood as an int,
                            // and the mood is stored as a string on the local pet. postValue lets
                            // observers refresh from any thread.
                            it.fedDate = petInfo!!.get("fedDate").asLong
                            it.mood = petInfo!!.get("mood").asInt.toString()
                            petService.petLiveData.postValue(it)
                        }
                        showToast(requireContext(), R.string.timer_added, Constants.STR_15)
                    })

                }
            )
            showAdDialog.show()
        }
        viewBinding.center.setOnClickListener {
            // For the center tile, a debuggable build makes the click do nothing, not even open
            // the dialog.
            if (DebugHelper.checkDebuggable()) {
                return@setOnClickListener
            }
            val showAdDialog = ShowAdDialog(
                requireContext(), RewardAdUnits.createTimedEventRewardVideo,
                ONE_MINUTE,
                activity = requireActivity(),
                positiveButtonClick = { _, _ ->
                    if (DebugHelper.checkDebuggable()) {
                        return@ShowAdDialog
                    }
                    viewModel.extendFeelingTime(Constants.MINUTE_10, success = { petInfo ->
                        petService.getDefaultPet()?.let {
                            it.fedDate = petInfo!!.get("fedDate").asLong
                            it.mood = petInfo.get("mood").asInt.toString()
                            petService.petLiveData.postValue(it)
                        }
                        showToast(requireContext(), R.string.time_created, Constants.STR_10)
                    })
                }
            )
            // Unlike the bot tile, this dialog is skipped when hasShown reports it for the
            // SP_SHOW_AD_TIP_TIME key.
            if (!showAdDialog.hasShown(SP_SHOW_AD_TIP_TIME)) {
                showAdDialog.show()
            }

        }
        viewBinding.drinkWater.setOnClickListener(FunctionClickListener(this, 0))

    }

    override fun onResume() {
        super.onResume()
        val windowInsetsController = ViewCompat.getWindowInsetsController(
            requireActivity().window.decorView
        )
        // Dark status bar icons are requested again on every resume, so another screen's setting
        // does not carry over to this one.
        windowInsetsController?.isAppearanceLightStatusBars = true
        MobclickAgent.onEvent(requireContext(), "fction_sw")
    }

    /**
     * Runs the action only when the device is online, the user is logged in and a default pet
     * exists. With no local pet, it checks the server first. The login gift info must succeed with
     * data, then a pet must come back with code 200, and the user info is refreshed before the
     * action runs. Offline and failed requests show error_network_1, while a logged-out user gets
     * no message.
     */
    fun checkPet(function: () -> Unit) {
        if (context?.isNetworkAvailable() == false) {
            context?.let { showToast(it, R.string.error_network_1) }
            return
        }
        if (!petService.isLoggedIn()) {
            return
        }
        if (petService.getDefaultPet() != null) {
            function.invoke()
            return
        }
        // 本地没有默认宠物时，先向服务器确认
        lifecycleScope.launch {
            try {
                // getLoginGiftInfo runs on the IO dispatcher, and its result is handled back in
                // the outer coroutine.
                withContext(Dispatchers.IO) { ApiHolder.instance.api.getLoginGiftInfo() }
                    .let { giftInfo ->
                        AppLogger.log("reaseon $giftInfo")
                        if (giftInfo.data == null || !giftInfo.success) {
                            context?.let { showToast(it, R.string.error_network_1) }
                            return@launch
                        }
                        // The pet fetch runs in a second coroutine on IO. When no pet comes back,
                        // the code switches to Main so the toast is shown on the main thread.
                        lifecycleScope.launch(Dispatchers.IO) {
                            fetchPetInfo()?.let {
                                petService.fetchUserInfo { function.invoke() }
                            } ?: withContext(Dispatchers.Main) {
                                context?.let { showToast(it, R.string.error_network_1) }
                            }

                        }
                    }

            } catch (e: Exception) {
                // Catches failures from the gift-info request and shows the network error.
                AppLogger.log("e ${e.message}")
                context?.let { showToast(it, R.string.error_network_1) }
            }
        }

    }

    /**
     * Returns the pet only for a 200 response. Any other code or a thrown exception gives null,
     * which checkPet treats as a network error.
     */
    private suspend fun fetchPetInfo(): PetInfo? {
        return try {
            val petResponse = withContext(Dispatchers.IO) { fetchRewardPetJob() }
            AppLogger.log("reaseon $petResponse")
            if (petResponse.code() == 200) {
                petResponse.pet
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.log("Exception ${e.message}")
            null
        }
    }

    /**
     * Uses the feel records stored in FeelStore. When none are stored, it asks the view model to
     * fetch the list and then reads the store again before choosing the page.
     */
    fun openFeel() {
        val loadFeels = FeelStore.loadFeels()
        if (loadFeels.isEmpty()) {
            viewModel.fetchFeelList { openFeelPage(FeelStore.loadFeels()) }
        } else {
            openFeelPage(loadFeels)
        }
    }

    private fun openFeelPage(feeds: List<FeelRecord>) {
        // Checks for a record on today's date. For example, a record at 23:59 yesterday does
        // not count, so TodayFeelActivity opens.
        val hasFeelInCurrentDay = feeds.any {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it.time
            val feeYear = calendar.get(Calendar.YEAR)
            val feeMonth = calendar.get(Calendar.MONTH)
            val feeDay = calendar.get(Calendar.DAY_OF_MONTH)
            feeYear == currentYear && feeMonth == currentMonth
                    && feeDay == currentDay && currentDay != 0
        }
        if (hasFeelInCurrentDay) {
            startActivity(Intent(activity, FeelCalendarActivity::class.java))
        } else {
            startActivity(Intent(activity, TodayFeelActivity::class.java))
        }
    }


}
