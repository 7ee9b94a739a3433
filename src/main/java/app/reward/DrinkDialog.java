/*
 * A dialog fragment where the user sets drink-water reminders. The constructor reads the saved
 * start and end hour indexes, interval, total, single amount and switch state from preferences,
 * and builds a pet config from the default pet's first skin. onViewCreated logs a show event,
 * finds the required views, fills them from these fields and attaches listeners, and a child
 * fragment result listener writes the picked values back. save writes every field back, may open
 * the pet on the desktop, dismisses the dialog, sends a start_act result to the parent, and
 * reschedules the reminder.
 */
package app.reward;

import app.dorneren.async.LoginInfoViewModel;

import app.reward.ServiceLocator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;

/**
 * 喝水提醒设置弹窗
 */
public final class DrinkDialog extends AppDialogFragment {
    /**
     * start and end are indexes into the drink_time string array rather than hour values, because
     * they are displayed as hour[start] and hour[end].
     */
    public int start;
    public int end;
    public int interval;
    public int single;
    public int total;
    public ReminderSetting config;
    public boolean isOn;
    /**
     * Resolved when the instance is created, so the locator must be ready before the dialog is
     * built.
     */
    public final LoginInfoViewModel viewModel = ServiceLocator.provider.get(LoginInfoViewModel.class);

