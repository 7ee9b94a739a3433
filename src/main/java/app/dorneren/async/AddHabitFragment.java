/*
 * Shows a vertical list of preset habits for one category and sends taps to HabitClickListener.
 * newInstance stores the category in the "type" argument. onViewCreated reads it back, picks the
 * matching fixed HabitData list, hands it to a PetBeanAdapter and installs that adapter with row
 * spacing. A fragment-result listener on the child FragmentManager receives
 * "unlock_habit_confirmed" from the dialog that HabitClickListener shows on that same manager. The
 * view model is built lazily on the first getViewModel call, and onDestroy clears and destroys the
 * shared RewardAdManager instance.
 */
package app.dorneren.async;

import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import app.reward.PetBeanAdapter;
import app.reward.SpaceItemDecoration;

import app.reward.HabitFactory;

import app.reward.HabitData;

import app.reward.Habit;

import kotlin.Lazy;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import androidx.viewbinding.ViewBindings;

public final class AddHabitFragment extends Fragment {
    /**
     * Category value for the mixed list. It is also the fallback when an arguments bundle exists
     * but has no "type" key.
     */
    public static final int DEFAULT_TYPE = 0;
    public final AdAttributeRegistry.AdType eventSource = AdAttributeRegistry.AdType.EXTRA_YUANQI;
    /**
     * Built on the first getValue call, not at construction. getActivity is null before attach and
     * after detach, so the application instance is used as the context then. kotlin.lazy
     * synchronizes initialization by default, so concurrent first calls share one
     * AddHabitViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(() -> {
        ContextWrapper activity = getActivity();
        if (activity == null) {
            activity = App.getInstance();
        }
        return new AddHabitViewModel(activity);
    });

    /**
     * Passing the layout id lets Fragment inflate fragement_add_habit itself. onCreateView is not
     * overridden, and the view arrives already inflated in onViewCreated.
     */
    public AddHabitFragment() {
        super(R.layout.fragement_add_habit);
    }


