/*
 * Serves as one View.OnClickListener for several screens. The constructor stores a target, an
 * extra value and a kind, and onClick casts target and extra to the types that kind expects before
 * acting. Kinds 0 to 7 cover a pet list item, a confirm dialog result, the drink and exit dialog
 * pickers, a reminder item change, and floating-window dismissal or pomodoro display. Every other
 * kind starts a recharge purchase. Callers must pair each kind with matching object types, or the
 * casts throw ClassCastException.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import app.dorneren.async.PetsAdapter;
import app.dorneren.async.RechargeFragment;
import app.dorneren.async.RechargeItem;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click listener; kind selects which screen's handler runs.
final public class PetClickListener3 implements View.OnClickListener {

/**
 * Picks the branch in onClick; any value outside 0 to 7 falls through to the recharge branch.
 */
public final int kind;
public final Object target;
public final Object extra;

public PetClickListener3(Object target, Object extra, int kind) {
this.kind = kind;
this.target = target;
this.extra = extra;
}
    @Override
final public void onClick(View view) {
switch(this.kind) {
case 0:
{
    final PetsAdapter.PetHolder holder = (PetsAdapter.PetHolder) this.target;
    final PetsAdapter adapter = (PetsAdapter) this.extra;
    
    // Kotlin's Intrinsics checks throw on null, so a listener built with a null target or extra
    // fails here instead of deeper in the handler.
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(adapter, "this$1");
    // The holder's adapter position is -1 while it is not bound to a valid position, and items can
    // shrink after binding, so both bounds are checked before indexing.
    if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < adapter.items.size()) {
        PetsAdapter.OnItemClickListener itemClickListener = adapter.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.getAdapterPosition(), adapter.items.get(holder.getAdapterPosition()));
        }
    }
    return;
}
case 1:
{
    final ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
    final String requestKey = (String) this.extra;
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    // Allowing state loss lets the dismiss go through even after the fragment's state has been
    // saved, instead of throwing.
    dialog.dismissAllowingStateLoss();
    // Without a request key there is nowhere to deliver a result, so the dialog only closes.
    if (requestKey != null) {
        FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putInt("button", -1);
        parentFragmentManager.setFragmentResult(requestKey, bundle);
    }
    return;
}
case 2:
{
    final DrinkDialog drinkDialog = (DrinkDialog) this.target;
    final String[] drinkTimes = (String[]) this.extra;
    Intrinsics.checkNotNullParameter(drinkDialog, "this$0");
    Intrinsics.checkNotNullParameter(drinkTimes, "$DRINK_TIME");
    // The set dialog receives 1, start plus one and the number of drink times; for example, start
    // 2 with 8 times gives 1, 3 and 8.
    final DrinkWaterSetDialog drinkWaterSetDialog = new DrinkWaterSetDialog(1, drinkDialog.start + 1, drinkTimes.length);
    FragmentManager childFragmentManager = drinkDialog.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    drinkWaterSetDialog.show(childFragmentManager, "DrinkWaterSetDialog");
    return;
}
case 3:
{
    final DrinkDialog drinkDialog = (DrinkDialog) this.target;
    final DrinkWaterSetBinding binding = (DrinkWaterSetBinding) this.extra;
    Intrinsics.checkNotNullParameter(drinkDialog, "this$0");
    Intrinsics.checkNotNullParameter(binding, "$this_apply");
    PetPickerDialog petPickerDialog = new PetPickerDialog(drinkDialog.viewModel.getSelectedPet());
    // The picker reports its choice through DrinkPetBinder, which holds both the dialog and its
    // binding so it can update them.
    petPickerDialog.selectionListener = new DrinkPetBinder(drinkDialog, binding);
    FragmentManager childFragmentManager = drinkDialog.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    petPickerDialog.show(childFragmentManager, "DrinkWaterSetDialog");
    return;
}
case 4:
{
    final ExitDialog exitDialog = (ExitDialog) this.target;
    final ExitDialogBinding exitBinding = (ExitDialogBinding) this.extra;
    Intrinsics.checkNotNullParameter(exitDialog, "this$0");
    Intrinsics.checkNotNullParameter(exitBinding, "$this_apply");
    Context requireContext = exitDialog.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    MobclickAgent.onEvent(requireContext, "ck_select_pet");
    PetPickerDialog petPickerDialog = new PetPickerDialog(exitDialog.viewModel.getSelectedPet());
    // Same flow as kind 3, but the choice goes to ReminderSettingCallback, and an analytics event
    // is logged first.
    petPickerDialog.selectionListener = new ReminderSettingCallback(exitDialog, exitBinding);
    FragmentManager childFragmentManager = exitDialog.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    petPickerDialog.show(childFragmentManager, "TomatoClockSetDialog");
    return;
}
case 5:
{
    final Function1 changeListener = (Function1) this.target;
    final RemindItem data = (RemindItem) this.extra;
    Intrinsics.checkNotNullParameter(changeListener, "$changeListener");
    Intrinsics.checkNotNullParameter(data, "$data");
    // Hands the RemindItem bound at construction to the caller's change function.
    changeListener.invoke(data);
    return;
}
case 6:
{
    final FloatingWindowManager.WindowOperation petType = (FloatingWindowManager.WindowOperation) this.target;
    final Function0 finish = (Function0) this.extra;

    Intrinsics.checkNotNullParameter(petType, "$petFloatingDialogType");
    Intrinsics.checkNotNullParameter(finish, "$finish");
    // The floating window of the stored type is dismissed before finish runs.
    FloatingWindowManager.INSTANCE.dismissType(petType);
    finish.invoke();
    return;
}
case 7:
{
    final PetConfig petConfig = (PetConfig) this.target;
    final Function0 finish = (Function0) this.extra;

    FloatingWindowManager remind = FloatingWindowManager.INSTANCE;

    Intrinsics.checkNotNullParameter(petConfig, "$petConfig");
    Intrinsics.checkNotNullParameter(finish, "$finish");
    // Any open pomodoro window is dismissed before a new one is shown with the service's current
    // paused state and the finish callback.
    remind.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION);
    remind.showPomodoro(petConfig, PetServiceManager.INSTANCE.getPaused(), finish);
    return;
}
default:
{
    // Because this branch also catches every unknown kind, target must be a RechargeFragment and
    // extra a non-null RechargeItem, since getItemId is called on it directly.
    final RechargeFragment rechargeFragment = (RechargeFragment) this.target;
    final RechargeItem option = (RechargeItem) this.extra;
    Intrinsics.checkNotNullParameter(rechargeFragment, "this$0");
    App app = App.getInstance();
    String source = rechargeFragment.getFrom();
    // Logs the click with the fragment's source under ct_source, giving a one-entry map such as
    // {ct_source=<from>}.
    MobclickAgent.onEvent(app, "ck_first_ce", MapsKt.mapOf(TuplesKt.to("ct_source", source)));
    rechargeFragment.startPurchase(option.getItemId(), option.getCount(), true);
    return;
}
}
}
}
