/*
 * Shows one preset list of habits in a vertical RecyclerView. The list is chosen by the integer
 * "type" that newInstance stores in the fragment arguments. onViewCreated finds the rv child and
 * builds a PetBeanAdapter whose row clicks go to HabitItemClickListener. It fills the adapter with
 * one of five hard-coded HabitData lists for types 0 to 4, then attaches the adapter and a spacing
 * decoration. The click listener can show a TipDialog on this fragment's child FragmentManager. A
 * listener for "unlock_habit_confirmed" is registered on that same manager at the end of
 * onViewCreated. Arguments must be in place before the view is created.
 */
package app.reward;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

public final class AddHabitFragment extends Fragment {

    /**
     * 0 is also the fallback that getInt uses when the bundle has no "type" key, so such a bundle
     * shows this list. The branches below test DEFAULT_TYPE and DEFAULT_TYPE + 1 for the first two
     * lists but plain literals 2, 3 and 4 for the rest. Changing this value therefore moves only
     * the first two lists, and a missing key would no longer land on type 0.
     */
    public static final int DEFAULT_TYPE = 0;

    public AddHabitFragment() {
        // The Fragment constructor that takes a layout id inflates fragement_add_habit itself.
        // onViewCreated receives that inflated view as its root.
        super(R.layout.fragement_add_habit);
    }

