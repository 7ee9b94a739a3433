/*
 * Fragment for the monthly habit view. The superclass inflates the layout, the binding delegate
 * binds it through MonthHabitBindFunction, and the view model is created lazily on first use. On
 * view creation it sets the view model's date and filter, then feeds monthHabits into a new
 * MonthHabitAdapter. Each resume logs a calendar-switch analytics event.
 */
package app.dorneren.async;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import androidx.core.os.BundleKt;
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

public final class MonthHabitFragment extends Fragment {
    /**
     * Holds the delegated property object that getBinding passes to the binding delegate; index 0
     * is the binding.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final FragmentViewBindingProperty binding = ViewBindingDelegatesKt.viewBinding(this, MonthHabitBindFunction.INSTANCE);
    /**
     * Resolved on the first getViewModel call, not at construction.
     */
    public final Lazy viewModel = ViewModelLazyFactory.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CalendarViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));

    static {
        KProperty[] kProperties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(MonthHabitFragment.class, "mViewBinding",
                "getMViewBinding()Lcom/renretro/dorneren/databinding/FragmentMonthHabitBinding;", 0);
        kProperties[0] = property;
        $$delegatedProperties = kProperties;
    }

    public MonthHabitFragment() {
        super(R.layout.fragment_month_habit);
    }

    public final FragmentMonthHabitBinding getBinding() {
        KProperty<Object>[] kPropertyArray = $$delegatedProperties;
        return (FragmentMonthHabitBinding)this.binding.getValue(this, kPropertyArray[0]);
    }

    public final CalendarViewModel getViewModel() {
        return (CalendarViewModel)this.viewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("table", "month"));
        HashMap<String, String> map = new HashMap<>();
        for (String string : bundle.keySet()) {
            // Copies every bundle entry into the string map sent with the event.
            BundleMaps.copyEntry(bundle, string, map, string);
        }
        // Analytics errors are caught so that resume always completes.
        try {
            HashMap hashMap = new HashMap();
            hashMap.putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "habit_calendar_sw", map);
            return;
        }
        catch (Throwable throwable) {
            return;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CalendarViewModel.updateDate$default(this.getViewModel(), 2, null, 2);
        this.getViewModel().refreshFilteredHabits(2);
        MonthHabitAdapter adapter = new MonthHabitAdapter(this.getViewModel());
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // even while the fragment itself remains.
        this.getViewModel().monthHabits.observe(this.getViewLifecycleOwner(), new MonthHabitObserver(adapter, this, 0));
        FragmentMonthHabitBinding viewBinding = this.getBinding();
        // item2 and item1 get listeners that call back into this fragment with codes 19 and 16.
        viewBinding.item2.setOnClickListener(new ActionClickListener2(this, 19));
        viewBinding.item1.setOnClickListener(new ClickDispatcher(this, 16));
    }
}
