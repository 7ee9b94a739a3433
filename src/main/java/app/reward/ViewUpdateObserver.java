/*
 * One LiveData observer class serves three screens, and the kind given at construction picks the
 * behaviour. Kind 0 fills a week list and shows the week's start and end dates, kind 1 reacts to a
 * load state for the pet view model, and any other kind updates a watch-video counter label.
 * onChanged casts primary, secondary and the emitted value to the types that branch expects.
 */
package app.reward;

import app.dorneren.async.LoadState;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewUpdateObserver implements Observer {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Kind 0 expects a WeekAdapter and a CalendarFragment, kind 1 a PetViewModel and a
     * MineFragment, and any other kind a WatchVideoBinding and a BuyConfirmDialog. A mismatch
     * fails with ClassCastException in onChanged.
     */
    public ViewUpdateObserver(Object obj, Fragment fragment, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    WeekAdapter weekAdapter = (WeekAdapter) this.primary;
                    CalendarFragment fragment = (CalendarFragment) this.secondary;
                    List it = (List) obj;

                    PropertyRef<Object>[] kPropertyArr = CalendarFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(weekAdapter, "$weekAdapter");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    weekAdapter.items = it;
                    if (it.isEmpty()) {
                        fragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                        fragment.getBinding().weekList.setVisibility(View.GONE);
                    } else {
                        fragment.getBinding().emptyView.setVisibility(View.GONE);
                        fragment.getBinding().weekList.setVisibility(View.VISIBLE);
                    }
                    fragment.getBinding().weekList.setAdapter(weekAdapter);
                    TextView textView = fragment.getBinding().startDateText;
                    // The week start is parsed from its text form as yyyyMMdd and rewritten as
                    // yyyy/MM/dd. Text that doesn't match the pattern throws ParseException, which
                    // the catch rethrows.
                    String d = String.valueOf(CalendarViewModel.weekStartDefault(fragment.getViewModel(), null, 0, 3));
                    Intrinsics.checkNotNullParameter(d, "string");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    Date date = simpleDateFormat.parse(d);
                    String format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
                    Intrinsics.checkNotNullExpressionValue(format, "outSDF.format(dt)");
                    textView.setText(format);
                    TextView textView2 = fragment.getBinding().endDateText;
                    CalendarViewModel k = fragment.getViewModel();
                    // The end date comes from the current week state's year and week number, and
                    // it is formatted the same way as the start date.
                    String d2 = String.valueOf(k.weekEnd(k.getWeekState().getYear(), k.getWeekState().getWeek()));
                    Intrinsics.checkNotNullParameter(d2, "string");
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    Date date2 = simpleDateFormat2.parse(d2);
                    String format2 = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date2);
                    Intrinsics.checkNotNullExpressionValue(format2, "outSDF.format(dt)");
                    textView2.setText(format2);
                    return;
                case 1:
                    PetViewModel petVM = (PetViewModel) this.primary;
                    MineFragment mineFragment = (MineFragment) this.secondary;
                    LoadState it2 = (LoadState) obj;

                    PropertyRef<Object>[] kPropertyArr2 = MineFragment.delegatedProperties;
                    Intrinsics.checkNotNullParameter(petVM, "$petVM");
                    Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                    // The status is mapped to an index. Indexes 0 and 2 start a background reload,
                    // 1 stores the loaded data, and 3 or any other index does nothing.
                    switch (ArrayFactory.indexOf(it2.getStatus())) {
                        case 0:
                        case 2:
                            // The coroutine runs in the view model's scope on the background
                            // dispatcher, so it is tied to the view model's lifetime rather than
                            // the fragment's.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(petVM), AppDispatchers.background, CoroutineStart.DEFAULT, new PetLoadCoroutine(petVM, null));
                            return;
                        case 1:
                            Object data = it2.getData();
                            // Index 1 needs non-null data, which must also be a String for the
                            // cast below.
                            Intrinsics.checkNotNull(data);
                            mineFragment.pendingSource = (String) data;
                            return;
                        case 3:
                            return;
                        default:
                            return;
                    }
                default:
                    WatchVideoBinding binding = (WatchVideoBinding) this.primary;
                    BuyConfirmDialog dialog = (BuyConfirmDialog) this.secondary;
                    Integer it3 = (Integer) obj;

                    int i = BuyConfirmDialog.flags;
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // With a count of 2 and a requiredCount of 5, the label reads as the
                    // watch-video string followed by " 2/5".
                    binding.watchText.setText(dialog.getString(R.string.watch_video) + ' ' + it3 + '/' + dialog.requiredCount);
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked ParseException, is rethrown unchanged, because
            // onChanged cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