    /**
     * Use this factory rather than the bare constructor. It puts "type" into the arguments bundle,
     * which Fragment keeps across recreation. A fragment made with the bare constructor has null
     * arguments and ends up with no list loaded.
     */
    public static final AddHabitFragment newInstance(int type) {
        AddHabitFragment fragment = new AddHabitFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(final View v, Bundle saved) {
        // Kotlin's parameter check throws for a null view and reports it under the name "view".
        Intrinsics.checkNotNullParameter(v, "view");
        super.onViewCreated(v, saved);
        RecyclerView rv;
        // findChildViewById searches v's descendants for R.id.rv. When the layout lacks that id,
        // the code throws at once, with the resource name in the message, so a layout mismatch
        // fails here instead of later.
        if ((rv = (RecyclerView) ViewBindings.findChildViewById(v, R.id.rv))
            == null) {
            String resourceName = v.getResources().getResourceName(R.id.rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            ConstraintLayout root = (ConstraintLayout) v;
            // A LinearLayoutManager built from only a context stacks the rows vertically.
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            // The click listener gets rv so it can take a Context for launching EditHabitActivity.
            // It gets this fragment so it can show TipDialog on the child FragmentManager.
            final PetBeanAdapter adapter = new PetBeanAdapter(
                new HabitItemClickListener(rv, this));
            // getArguments is null when the fragment was created with the bare constructor. type
            // then stays null, no branch below matches, and adapter.update is never called.
            Bundle arguments = this.getArguments();
            Integer type;
            if (arguments == null) {
                type = null;
            } else {
                // getInt returns 0 for a missing key. A bundle without "type" therefore selects
                // the DEFAULT_TYPE list, and any value outside 0 to 4 matches no branch.
                type = arguments.getInt("type", 0);
            }

            // Each test checks for null first because comparing an Integer with an int unboxes it,
            // and a null type would throw NullPointerException.
            if (type != null && type == DEFAULT_TYPE) {
                // Type 0 gets ten habits, numbered 0 to 9 in array order; listOf keeps that order.
                // Every entry follows one pattern: HabitFactory.create receives the fragment, a
                // string resource, a literal "getString(...)" label, Habit.Companion and an icon
                // name. That icon name is the same as the R.drawable resource passed two arguments
                // later. The boolean is true for seven entries and false for complete_job, run and
                // clean_room.
                adapter.update(CollectionsKt.listOf(new HabitData[]{
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.complete_job,
                                "getString(R.string.complete_job)",
                                Habit.Companion,
                                "ic_complete_job"
                            ),
                        false,
                        R.drawable.ic_complete_job,
                        0
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.meditation,
                                "getString(R.string.meditation)",
                                Habit.Companion,
                                "ic_meditation"
                            ),
                        true,
                        R.drawable.ic_meditation,
                        1
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.early_sleep,
                                "getString(R.string.early_sleep)",
                                Habit.Companion,
                                "ic_early_sleep"
                            ),
                        true,
                        R.drawable.ic_early_sleep,
                        2
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.early_get_up,
                                "getString(R.string.early_get_up)",
                                Habit.Companion,
                                "ic_early_get_up"
                            ),
                        true,
                        R.drawable.ic_early_get_up,
                        3
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.run,
                                "getString(R.string.run)",
                                Habit.Companion,
                                "ic_run"
                            ),
                        false,
                        R.drawable.ic_run,
                        4
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.do_yoga,
                                "getString(R.string.do_yoga)",
                                Habit.Companion,
                                "ic_do_yoga"
                            ),
                        true,
                        R.drawable.ic_do_yoga,
                        5
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.walk,
                                "getString(R.string.walk)",
                                Habit.Companion,
                                "ic_walk"
                            ),
                        true,
                        R.drawable.ic_walk,
                        6
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.watch_book,
                                "getString(R.string.watch_book)",
                                Habit.Companion,
                                "ic_watch_book"
                            ),
                        true,
                        R.drawable.ic_watch_book,
                        7
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.clean_room,
                                "getString(R.string.clean_room)",
                                Habit.Companion,
                                "ic_clean_room"
                            ),
                        false,
                        R.drawable.ic_clean_room,
                        8
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.bookkeeping,
                                "getString(R.string.bookkeeping)",
                                Habit.Companion,
                                "ic_bookkeeping"
                            ),
                        true,
                        R.drawable.ic_bookkeeping,
                        9
                    )
                }
            ));
            } else if (type != null && type == (DEFAULT_TYPE + 1)) {
                // Type 1 gets seven study habits, numbered 10 to 16. complete_job appears here
                // with 11, while it carries 0 in the type 0 list. pre_study, review_study,
                // training_word and training_instrument carry true; remember_word, complete_job
                // and refresh_study carry false.
                adapter.update(CollectionsKt.listOf(new HabitData[]{
                new HabitData(
                    HabitFactory.create(
                            this,
                            R.string.remember_word,
                            "getString(R.string.remember_word)",
                            Habit.Companion,
                            "ic_remember_word"
                        ),
                    false,
                    R.drawable.ic_remember_word,
                    10
                ),
                new HabitData(
                    HabitFactory.create(
                            this,
                            R.string.complete_job,
                            "getString(R.string.complete_job)",
                            Habit.Companion,
                            "ic_complete_job"
                        ),
                    false,
                    R.drawable.ic_complete_job,
                    11
                ),
                new HabitData(
                    HabitFactory.create(
                            this,
                            R.string.pre_study,
                            "getString(R.string.pre_study)",
                            Habit.Companion,
                            "ic_pre_study"
                        ),
                    true,
                    R.drawable.ic_pre_study,
                    12
                ),
                new HabitData(
                    HabitFactory.create(
                            this,
                            R.string.review_study,
                            "getString(R.string.review_study)",
                            Habit.Companion,
                            "ic_review_study"
                        ),
                    true,
                    R.drawable.ic_review_study,
                    13
                ),
                new HabitData(
                    HabitFactory.create(
                            this,
                            R.string.refresh_study,
                            "getString(R.string.refresh_study)",
                            Habit.Companion,
                            "ic_refresh_study"
                        ),
                    false,
                    R.drawable.ic_refresh_study,
                    14
                ),
                new HabitData(
                    HabitFactory.create(
                            this,
                            R.string.training_word,
                            "getString(R.string.training_word)",
                            Habit.Companion,
                            "ic_training_word"
                        ),
                    true,
                    R.drawable.ic_training_word,
                    15
                ),
                new HabitData(
                    HabitFactory.create(
                            this,
                            R.string.training_instrument,
                            "getString(R.string.training_instrument)",
                            Habit.Companion,
                            "ic_training_instrument"
                        ),
                    true,
                    R.drawable.ic_training_instrument,
                    16
                )
            }));
            } else if (type != null && type == 2) {
                // Type 2 gets ten entries. The first three repeat meditation, early_sleep and
                // early_get_up with the same numbers 1, 2 and 3 and the same true flag as in the
                // type 0 list. The other seven are numbered 20 to 26. Five entries carry true in
                // all: the three repeats plus awake_drink and add_vc.
                adapter.update(CollectionsKt.listOf(new HabitData[]{
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.meditation,
                                "getString(R.string.meditation)",
                                Habit.Companion,
                                "ic_meditation"
                            ),
                        true,
                        R.drawable.ic_meditation,
                        1
                    ),
                    new HabitData(
                            HabitFactory.create(
                                    this,
                                    R.string.early_sleep,
                                    "getString(R.string.early_sleep)",
                                    Habit.Companion,
                                    "ic_early_sleep"
                            ),
                            true,
                            R.drawable.ic_early_sleep,
                            2
                    ),
                    new HabitData(
                            HabitFactory.create(
                                    this,
                                    R.string.early_get_up,
                                    "getString(R.string.early_get_up)",
                                    Habit.Companion,
                                    "ic_early_get_up"
                            ),
                            true,
                            R.drawable.ic_early_get_up,
                            3
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.awake_drink,
                                "getString(R.string.awake_drink)",
                                Habit.Companion,
                                "ic_awake_drink"
                            ),
                        true,
                        R.drawable.ic_awake_drink,
                        20
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.after_9_video,
                                "getString(R.string.after_9_video)",
                                Habit.Companion,
                                "ic_after_9_video"
                            ),
                        false,
                        R.drawable.ic_after_9_video,
                        21
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.eat_breakfast,
                                "getString(R.string.eat_breakfast)",
                                Habit.Companion,
                                "ic_eat_breakfast"
                            ),
                        false,
                        R.drawable.ic_eat_breakfast,
                        22
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.add_vc,
                                "getString(R.string.add_vc)",
                                Habit.Companion,
                                "ic_add_vc"
                            ),
                        true,
                        R.drawable.ic_add_vc,
                        23
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.eat_fruit,
                                "getString(R.string.eat_fruit)",
                                Habit.Companion,
                                "ic_eat_fruit"
                            ),
                        false,
                        R.drawable.ic_eat_fruit,
                        24
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.eat_vegetable,
                                "getString(R.string.eat_vegetable)",
                                Habit.Companion,
                                "ic_eat_vegetable"
                            ),
                        false,
                        R.drawable.ic_eat_vegetable,
                        25
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.brush_teeth_sleep,
                                "getString(R.string.brush_teeth_sleep)",
                                Habit.Companion,
                                "ic_brush_teeth_sleep"
                            ),
                        false,
                        R.drawable.ic_brush_teeth_sleep,
                        26
                    )
                }));
            } else if (type != null && type == 3) {
                // Type 3 gets ten exercise entries. do_yoga and walk reuse 5 and 6 from the type 0
                // list and keep its true flag. The others take 27, 28, 30 to 34 and 36, so the
                // numbers here are not consecutive. Six entries carry true and four carry false
                // (run, go_fast, stretch, do_push_ups).
                adapter.update(CollectionsKt.listOf(new HabitData[]{
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.run,
                                "getString(R.string.run)",
                                Habit.Companion,
                                "ic_run"
                            ),
                        false,
                        R.drawable.ic_run,
                        27
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.go_fast,
                                "getString(R.string.go_fast)",
                                Habit.Companion,
                                "ic_go_fast"
                            ),
                        false,
                        R.drawable.ic_go_fast,
                        28
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.do_yoga,
                                "getString(R.string.do_yoga)",
                                Habit.Companion,
                                "ic_do_yoga"
                            ),
                        true,
                        R.drawable.ic_do_yoga,
                        5
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.jump_rope,
                                "getString(R.string.jump_rope)",
                                Habit.Companion,
                                "ic_jump_rope"
                            ),
                        true,
                        R.drawable.ic_jump_rope,
                        30
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.plank,
                                "getString(R.string.plank)",
                                Habit.Companion,
                                "ic_plank"
                            ),
                        true,
                        R.drawable.ic_plank,
                        31
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.stretch,
                                "getString(R.string.stretch)",
                                Habit.Companion,
                                "ic_stretch"
                            ),
                        false,
                        R.drawable.ic_stretch,
                        32
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.de_excercise,
                                "getString(R.string.de_excercise)",
                                Habit.Companion,
                                "ic_de_excercise"
                            ),
                        true,
                        R.drawable.ic_de_excercise,
                        33
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.swim,
                                "getString(R.string.swim)",
                                Habit.Companion,
                                "ic_swim"
                            ),
                        true,
                        R.drawable.ic_swim,
                        34
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.walk,
                                "getString(R.string.walk)",
                                Habit.Companion,
                                "ic_walk"
                            ),
                        true,
                        R.drawable.ic_walk,
                        6
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.do_push_ups,
                                "getString(R.string.do_push_ups)",
                                Habit.Companion,
                                "ic_do_push_ups"
                            ),
                        false,
                        R.drawable.ic_do_push_ups,
                        36
                    )
                }));
            } else if (type != null && type == 4) {
                // Type 4 gets the longest list, sixteen entries. bookkeeping and watch_book reuse
                // 9 and 7 from the type 0 list, and watch_book sits last despite its lower number.
                // The remaining fourteen run consecutively from 38 to 51; clean_room takes 39 here
                // against 8 in the type 0 list. Six entries carry true: bookkeeping, accounting,
                // walk_dog, shovel_shit, watch_moive and watch_book.
                adapter.update(CollectionsKt.listOf(new HabitData[]{
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.bookkeeping,
                                "getString(R.string.bookkeeping)",
                                Habit.Companion,
                                "ic_bookkeeping"
                            ),
                        true,
                        R.drawable.ic_bookkeeping,
                        9
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.accounting,
                                "getString(R.string.accounting)",
                                Habit.Companion,
                                "ic_accounting"
                            ),
                        true,
                        R.drawable.ic_accounting,
                        38
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.clean_room,
                                "getString(R.string.clean_room)",
                                Habit.Companion,
                                "ic_clean_room"
                            ),
                        false,
                        R.drawable.ic_clean_room,
                        39
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.walk_dog,
                                "getString(R.string.walk_dog)",
                                Habit.Companion,
                                "ic_walk_dog"
                            ),
                        true,
                        R.drawable.ic_walk_dog,
                        40
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.shovel_shit,
                                "getString(R.string.shovel_shit)",
                                Habit.Companion,
                                "ic_shovel_shit"
                            ),
                        true,
                        R.drawable.ic_shovel_shit,
                        41
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.cook,
                                "getString(R.string.cook)",
                                Habit.Companion,
                                "ic_cook"
                            ),
                        false,
                        R.drawable.ic_cook,
                        42
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.grocery_shopping,
                                "getString(R.string.grocery_shopping)",
                                Habit.Companion,
                                "ic_grocery_shopping"
                            ),
                        false,
                        R.drawable.ic_grocery_shopping,
                        43
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.water_flowers,
                                "getString(R.string.water_flowers)",
                                Habit.Companion,
                                "ic_water_flowers"
                            ),
                        false,
                        R.drawable.ic_water_flowers,
                        44
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.contact_friends,
                                "getString(R.string.contact_friends)",
                                Habit.Companion,
                                "ic_contact_friends"
                            ),
                        false,
                        R.drawable.ic_contact_friends,
                        45
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.say_i_love_you,
                                "getString(R.string.say_i_love_you)",
                                Habit.Companion,
                                "ic_say_i_love_you"
                            ),
                        false,
                        R.drawable.ic_say_i_love_you,
                        46
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.watch_moive,
                                "getString(R.string.watch_moive)",
                                Habit.Companion,
                                "ic_watch_moive"
                            ),
                        true,
                        R.drawable.ic_watch_moive,
                        47
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.take_photo,
                                "getString(R.string.take_photo)",
                                Habit.Companion,
                                "ic_take_photo"
                            ),
                        false,
                        R.drawable.ic_take_photo,
                        48
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.take_video,
                                "getString(R.string.take_video)",
                                Habit.Companion,
                                "ic_take_video"
                            ),
                        false,
                        R.drawable.ic_take_video,
                        49
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.praise_others,
                                "getString(R.string.praise_others)",
                                Habit.Companion,
                                "ic_praise_others"
                            ),
                        false,
                        R.drawable.ic_praise_others,
                        50
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.sing_song,
                                "getString(R.string.sing_song)",
                                Habit.Companion,
                                "ic_sing_song"
                            ),
                        false,
                        R.drawable.ic_sing_song,
                        51
                    ),
                    new HabitData(
                        HabitFactory.create(
                                this,
                                R.string.watch_book,
                                "getString(R.string.watch_book)",
                                Habit.Companion,
                                "ic_watch_book"
                            ),
                        true,
                        R.drawable.ic_watch_book,
                        7
                    )
                }));
            }

            // The adapter is attached only after the matching list has been loaded into it.
            rv.setAdapter(adapter);
            // The spacing comes from DimensionUtils.toPixels, and the int cast drops any fraction. For
            // example, 27.5 becomes 27.
            rv.addItemDecoration(
                new SpaceItemDecoration((int)
                    DimensionUtils.toPixels(
                        1,
                        10,
                        0.5F
                    )
                )
            );

            // The result listener is registered on the same child FragmentManager that
            // HabitItemClickListener uses to show TipDialog. Because this fragment is passed as
            // lifecycle owner, results arrive only while it is at least started, and the listener
            // is dropped when it is destroyed. Registering again under the same key replaces the
            // earlier listener, so a recreated view does not stack listeners.
            AddHabitFragment.this.getChildFragmentManager().setFragmentResultListener(
                "unlock_habit_confirmed", this,
                new LayoutListener(
                    this,
                    5
                )
            );

        }
    }
}
