/*
 * Sets up the reminder section of a habit-editing screen and shows a time picker. The constructor
 * fetches a LoginInfoViewModel from ServiceLocator, sets the toggle from the habit's remind flag,
 * wires the close button, and fills a vertical list through a lazily built RemindDateAdapter whose
 * handlers refer back to this presenter. The static helpers give other classes that same adapter
 * instance and turn a Date into an HHmm integer. showTimePicker shows an hour-and-minute picker
 * that slides in from the bottom of the screen.
 */
package app.reward;

import kotlin.collections.CollectionsKt;

import app.dorneren.async.LoginInfoViewModel;
import app.dorneren.async.RemindBinding;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import app.reward.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import kotlin.Lazy;

public final class HeaderPresenter {
    public final Activity activity;
    public final LoginInfoViewModel petRepository;
    public final Lazy adapterLazy$delegate;

    public HeaderPresenter(EditHabitBinding binding, Activity activity, Habit bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.activity = activity;
        this.petRepository = ServiceLocator.INSTANCE.get(LoginInfoViewModel.class);

        // The adapter is created once, on the first getValue call, and that single instance is
        // then shared by the constructor and getAdapter.
        this.adapterLazy$delegate = LazyKt.lazy(new AdapterProvider(bean, this));
        RemindBinding remindBinding = binding.remindBinding;
        remindBinding.toggle.setChecked(bean.isRemind());
        remindBinding.closeButton.setOnClickListener(new ActionClickListener2(this, remindBinding, bean, 0));
        RecyclerView recyclerView = remindBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) DimensionUtils.toPixels(1, 20, 0.5F)));
        RemindDateAdapter adapter = (RemindDateAdapter) this.adapterLazy$delegate.getValue();
        // The adapter receives a new mutable list copied from the habit's reminders, so adding or
        // removing entries does not change the collection bean.getReminds returned, although the
        // RemindItem objects themselves are shared.
        adapter.update(CollectionsKt.toMutableList((java.util.Collection<RemindItem>) bean.getReminds()));
        recyclerView.setAdapter(adapter);
    }

    public static final RemindDateAdapter getAdapter(HeaderPresenter presenter) {
        return (RemindDateAdapter) presenter.adapterLazy$delegate.getValue();
    }

    /**
     * Example: 09:05 formats as "09:05", loses the colon at index 2 to become "0905" and parses to
     * 905; 23:40 gives 2340. The time is read in the device's default time zone, and the presenter
     * argument is only null-checked.
     */
    public static final int toTimeNumber(HeaderPresenter presenter, Date date) {
        Objects.requireNonNull(presenter);
        StringBuffer buffer = new StringBuffer(new SimpleDateFormat("HH:mm", Locale.CHINA)
                .format(new Date(date.getTime())));
        // drop the ':' so that "HH:mm" reads as the number HHmm
        buffer.deleteCharAt(2);
        String s = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(s, "strBu.toString()");
        return Integer.parseInt(s);
    }

    /**
     * Shows a cyclic picker starting at startDate. The callback receives the confirmed time.
     */
    public final void showTimePicker(Function2<? super Date, ? super boolean[], Unit> callback, Calendar startDate) {
        Activity context = this.activity;
        PickerOptions options = new PickerOptions(2);
        options.context = context;
        // The confirmed time goes to the callback; the picker reports no column flags.
        options.timeSelectListener = (date, v) -> callback.invoke(date, null);
        // The picker's columns run year, month, day, hour, minute, second, so only hours and
        // minutes are shown.
        options.type = new boolean[]{false, false, false, true, true, false};
        options.isCenterLabel = true;
        options.date = startDate;
        options.cyclic = true;
        BasePickerView pickerView = new TimePickerView(options);

        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            // -1, -2 and 80 are MATCH_PARENT, WRAP_CONTENT and Gravity.BOTTOM, so the content
            // spans the full width and sits at the bottom. When getDialog returns null, this step
            // is skipped and the picker keeps its default layout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.contentContainer.setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(80);
            }
        }

        pickerView.show();
    }

    public final Activity getActivity() {
        return activity;
    }
}
