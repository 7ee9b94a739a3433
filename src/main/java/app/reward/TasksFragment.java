/*
 * A fragment that lists newcomer reward tasks in a RecyclerView and observes the task view model's
 * novice task list. A row click either claims the task's reward in a coroutine or sends the user
 * to the screen where the task is done. The task view model is created lazily and scoped to this
 * fragment, while the login view model comes from the shared ServiceLocator. onCreate stores the
 * host activity, which the navigation helpers finish after starting a new screen. That means those
 * helpers depend on onCreate having run. onViewCreated wires the binding, adapter, list observer,
 * error-reload button and background click; onResume logs an analytics event.
 */
package app.reward;

import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.ClickHandler;

import app.reward.ServiceLocator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.compact.ad.AdPosition;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity;
import com.renretro.dorneren.page.function.todo.TodosActivity;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TasksFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    /**
     * The newcomer tasks this page shows; the server's list may hold others.
     */
    public final List<String> taskIds = Arrays.asList("bg_task_001", "bg_task_002", "bg_task_003",
            "bg_task_004", "bg_task_005", "bg_task_006", "bg_task_007", "bg_task_008", "bg_task_009",
            "bg_task_010", "bg_task_011", "bg_task_012", "bg_task_013");
    public final Lazy<TasksViewModel> viewModel;
    public final LoginInfoViewModel userInfoViewModel;
    public VipTaskLayoutBinding binding;
    public TasksAdapter tasksAdapter;
    /**
     * Set in onCreate. The navigation paths finish this activity after starting their target and
     * raise an uninitialized-property exception if it is still null.
     */
    public Activity currentActivity;

    public TasksFragment() {
        super(com.renretro.beautify.collection.pets.R.layout.fragment_tasks);
        TasksFragment container = this;
        FragmentProvider fragmentProvider = new FragmentProvider(container);
        // The store owner comes through ViewModelStoreProvider wrapping a FragmentProvider for
        // this fragment, and the lambda supplies this fragment's default creation extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(container,
                Reflection.getOrCreateKotlinClass(TasksViewModel.class),
                new ViewModelStoreProvider
                        (fragmentProvider), () -> container.getDefaultViewModelCreationExtras(), null);
        // This is taken from ServiceLocator at construction, not scoped to this fragment.
        userInfoViewModel = ServiceLocator.provider.get(
                LoginInfoViewModel.class);
    }

    public final TasksViewModel getTaskViewModel() {
        // The first call creates the view model through the lazy; later calls return the same
        // instance.
        return (TasksViewModel)viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super
                .onCreate(bundle);
        FragmentActivity parent = this.requireActivity();
        this.currentActivity = parent;
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = this.requireContext();
        Pair pair =
                new Pair<Object,Object>("tk_te", "tk_ne");
        Map map = MapsKt.mapOf(pair);
        // Logs event sw_tk_cr with one fixed key/value pair every time the page resumes, not only
        // on first display.
        MobclickAgent.onEvent(context, "sw_tk_cr", map);
    }

    @Override
    public void onViewCreated(View rootView, Bundle state) {
        super
                .onViewCreated(rootView, state);

        this.binding = VipTaskLayoutBinding.bind(rootView);
        VipTaskLayoutBinding currentVipBinding = this.binding;
        // The reload button exists only once the error stub has been inflated.
        currentVipBinding.networkError.setOnInflateListener((stub, inflated) ->
                inflated.findViewById(com.renretro.beautify.collection.pets.R.id.tv_reload)
                        .setOnClickListener(v -> getTaskViewModel().loadNoviceTaskList()));

        Context currentContext = this.requireContext();
        // Sort order 1 claims the task's reward, 2 opens the page that completes it.
        Function1 handler = object0 -> {
            TaskItem2 task = (TaskItem2)object0;
            int sortOrder = task.sortOrder;
            // Any sort order other than 1 or 2 falls through, and the click is ignored apart from
            // returning Unit.
            if (sortOrder != 1) {
                if (sortOrder == 2) {
                    Context context = TasksFragment.this.requireContext();
                    Pair pair = new Pair("task_id", task.taskId);
                    Map map = MapsKt.mapOf(pair);
                    // The event tagged with the task id is logged before navigating, even when the
                    // pet helpers then find no default pet and return without opening anything.
                    MobclickAgent.onEvent(context, "ck_to_complete_tk", map);
                    // Ids outside these thirteen cases hit the empty default branch, so a task
                    // with any other id does nothing on click.
                    switch(task.taskId) {
                        case "bg_task_001": {
                            openPetDetails(TasksFragment.this);
                            break;
                        }
                        case "bg_task_002": {
                            // Tasks 002, 008, 011 and 012 reopen MainActivity with a section name
                            // in the relocate extra and do not finish the current activity.
                            navigateToMain(TasksFragment.this, "farm");
                            break;
                        }
                        case "bg_task_003": {
                            // Tasks 003 to 005 open pet details with material category 0, 1 and 2
                            // respectively.
                            openPetDetailsForMaterial(TasksFragment.this, 0);
                            break;
                        }
                        case "bg_task_004": {
                            openPetDetailsForMaterial(TasksFragment.this, 1);
                            break;
                        }
                        case "bg_task_005": {
                            openPetDetailsForMaterial(TasksFragment.this, 2);
                            break;
                        }
                        case "bg_task_006": {
                            openPetDetails(TasksFragment.this);
                            break;
                        }
                        case "bg_task_007": {
                            openPetDetails(TasksFragment.this);
                            break;
                        }
                        case "bg_task_008": {
                            navigateToMain(TasksFragment.this, "buy_pets");
                            break;
                        }
                        case "bg_task_009": {
                            openPetDetails(TasksFragment.this);
                            break;
                        }
                        case "bg_task_010": {
                            // Tasks 010 and 013 build their intents inline; both finish the stored
                            // activity after starting the new screen.
                            Intent todosIntent = new Intent(TasksFragment.this.requireContext(), TodosActivity.class);
                            todosIntent.putExtra("todo_from", "todo_from_page");
                            TasksFragment.this.startActivity(todosIntent);
                            Activity activity = TasksFragment.this.currentActivity;
                            if(activity != null) {
                                activity.finish();
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException(
                                        "currentActivity");
                                throw null;
                            }
                            break;
                        }
                        case "bg_task_011": {
                            navigateToMain(TasksFragment.this, "function_pomodoro");
                            break;
                        }
                        case "bg_task_012": {
                            navigateToMain(TasksFragment.this, "function_drink");
                            break;
                        }
                        case "bg_task_013": {
                            Fragment fragment = TasksFragment.this;
                            Activity activity = TasksFragment.this.currentActivity;
                            if(activity != null) {
                                // currentActivity is checked once before serving as the intent's
                                // context and again before it is finished.
                                fragment.startActivity(new Intent(activity, EditMemorialDayActivity.class));
                                Activity activityToFinish = TasksFragment.this.currentActivity;
                                if(activityToFinish != null) {
                                    activityToFinish.finish();
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException(
                                            "currentActivity");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException(
                                        "currentActivity");
                                throw null;
                            }
                            break;
                        }
                        default: {

                        }
                    }
                }
            }
            else {
                Context context = TasksFragment.this.requireContext();
                Pair pair = new Pair("task_id", task.taskId);
                Map map = MapsKt.mapOf(pair);
                MobclickAgent.onEvent(context, "ck_acquire_tk_reward", map);
                TaskRewardAcquirer taskRewardAcquirer = new TaskRewardAcquirer(TasksFragment.this, task,
                        null);
                // Launched in the fragment's lifecycle scope, so the reward claim is cancelled if
                // that lifecycle is destroyed before it completes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(TasksFragment.this),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, taskRewardAcquirer);
            }
            return Unit.INSTANCE;
        };

        TasksAdapter tasksAdapter = new TasksAdapter(currentContext, handler);
        this.tasksAdapter = tasksAdapter;
        VipTaskLayoutBinding currentVipBinding2 = this.binding;
        RecyclerView recycler = currentVipBinding2.recycler;
        Context currentContext2 = this.requireContext();
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(currentContext2);
        recycler.setLayoutManager(linearLayoutManager);
        // The row spacing comes from DimensionUtils.toPixels and is truncated to whole pixels by
        // the int cast.
        int spacing = (int)
                DimensionUtils.toPixels(1, 15, 0.5f);
        SpaceItemDecoration spaceItemDecoration = new
                SpaceItemDecoration(spacing);
        recycler.addItemDecoration(spaceItemDecoration);
        TasksAdapter currentTasksAdapter = this.tasksAdapter;
        recycler.setAdapter(currentTasksAdapter);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again on each onViewCreated.
        this.getTaskViewModel().getNoviceTaskListLiveData().observe(
                this.getViewLifecycleOwner(), new ObserverDispatcher
                        (this, 11));

        // ClickHandler and LiveDataObserver each receive this fragment and a case number that
        // selects their behaviour.
        binding.taskBg.setOnClickListener(new ClickHandler(this, 12));
        this.userInfoViewModel.state.observe(this.getViewLifecycleOwner(),
                new LiveDataObserver(this, 3));
    }

    static {
        DEFAULT_INDEX = 0;
    }

    public static final void navigateToMain(TasksFragment fragment, String relocateTo) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(67108864);
        // The relocate extra carries the target section name that MainActivity receives.
        intent.putExtra("relocate", relocateTo);
        fragment.startActivity(intent);
    }

    public static final void openPetDetails(TasksFragment fragment) {
        // Does nothing when there is no default pet; otherwise it starts pet details through the
        // navigator and then finishes the current activity.
        PetInfo pet = fragment.userInfoViewModel.getDefaultPet();
        if (pet != null) {
            PetDetailsActivity.Navigator data = PetDetailsActivity.Navigator;
            Context context = fragment.requireContext();

            data.start(context, pet, "from_other", false);
            Activity activity = fragment.currentActivity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
                return;
            }

            activity.finish();
        }
    }

    /**
     * Opens the default pet's details with the given material category selected,
     * then finishes the current activity.
     * @param materialSelect
     */
    public static final void openPetDetailsForMaterial(TasksFragment fragment, int materialSelect) {
        PetInfo petInfo = fragment.userInfoViewModel.getDefaultPet();
        if (petInfo == null) return;
        PetDetailsActivity.Navigator navigator = PetDetailsActivity.Navigator;
        Context context = fragment.requireContext();
        Intent i = new Intent(context, PetDetailsActivity.class);
        i.putExtra("pets_data", petInfo);
        i.putExtra("from", "from_other");
        i.putExtra("material_select", materialSelect);
        i.putExtra("open_finger_effect", false);
        // Starting an activity from a non-activity context requires a new task, so the task flags
        // are added when the context is the App object.
        if (context instanceof App) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(i);
        Activity activity = fragment.currentActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentActivity");
            return;
        }

        activity.finish();
    }

    public static final void showTaskAd(TasksFragment fragment) {
        // Only non-VIP users get the ad, and only when more than 180000 ms (three minutes) have
        // passed since the time stored under task_ad_time; a missing key reads as 0, so the first
        // check passes.
        if (!ServiceLocator.provider.get(LoginInfoViewModel.class).isVip()) {
            long now = System.currentTimeMillis();
            if (now - AppPrefs.prefs.getLong("task_ad_time", 0L) > 180000L) {
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and then no ad is
                // loaded.
                if (activity != null) {
                    AdLoader adLoader = AdLoader.create(activity,
                            AdPosition.TASK_INSERT.getSid(), "task_in");
                    adLoader.listener = new TaskAdListener();
                    adLoader.load();
                }
            }
        }
    }
}