    public DrinkDialog() {
        super(R.layout.dialog_drink_water_set);

        PetInfo petInfo = viewModel.getDefaultPet();
        // With no default pet, config stays null. The label is the pet's name for the default
        // skin, or name plus underscore plus skin display name otherwise, for example Mimi_Winter.
        // The code reads get(0) without a check, so a pet with an empty skin list throws here.
        config = petInfo == null ? null
                : new ReminderSetting(petInfo.getPetId(), petInfo.getSkins().get(0).getCode(),
                petInfo.getSkins().get(0).isDefaultSkin() ? petInfo.getName()
                        : (petInfo.getName() + "_" + petInfo.getSkins().get(0).getDisplayName()));
        SharedPreferences prefs = AppPrefs.prefs;
        // The defaults 8 and 23 are used only while nothing is saved yet, and they must be valid
        // indexes into drink_time.
        start = prefs.getInt("drink_water_start", 8);
        end = prefs.getInt("drink_water_end", 23);
        interval = AppPrefs.getDrinkWaterInterval();
        total = AppPrefs.getDrinkWaterTotal();
        single = AppPrefs.getDrinkWaterSingle();
        // Before the first save the switch shows as on; after it, the stored switch value is used.
        isOn = AppPrefs.isDrinkWaterSet() ? AppPrefs.isDrinkWaterSwitchOn() : true;

        // Layout settings for the base dialog: a width of 282, a 60 percent dim, and no dismiss on
        // a touch outside.
        width = 282;
        dimAmount = 0.6F;
        cancelOnOutside = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press dismisses with state loss allowed, so it cannot throw if the state is already
        // saved.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The event extras go through a Bundle and then become a string map, so here they are just
        // dk_set_sw=default. Any error from the analytics call is swallowed so the dialog still
        // opens.
        Bundle show = new Bundle();
        show.putString("dk_set_sw", "default");
        HashMap<String, String> extras = new HashMap<>();
        for (String k : show.keySet()) {
            extras.put(k, String.valueOf(show.get(k)));
        }
        try {
            HashMap<String, String> sendExtra = new HashMap<>();
            sendExtra.putAll(extras);
            MobclickAgent.onEvent(App.getInstance(), "show", sendExtra);
        } catch (Throwable t) {
            // ignore
        }

        // 逐个查找必需的控件，缺失时抛出带资源名的异常
        int missingId;
        // Each lookup sets missingId before it searches, so a break leaves the ID of the first
        // missing view for the exception after the block. Views are only wired once all 18 lookups
        // have succeeded.
        bind:
        {
            missingId = R.id.close;
            ImageView closeView = ViewBindings.findChildViewById(view, missingId);
            if (closeView == null) break bind;
            missingId = R.id.drop_down;
            ImageView dropDownView = ViewBindings.findChildViewById(view, missingId);
            if (dropDownView == null) break bind;
            missingId = R.id.end_time;
            TextView endTimeView = ViewBindings.findChildViewById(view, missingId);
            if (endTimeView == null) break bind;
            missingId = R.id.interval;
            TextView intervalView = ViewBindings.findChildViewById(view, missingId);
            if (intervalView == null) break bind;
            missingId = com.bytedance.sdk.openadsdk.R.id.line;
            View lineView = ViewBindings.findChildViewById(view, missingId);
            if (lineView == null) break bind;
            missingId = R.id.pet;
            TextView petView = ViewBindings.findChildViewById(view, missingId);
            if (petView == null) break bind;
            missingId = R.id.pet_title;
            TextView petTitleView = ViewBindings.findChildViewById(view, missingId);
            if (petTitleView == null) break bind;
            missingId = R.id.remind_time;
            TextView remindTimeView = ViewBindings.findChildViewById(view, missingId);
            if (remindTimeView == null) break bind;
            missingId = R.id.remind_tips;
            TextView remindTipsView = ViewBindings.findChildViewById(view, missingId);
            if (remindTipsView == null) break bind;
            missingId = R.id.remind_title;
            TextView remindTitleView = ViewBindings.findChildViewById(view, missingId);
            if (remindTitleView == null) break bind;
            missingId = R.id.single;
            TextView singleView = ViewBindings.findChildViewById(view, missingId);
            if (singleView == null) break bind;
            missingId = R.id.single_title;
            TextView singleTitleView = ViewBindings.findChildViewById(view, missingId);
            if (singleTitleView == null) break bind;
            missingId = com.kwad.sdk.R.id.start;
            TextView startView = ViewBindings.findChildViewById(view, missingId);
            if (startView == null) break bind;
            missingId = R.id.start_time;
            TextView startTimeView = ViewBindings.findChildViewById(view, missingId);
            if (startTimeView == null) break bind;
            missingId = R.id.switch_button;
            Switch switchButton = ViewBindings.findChildViewById(view, missingId);
            if (switchButton == null) break bind;
            missingId = com.kwad.sdk.R.id.title;
            TextView titleView = ViewBindings.findChildViewById(view, missingId);
            if (titleView == null) break bind;
            missingId = R.id.total;
            TextView totalView = ViewBindings.findChildViewById(view, missingId);
            if (totalView == null) break bind;
            missingId = R.id.total_title;
            TextView totalTitleView = ViewBindings.findChildViewById(view, missingId);
            if (totalTitleView == null) break bind;

            DrinkWaterSetBinding binding = new DrinkWaterSetBinding((ConstraintLayout) view, closeView,
                    dropDownView, endTimeView, intervalView, lineView, petView, petTitleView, remindTimeView,
                    remindTipsView, remindTitleView, singleView, singleTitleView, startView, startTimeView,
                    switchButton, titleView, totalView, totalTitleView);
            // The result handler gets the same arrays as the views, so a picked index and the text
            // shown stay in step.
            String[] hour = requireContext().getResources().getStringArray(R.array.drink_time);
            int[] intervals = requireContext().getResources().getIntArray(R.array.drink_interval);
            int[] singles = requireContext().getResources().getIntArray(R.array.drink_single);
            int[] totals = requireContext().getResources().getIntArray(R.array.drink_total);

            switchButton.setChecked(isOn);
            switchButton.setOnCheckedChangeListener(new SwitchListener(this));
            // Pickers answer on the child fragment manager under select_key, and the handler
            // updates these fields and the binding. It is bound to this fragment's lifecycle.
            getChildFragmentManager().setFragmentResultListener("select_key", this, new FragmentResultHandler(this, binding, hour, intervals, singles, totals));

            // An index outside drink_time, for example from corrupt preferences, throws
            // ArrayIndexOutOfBoundsException here.
            startTimeView.setText(hour[start]);
            startTimeView.setOnClickListener(new ClickDispatcher(this, 3));
            endTimeView.setText(hour[end]);
            endTimeView.setOnClickListener(new PetClickListener3(this, hour, 2));
            intervalView.setText(String.valueOf(interval));
            intervalView.setOnClickListener(new SwitchClickListener(intervals, this, 3));
            totalView.setText(String.valueOf(total));
            totalView.setOnClickListener(new PetClickListener(totals, this, 3));
            singleView.setText(String.valueOf(single));
            singleView.setOnClickListener(new ClickListener(singles, this, 2));

            petView.setOnClickListener(new PetClickListener3(this, binding, 3));
            startView.setOnClickListener(new ActionClickListener(this, 3));
            closeView.setOnClickListener(new DelegateClickListener(this, 3));

            // With the overlay permission and a current pet, the pet picker is hidden and the button
            // only saves. Otherwise the pet choice is shown and the button also opens the pet.
            if (DesktopTracker.canDrawOverlays(requireContext()) && OwnedPetsHolder.current() != null) {
                startView.setText(R.string.save);
                petTitleView.setVisibility(View.GONE);
                petView.setVisibility(View.GONE);
                dropDownView.setVisibility(View.GONE);
            } else {
                petView.setVisibility(View.VISIBLE);
                dropDownView.setVisibility(View.VISIBLE);
                petTitleView.setVisibility(View.VISIBLE);
                startView.setText(R.string.open_pet_and_save);
                // With no default pet, the pet text is set to null.
                petView.setText(config == null ? null : config.label);
            }
            return;
        }
        // Reached only through a break in the block above, because a full bind returns first.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * act tells whether the pet should be opened as well as the settings saved.
     */
    public final void save(boolean act) {
        // The pet is opened only when act is true, config exists and its pet id still resolves.
        if (act && config != null) {
            PetInfo pt = viewModel.findPet(config.petId);
            if (pt != null) {
                DesktopTracker.INSTANCE.showPet(pt.getPetId(), "drink", config.skinCode, false);
            }
        }
        SharedPreferences prefs = AppPrefs.prefs;
        // Each value is saved through its own editor, and every apply is an asynchronous write.
        prefs.edit().putInt("drink_water_start", start).apply();
        prefs.edit().putInt("drink_water_end", end).apply();
        prefs.edit().putInt("drink_water_interval", interval).apply();
        prefs.edit().putInt("drink_water_total", total).apply();
        prefs.edit().putInt("drink_water_single", single).apply();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("drink_water_sh", isOn);
        editor.apply();
        // Checked before set_drink_water is written below, so the novice task is reported only on
        // the first save; swapping the two steps would stop it from ever being reported.
        if (!AppPrefs.isDrinkWaterSet()) {
            UpdateTaskKt.reportNoviceTaskCompletedIfNeed("bg_task_012");
        }
        SharedPreferences.Editor setEditor = prefs.edit();
        setEditor.putBoolean("set_drink_water", true);
        setEditor.apply();
        // The dialog is dismissed before the start_act result goes to the parent fragment manager
        // with do_act set to true.
        dismissAllowingStateLoss();
        Bundle bundle = new Bundle();
        bundle.putBoolean("do_act", true);
        getParentFragmentManager().setFragmentResult("start_act", bundle);
        // Runs after the preferences are written, so the reminder reads the new settings through
        // the same SharedPreferences instance.
        DrinkReminder.INSTANCE.scheduleReminder(false, true);
    }
}