    /**
     * @param type 添加习惯的类型：
     *             0：默认
     *             1：学习
     *             2：作息规律
     *             3：活跃运动
     *             4：生活小事
     */
    public static AddHabitFragment newInstance(int type) {
        // The category goes through setArguments so it survives recreation by the system, which
        // rebuilds the fragment with the no-argument constructor and restores the bundle. Values
        // outside 0 to 4 are stored as given and later match no branch in onViewCreated.
        AddHabitFragment fragment = new AddHabitFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public final AddHabitViewModel getViewModel() {
        // Unchecked cast of the lazy value. The first call here creates the view model.
        return (AddHabitViewModel) viewModel.getValue();
    }

    /**
     * Clears the listener before destroy(). If no RewardAdManager exists yet, the double-checked lock
     * builds one here first, so destroying the fragment always leaves exactly one instance.
     */
    @Override
    public void onDestroy() {
        // 取得数据管理器单例，清除回调并释放
        if (RewardAdManager.instance == null) {
            // Second null check inside the lock. Two threads can both pass the outer check, and
            // only the first one to enter the block creates the instance.
            synchronized (RewardAdManager.class) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = new RewardAdManager();
                }
            }
        }
        // The static field is read once into a local, so the listener reset and destroy act on the
        // same object. The listener is nulled first, so the manager no longer references it when
        // destroy runs.
        RewardAdManager manager = RewardAdManager.instance;
        if (manager != null) {
            manager.listener = null;
            manager.destroy();
        }
        // The superclass teardown runs only after the manager cleanup above.
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup searches the inflated hierarchy. If rv is missing, the method fails at once
        // with the full resource name in the message, in the form package:id/rv.
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
        if (rv == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        // The default LinearLayoutManager is vertical, so each habit gets one row.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // The click callback is bound to this list and this fragment. HabitClickListener uses rv
        // only for its Context and the fragment only for its child FragmentManager.
        PetBeanAdapter adapter = new PetBeanAdapter(new HabitClickListener(rv, this));
        // Boxed and null by default, so a fragment with no arguments bundle selects no list at all
        // rather than the type-0 list.
        Integer type = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns DEFAULT_TYPE only when the key is missing from a bundle that exists.
            type = bundle.getInt("type", DEFAULT_TYPE);
        }
        // Each branch replaces adapter.beans with a fixed array-backed list and requests a full
        // refresh. Several habits appear in more than one category, and some keep the same last
        // HabitData argument there, e.g. meditation is 1 in types 0 and 2, and walk is 6 in types
        // 0 and 3.
        if (type != null && type == 0) {
            // Type 0 has ten entries, numbered 0 to 9, and every one of them also appears in
            // another category below.
            adapter.beans = ArraysKt.asList(new HabitData[]{
                    new HabitData(HabitFactory.create(this, R.string.complete_job, "getString(R.string.complete_job)", Habit.Companion, "ic_complete_job"), false, R.drawable.ic_complete_job, 0),
                    new HabitData(HabitFactory.create(this, R.string.meditation, "getString(R.string.meditation)", Habit.Companion, "ic_meditation"), true, R.drawable.ic_meditation, 1),
                    new HabitData(HabitFactory.create(this, R.string.early_sleep, "getString(R.string.early_sleep)", Habit.Companion, "ic_early_sleep"), true, R.drawable.ic_early_sleep, 2),
                    new HabitData(HabitFactory.create(this, R.string.early_get_up, "getString(R.string.early_get_up)", Habit.Companion, "ic_early_get_up"), true, R.drawable.ic_early_get_up, 3),
                    new HabitData(HabitFactory.create(this, R.string.run, "getString(R.string.run)", Habit.Companion, "ic_run"), false, R.drawable.ic_run, 4),
                    new HabitData(HabitFactory.create(this, R.string.do_yoga, "getString(R.string.do_yoga)", Habit.Companion, "ic_do_yoga"), true, R.drawable.ic_do_yoga, 5),
                    new HabitData(HabitFactory.create(this, R.string.walk, "getString(R.string.walk)", Habit.Companion, "ic_walk"), true, R.drawable.ic_walk, 6),
                    new HabitData(HabitFactory.create(this, R.string.watch_book, "getString(R.string.watch_book)", Habit.Companion, "ic_watch_book"), true, R.drawable.ic_watch_book, 7),
                    new HabitData(HabitFactory.create(this, R.string.clean_room, "getString(R.string.clean_room)", Habit.Companion, "ic_clean_room"), false, R.drawable.ic_clean_room, 8),
                    new HabitData(HabitFactory.create(this, R.string.bookkeeping, "getString(R.string.bookkeeping)", Habit.Companion, "ic_bookkeeping"), true, R.drawable.ic_bookkeeping, 9)
            });
            // This runs before rv.setAdapter, while the adapter has no observer yet. The list
            // picks up the new beans when the adapter is attached.
            adapter.notifyDataSetChanged();
        } else if (type != null && type == 1) {
            // Type 1 has seven entries, numbered 10 to 16.
            adapter.beans = ArraysKt.asList(new HabitData[]{
                    new HabitData(HabitFactory.create(this, R.string.remember_word, "getString(R.string.remember_word)", Habit.Companion, "ic_remember_word"), false, R.drawable.ic_remember_word, 10),
                    new HabitData(HabitFactory.create(this, R.string.complete_job, "getString(R.string.complete_job)", Habit.Companion, "ic_complete_job"), false, R.drawable.ic_complete_job, 11),
                    new HabitData(HabitFactory.create(this, R.string.pre_study, "getString(R.string.pre_study)", Habit.Companion, "ic_pre_study"), true, R.drawable.ic_pre_study, 12),
                    new HabitData(HabitFactory.create(this, R.string.review_study, "getString(R.string.review_study)", Habit.Companion, "ic_review_study"), true, R.drawable.ic_review_study, 13),
                    new HabitData(HabitFactory.create(this, R.string.refresh_study, "getString(R.string.refresh_study)", Habit.Companion, "ic_refresh_study"), false, R.drawable.ic_refresh_study, 14),
                    new HabitData(HabitFactory.create(this, R.string.training_word, "getString(R.string.training_word)", Habit.Companion, "ic_training_word"), true, R.drawable.ic_training_word, 15),
                    new HabitData(HabitFactory.create(this, R.string.training_instrument, "getString(R.string.training_instrument)", Habit.Companion, "ic_training_instrument"), true, R.drawable.ic_training_instrument, 16)
            });
            adapter.notifyDataSetChanged();
        } else if (type != null && type == 2) {
            // Type 2 has ten entries. The first three reuse type 0's meditation, early_sleep and
            // early_get_up with the same numbers 1 to 3, and the rest are numbered 20 to 26.
            adapter.beans = ArraysKt.asList(new HabitData[]{
                    new HabitData(HabitFactory.create(this, R.string.meditation, "getString(R.string.meditation)", Habit.Companion, "ic_meditation"), true, R.drawable.ic_meditation, 1),
                    new HabitData(HabitFactory.create(this, R.string.early_sleep, "getString(R.string.early_sleep)", Habit.Companion, "ic_early_sleep"), true, R.drawable.ic_early_sleep, 2),
                    new HabitData(HabitFactory.create(this, R.string.early_get_up, "getString(R.string.early_get_up)", Habit.Companion, "ic_early_get_up"), true, R.drawable.ic_early_get_up, 3),
                    new HabitData(HabitFactory.create(this, R.string.awake_drink, "getString(R.string.awake_drink)", Habit.Companion, "ic_awake_drink"), true, R.drawable.ic_awake_drink, 20),
                    new HabitData(HabitFactory.create(this, R.string.after_9_video, "getString(R.string.after_9_video)", Habit.Companion, "ic_after_9_video"), false, R.drawable.ic_after_9_video, 21),
                    new HabitData(HabitFactory.create(this, R.string.eat_breakfast, "getString(R.string.eat_breakfast)", Habit.Companion, "ic_eat_breakfast"), false, R.drawable.ic_eat_breakfast, 22),
                    new HabitData(HabitFactory.create(this, R.string.add_vc, "getString(R.string.add_vc)", Habit.Companion, "ic_add_vc"), true, R.drawable.ic_add_vc, 23),
                    new HabitData(HabitFactory.create(this, R.string.eat_fruit, "getString(R.string.eat_fruit)", Habit.Companion, "ic_eat_fruit"), false, R.drawable.ic_eat_fruit, 24),
                    new HabitData(HabitFactory.create(this, R.string.eat_vegetable, "getString(R.string.eat_vegetable)", Habit.Companion, "ic_eat_vegetable"), false, R.drawable.ic_eat_vegetable, 25),
                    new HabitData(HabitFactory.create(this, R.string.brush_teeth_sleep, "getString(R.string.brush_teeth_sleep)", Habit.Companion, "ic_brush_teeth_sleep"), false, R.drawable.ic_brush_teeth_sleep, 26)
            });
            adapter.notifyDataSetChanged();
        } else if (type != null && type == 3) {
            // Type 3 has ten entries. do_yoga and walk keep their type 0 numbers 5 and 6, and the
            // other entries take numbers from 27 to 36.
            adapter.beans = ArraysKt.asList(new HabitData[]{
                    new HabitData(HabitFactory.create(this, R.string.run, "getString(R.string.run)", Habit.Companion, "ic_run"), false, R.drawable.ic_run, 27),
                    new HabitData(HabitFactory.create(this, R.string.go_fast, "getString(R.string.go_fast)", Habit.Companion, "ic_go_fast"), false, R.drawable.ic_go_fast, 28),
                    new HabitData(HabitFactory.create(this, R.string.do_yoga, "getString(R.string.do_yoga)", Habit.Companion, "ic_do_yoga"), true, R.drawable.ic_do_yoga, 5),
                    new HabitData(HabitFactory.create(this, R.string.jump_rope, "getString(R.string.jump_rope)", Habit.Companion, "ic_jump_rope"), true, R.drawable.ic_jump_rope, 30),
                    new HabitData(HabitFactory.create(this, R.string.plank, "getString(R.string.plank)", Habit.Companion, "ic_plank"), true, R.drawable.ic_plank, 31),
                    new HabitData(HabitFactory.create(this, R.string.stretch, "getString(R.string.stretch)", Habit.Companion, "ic_stretch"), false, R.drawable.ic_stretch, 32),
                    new HabitData(HabitFactory.create(this, R.string.de_excercise, "getString(R.string.de_excercise)", Habit.Companion, "ic_de_excercise"), true, R.drawable.ic_de_excercise, 33),
                    new HabitData(HabitFactory.create(this, R.string.swim, "getString(R.string.swim)", Habit.Companion, "ic_swim"), true, R.drawable.ic_swim, 34),
                    new HabitData(HabitFactory.create(this, R.string.walk, "getString(R.string.walk)", Habit.Companion, "ic_walk"), true, R.drawable.ic_walk, 6),
                    new HabitData(HabitFactory.create(this, R.string.do_push_ups, "getString(R.string.do_push_ups)", Habit.Companion, "ic_do_push_ups"), false, R.drawable.ic_do_push_ups, 36)
            });
            adapter.notifyDataSetChanged();
        } else if (type != null && type == 4) {
            // Type 4 is the longest list, with sixteen entries. bookkeeping keeps 9 and watch_book
            // keeps 7, the same as in type 0.
            adapter.beans = ArraysKt.asList(new HabitData[]{
                    new HabitData(HabitFactory.create(this, R.string.bookkeeping, "getString(R.string.bookkeeping)", Habit.Companion, "ic_bookkeeping"), true, R.drawable.ic_bookkeeping, 9),
                    new HabitData(HabitFactory.create(this, R.string.accounting, "getString(R.string.accounting)", Habit.Companion, "ic_accounting"), true, R.drawable.ic_accounting, 38),
                    new HabitData(HabitFactory.create(this, R.string.clean_room, "getString(R.string.clean_room)", Habit.Companion, "ic_clean_room"), false, R.drawable.ic_clean_room, 39),
                    new HabitData(HabitFactory.create(this, R.string.walk_dog, "getString(R.string.walk_dog)", Habit.Companion, "ic_walk_dog"), true, R.drawable.ic_walk_dog, 40),
                    new HabitData(HabitFactory.create(this, R.string.shovel_shit, "getString(R.string.shovel_shit)", Habit.Companion, "ic_shovel_shit"), true, R.drawable.ic_shovel_shit, 41),
                    new HabitData(HabitFactory.create(this, R.string.cook, "getString(R.string.cook)", Habit.Companion, "ic_cook"), false, R.drawable.ic_cook, 42),
                    new HabitData(HabitFactory.create(this, R.string.grocery_shopping, "getString(R.string.grocery_shopping)", Habit.Companion, "ic_grocery_shopping"), false, R.drawable.ic_grocery_shopping, 43),
                    new HabitData(HabitFactory.create(this, R.string.water_flowers, "getString(R.string.water_flowers)", Habit.Companion, "ic_water_flowers"), false, R.drawable.ic_water_flowers, 44),
                    new HabitData(HabitFactory.create(this, R.string.contact_friends, "getString(R.string.contact_friends)", Habit.Companion, "ic_contact_friends"), false, R.drawable.ic_contact_friends, 45),
                    new HabitData(HabitFactory.create(this, R.string.say_i_love_you, "getString(R.string.say_i_love_you)", Habit.Companion, "ic_say_i_love_you"), false, R.drawable.ic_say_i_love_you, 46),
                    new HabitData(HabitFactory.create(this, R.string.watch_moive, "getString(R.string.watch_moive)", Habit.Companion, "ic_watch_moive"), true, R.drawable.ic_watch_moive, 47),
                    new HabitData(HabitFactory.create(this, R.string.take_photo, "getString(R.string.take_photo)", Habit.Companion, "ic_take_photo"), false, R.drawable.ic_take_photo, 48),
                    new HabitData(HabitFactory.create(this, R.string.take_video, "getString(R.string.take_video)", Habit.Companion, "ic_take_video"), false, R.drawable.ic_take_video, 49),
                    new HabitData(HabitFactory.create(this, R.string.praise_others, "getString(R.string.praise_others)", Habit.Companion, "ic_praise_others"), false, R.drawable.ic_praise_others, 50),
                    new HabitData(HabitFactory.create(this, R.string.sing_song, "getString(R.string.sing_song)", Habit.Companion, "ic_sing_song"), false, R.drawable.ic_sing_song, 51),
                    new HabitData(HabitFactory.create(this, R.string.watch_book, "getString(R.string.watch_book)", Habit.Companion, "ic_watch_book"), true, R.drawable.ic_watch_book, 7)
            });
            adapter.notifyDataSetChanged();
        }
        // The adapter is installed after the beans are chosen. For a null or unknown type it keeps
        // whatever beans it had when it was constructed.
        rv.setAdapter(adapter);
        // SpaceItemDecoration sets the gap between rows. The int cast truncates the float from
        // DimenUtils.applyDimension, e.g. 27.5 becomes 27.
        rv.addItemDecoration(new SpaceItemDecoration((int) DimenUtils.applyDimension(1, 10f, 0.5f)));

        // Registered on the child FragmentManager with this fragment as lifecycle owner, the same
        // manager HabitClickListener uses to show TipDialog. The listener is removed automatically
        // when this fragment is destroyed, and a later registration under the same key replaces
        // it.
        getChildFragmentManager().setFragmentResultListener("unlock_habit_confirmed", this, new MultiCallbackListener(this, 15));
    }
}
