/*
 * Fragment for the week view of habits. It uses a CalendarViewModel kept at activity scope, so
 * fragments of the same activity get the same instance. When the view is created, it calls the
 * model's date and filter setup with 1, feeds weekHabits into a WeekAdapter through an observer,
 * and wires the next and previous week buttons. Each resume reports an analytics event with the
 * tab name.
 */
package app.dorneren.async;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;
import com.renretro.dorneren.viewbingding.ViewBindingDelegatesKt;

import java.util.HashMap;

public final class WeekHabitFragment extends Fragment {
    /**
     * Property metadata that the binding delegate receives on each read; it is built once in the
     * static block.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    // --- ViewBinding ---
    public final FragmentViewBindingProperty binding = ViewBindingDelegatesKt.viewBinding(this, WeekHabitBinder.INSTANCE);

    // --- ViewModel ---
    public final Lazy viewModel = ViewModelLazyFactory.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CalendarViewModel.class),
            new ActivityStoreOwner(this),
            new ActivityViewModelFactory(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(WeekHabitFragment.class, "mViewBinding",
                "getMViewBinding()Lcom/renretro/dorneren/databinding/FragmentWeekHabitBinding;", 0);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public final FragmentWeekHabitBinding getBinding() {
        // Reads through the delegate, passing the single property reference from the static block.
        return (FragmentWeekHabitBinding) binding.getValue(this, $$delegatedProperties[0]);
    }

    public final CalendarViewModel getViewModel() {
        return (CalendarViewModel) viewModel.getValue();
    }

    public WeekHabitFragment() {
        super(R.layout.fragment_week_habit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Report the week tab being shown; analytics failures are ignored
        Bundle bundle = BundleKt.bundleOf(new Pair<>("table", "week"));
        HashMap<String, String> map = new HashMap<>();
        // Each bundle entry is copied into a string map, because the analytics call takes a map.
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, map, key);
        }
        try {
            new HashMap<>().putAll(map);
            // Sends event habit_calendar_sw with table=week; any throwable is caught, so analytics
            // failures never break onResume.
            MobclickAgent.onEvent(App.getInstance(), "habit_calendar_sw", map);
        } catch (Throwable e) {}
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final WeekAdapter adapter = new WeekAdapter(getViewModel());
        // The model gets argument 1 for its date update and habit filter before weekHabits is
        // observed.
        CalendarViewModel.updateDate$default(getViewModel(), 1, null, 2);
        getViewModel().refreshFilteredHabits(1);
        // The observer is bound to the view lifecycle owner, so it follows the view rather than
        // the fragment instance.
        getViewModel().weekHabits.observe(getViewLifecycleOwner(),
                new ListenerAdapter(adapter, this, 0));

        FragmentWeekHabitBinding viewBinding = getBinding();
        // Next passes this fragment to the dispatcher with code 17; previous passes it to the
        // listener with code 20.
        viewBinding.weekBtNext.setOnClickListener(new ClickDispatcher(this, 17));
        viewBinding.weekBtPre.setOnClickListener(new ActionClickListener2(this, 20));
    }
}
