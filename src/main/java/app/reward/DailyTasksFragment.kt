package app.reward

import app.dorneren.async.LoginInfoViewModel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.compact.ad.AdPosition
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Daily task page, the first tab of the tasks page: the tasks of /task/list that start over each
 * day. Tapping a task claims its reward once it is completed, or else goes where it is done.
 */
class DailyTasksFragment : Fragment(R.layout.fragment_tasks) {

    /** The daily tasks this page shows; the server's list may hold others. */
    val dailyTaskIds = listOf(
        "task_001", "task_002", "task_003", "task_004", "task_005", "task_006", "task_007"
    )

    /** Scoped to this fragment; set in onCreate. */
    lateinit var viewModel: TasksViewModel

    val userInfoViewModel: LoginInfoViewModel = ServiceLocator.get(LoginInfoViewModel::class.java)

    /** Only valid from onViewCreated on. */
    lateinit var binding: VipTaskLayoutBinding

    lateinit var tasksAdapter: TasksAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TasksViewModel::class.java]
        // A check-in made from this page changes the daily tasks, so the list is loaded again.
        childFragmentManager.setFragmentResultListener("check_in", this, CallbackDispatcher2(this, 13))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VipTaskLayoutBinding.bind(view)
        // The reload button exists only once the error stub has been inflated.
        binding.networkError.setOnInflateListener { _, inflated ->
            inflated.findViewById<TextView>(R.id.tv_reload)?.setOnClickListener { viewModel.loadTaskList() }
        }
        tasksAdapter = TasksAdapter(requireContext()) { task -> onTaskClick(task) }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.addItemDecoration(SpaceItemDecoration(DimensionUtils.toPixels(1, 15f, 0.5f).toInt()))
        binding.recycler.adapter = tasksAdapter
        // The first value is the empty LoadState, which makes the observer start the load.
        viewModel.taskListLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
        userInfoViewModel.state.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
    }

    /**
     * Sort order 2 claims the reward; 1 (in progress) goes where the task is done. A taken reward
     * (3) does nothing.
     */
    private fun onTaskClick(task: TaskItem2) {
        when (task.sortOrder) {
            2 -> {
                MobclickAgent.onEvent(requireContext(), "ck_acquire_tk_reward", mapOf("task_id" to task.taskId))
                lifecycleScope.launch { acquireTaskReward(this@DailyTasksFragment, task) }
            }

            1 -> {
                MobclickAgent.onEvent(requireContext(), "ck_to_complete_tk", mapOf("task_id" to task.taskId))
                when (task.taskId) {
                    "task_002" -> navigateToMain("farm")
                    "task_004" -> showShareTask()
                    "task_005" -> playTaskVideo(task)
                    "task_006" -> navigateToMain("function_pomodoro")
                    "task_007" -> navigateToMain("function_drink")
                    else -> navigateToMain(null)
                }
            }
        }
    }

    private fun navigateToMain(relocateTo: String?) {
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("relocate", relocateTo)
        startActivity(intent)
    }

    /**
     * The video task counts once the reward video was watched to the end (VideoTaskAdListener).
     */
    private fun playTaskVideo(task: TaskItem2) {
        val loader = AdLoader.create(requireActivity(), AdPosition.TASK.sid, "task")
        loader.listener = VideoTaskAdListener(this, task)
        loader.load()
    }

    /**
     * Asks the user to share the app; sharing counts the share task (task_004) as done.
     */
    fun showShareTask() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.task_004)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = getString(R.string.app_name) +
                    " https://play.google.com/store/apps/details?id=" + requireContext().packageName
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(send, getString(R.string.task_004)))
                reportCompleted("task_004")
            }
            .show()
    }

    /**
     * Counts one step of the task on the server, then loads the list again; a failed request
     * leaves the list as it is.
     */
    private fun reportCompleted(taskId: String) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { ApiHolder.api().completeTask(taskId) }
                if (response.isSuccess()) {
                    viewModel.loadTaskList()
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        @JvmStatic
        fun completeTask(fragment: DailyTasksFragment, task: TaskItem2) {
            fragment.reportCompleted(task.taskId)
        }
    }
}
