package com.renretro.dorneren.page.function.todo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.room.PetDatabase;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;


import app.dorneren.async.ActionResultObserver;
import app.dorneren.async.AdAttribute;
import app.dorneren.async.AdAttributeRegistry;
import app.dorneren.async.ClickDispatcher;
import android.util.TypedValue;
import app.dorneren.async.ExpandableHeaderAdapter;
import kotlin.jvm.functions.Function0;
import com.renretro.dorneren.viewbingding.ViewBindingDelegatesKt;
import app.dorneren.async.FragmentTodosBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleCoroutineScope;
import app.reward.StateObserver;
import app.dorneren.async.MultiCallback;
import app.dorneren.async.NewTodoTaskDialog;
import app.dorneren.async.PetDatabaseHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.dorneren.async.ReloadRewardBlock;
import app.reward.SpaceItemDecoration;
import app.dorneren.async.SwipeCallback;
import app.dorneren.async.SwipeTouchListener;
import app.reward.TitleBarBinding;
import app.reward.TodoInfo;
import app.reward.ShopItem;
import app.reward.TodoAdapter;
import kotlin.Unit;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TodosFragment extends Fragment {
    /**
     * Binds the fragment's view lazily through `FragmentTodosBinder`; `getBinding` reads it using
     * the property reference stored in `$$delegatedProperties`.
     */
    public final FragmentViewBindingProperty viewBinding = ViewBindingDelegatesKt.viewBinding(this, FragmentTodosBinder.INSTANCE);
    /**
     * Selects which ad attribute `onDataChanged` checks before reloading the reward.
     */
    public final AdAttributeRegistry.AdType extraKey = AdAttributeRegistry.AdType.EXTRA_YUANQI;

    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Single-entry property table that the delegate's `getValue` receives as the `viewBinding`
        // property.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(TodosFragment.class, "viewBinding",
                "getViewBinding()Lcom/renretro/dorneren/databinding/FragmentTodosBinding;", 0);
        properties[0] = Reflection.property1(reference);
        $$delegatedProperties = properties;
    }

    /**
     * Both holders call `requireContext()` on first access, so they must first be read while the
     * fragment is attached, as in onViewCreated; a read before attach throws.
     */
    public final Lazy pendingAdapter$delegate;
    public final Lazy completedAdapter$delegate;
    /**
     * One action shared by both adapters, so editing behaves the same in either section.
     */
    public final Function1<ShopItem, Unit> onItemClick;

    public final Function0<Unit> onDataChanged;

    public TodosFragment() {
        super(R.layout.fragment_todos);
        final class EditTodoAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object model) {
                ShopItem row = (ShopItem) model;
                Intrinsics.checkNotNullParameter(row, "it");
                TodoInfo item = row.getInfo();
                Intrinsics.checkNotNullParameter(item, "info");
                NewTodoTaskDialog dialog = new NewTodoTaskDialog();
                Bundle arguments = new Bundle();
                arguments.putParcelable("source_item", item);
                dialog.setArguments(arguments);
                FragmentManager fragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                dialog.show(fragmentManager, "edit-todo-task");
                return Unit.INSTANCE;
            }

            public EditTodoAction() {
                super(1);
            }
        }
        this.onItemClick = new EditTodoAction();

        final class ReloadRewardAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A null attribute counts as unavailable, so no reload is launched when the
                // registry has no entry for `extraKey`.
                AdAttribute attribute = AdAttributeRegistry.INSTANCE.getAttribute(TodosFragment.this.extraKey);
                if (attribute == null ? false : attribute.isAvailable()) {
                    // Launched in the fragment's lifecycle scope, not the view's, so the block
                    // runs until the fragment itself is destroyed, even if the view is recreated.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(TodosFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadRewardBlock(TodosFragment.this, null));
                }
                return Unit.INSTANCE;
            }

            public ReloadRewardAction() {
                super(0);
            }
        }
        this.onDataChanged = new ReloadRewardAction();

        final class PendingAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = TodosFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(TodosFragment.this);
                Function1<ShopItem, Unit> action = TodosFragment.this.onItemClick;
                Function0<Unit> reload = TodosFragment.this.onDataChanged;
                // The two factories build identical adapters except for the string shown when the
                // section is empty.
                return new TodoAdapter(context, scope, R.string.pending_task_empty, action, reload);
            }

            public PendingAdapterFactory() {
                super(0);
            }
        }
        // `LazyKt.lazy` without a mode is synchronized, so each adapter is built once even though
        // it is read several times below.
        this.pendingAdapter$delegate = LazyKt.lazy(new PendingAdapterFactory());

        final class CompletedAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = TodosFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(TodosFragment.this);
                Function1<ShopItem, Unit> action = TodosFragment.this.onItemClick;
                Function0<Unit> reload = TodosFragment.this.onDataChanged;
                return new TodoAdapter(context, scope, R.string.completed_task_empty, action, reload);
            }

            public CompletedAdapterFactory() {
                super(0);
            }
        }
        this.completedAdapter$delegate = LazyKt.lazy(new CompletedAdapterFactory());
    }

    public final TodoAdapter getPendingAdapter() {
        return (TodoAdapter) pendingAdapter$delegate.getValue();
    }

    public final TodoAdapter getCompletedAdapter() {
        return (TodoAdapter) completedAdapter$delegate.getValue();
    }

    public final FragmentTodosBinding getBinding() {
        return (FragmentTodosBinding) viewBinding.getValue(this, $$delegatedProperties[0]);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A null controller is skipped; light status bars switch the status-bar icons to a dark
        // colour.
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }

        final class BackAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                requireActivity().onBackPressed();
                return Unit.INSTANCE;
            }

            public BackAction() {
                super(0);
            }
        }

        TitleBarBinding titleBar = getBinding().titleBar;
        Intrinsics.checkNotNullExpressionValue(titleBar, "viewBinding.titleBar");
        BackAction backAction = new BackAction();
        String title = titleBar.getRoot().getContext().getString(R.string.todo_list_title);
        Intrinsics.checkNotNullExpressionValue(title, "root.context.getString(titleId)");
        titleBar.titleView.setText(title);
        titleBar.backButton.setOnClickListener(v -> backAction.invoke());

        getBinding().addTodo.setOnClickListener(new ClickDispatcher(this, 25));
        // The listener is tied to this fragment's lifecycle, so results only arrive while it is at
        // least started.
        getChildFragmentManager().setFragmentResultListener("request_get_reward", this, new MultiCallback(this, 19));

        RecyclerView recyclerView = getBinding().recycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adapter order fixes the screen order: pending header, pending items, completed header,
        // completed items; each header is handed the adapter of the section it heads.
        recyclerView.setAdapter(new ConcatAdapter(
                new ExpandableHeaderAdapter(R.layout.layout_todo_header_pending, false, getPendingAdapter()),
                getPendingAdapter(),
                new ExpandableHeaderAdapter(R.layout.layout_todo_header_completed, false, getCompletedAdapter()),
                getCompletedAdapter()
        ));

        // 12dp is converted to pixels and rounded by adding 0.5 before truncating: density 3.0
        // gives 36.5, which becomes 36 px.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) (TypedValue.applyDimension(1, 12, getResources().getDisplayMetrics()) + 0.5f)));
        // As in the list's swipe setup, the same listener feeds both the swipe callback and the
        // list's touch stream.
        SwipeTouchListener touchListener = new SwipeTouchListener(1);
        new ItemTouchHelper(new SwipeCallback(touchListener, null)).attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(touchListener);

        PetDatabase db = PetDatabaseHolder.database;
        // Observing with the view lifecycle owner drops both observers when the view is destroyed
        // and adds new ones when onViewCreated runs again, avoiding duplicate observers.
        db.todoDao().getPendingLiveData().observe(getViewLifecycleOwner(), new StateObserver(this, 3));
        db.todoDao().getCompletedLiveData().observe(getViewLifecycleOwner(), new ActionResultObserver(this, 3));
    }
}
