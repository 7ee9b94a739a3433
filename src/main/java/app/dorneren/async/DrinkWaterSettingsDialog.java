/*
 * Shows the drink-water reminder settings dialog. It loads the start and end hour, interval,
 * total, single amount and a share flag from AppPrefs into fields, binds the layout's views by
 * hand, and lets picker results and click listeners change those fields. saveSettings writes the
 * fields back to shared preferences and can launch the chosen pet first. It then dismisses the
 * dialog and posts a start_act fragment result with do_act set to true to the parent fragment
 * manager. The default pet from LoginInfoViewModel seeds the pet choice, and whether the pet row
 * is shown depends on overlay permission and on whether PetWindow has a current pet.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import app.reward.PetActions;
import app.reward.MultiClickListener;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class DrinkWaterSettingsDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Defaults to 23 when no end hour was saved. The value is used as an index into the drink_time
     * string array, so it must stay inside that array.
     */
    public int endHour = AppPrefs.prefs.getInt("drink_water_end", 23);
    public int interval = AppPrefs.getDrinkInterval();
    public PetChoice reminder;
    /**
     * Shared LoginInfoViewModel from the service locator. It supplies the default pet at
     * construction, the pet lookup on save and the login state used for the user id.
     */
    public final LoginInfoViewModel viewModel = app.reward.ServiceLocator.INSTANCE.get(LoginInfoViewModel.class);
    /**
     * Sharing starts on for a first-time setup; once settings exist, it follows the saved share
     * flag.
     */
    public boolean shareEnabled = (!AppPrefs.isDrinkWaterSet() || AppPrefs.isDrinkShareEnabled());
    public int single = AppPrefs.getDrinkSingle();
    /**
     * Defaults to 8 and, like endHour, is used as an index into drink_time when shown.
     */
    public int startHour = AppPrefs.prefs.getInt("drink_water_start", 8);
    public int total = AppPrefs.getDrinkTotal();

    public DrinkWaterSettingsDialog() {
        super(R.layout.dialog_drink_water_set);
        // Without a default pet the reminder stays null, which leaves the pet text empty and skips
        // launching a pet on save.
        Pet pet = this.viewModel.getDefaultPet();
        PetChoice choice;
        if (pet == null) {
            choice = null;
        } else {
            // Only the first style is used. The display name is the bare pet name for a default
            // style, or the name plus an underscore plus the suffix otherwise; for example, a pet
            // named cat with the non-default style suffix b becomes cat_b.
            choice = new PetChoice(pet.getId(), ((PetStyle) pet.getStyles().get(0)).getResource(), ((PetStyle) pet.getStyles().get(0)).isDefault() ? pet.getName() : pet.getName() + "_" + ((PetStyle) pet.getStyles().get(0)).getSuffix());
        }
        this.reminder = choice;
        // Sets BaseDialogFragment's width, dim amount and outCancel fields for this dialog.
        this.width = 282;
        this.dimAmount = 0.6f;
        this.outCancel = false;
    }

    /**
     * Passing openPet as true asks for the selected pet to be launched before saving. This happens
     * only when a reminder exists and the view model still finds its id, and it uses the current
     * login user id when the login state has a value, or null otherwise.
     */
    public final void saveSettings(boolean openPet) {
        if (openPet && this.reminder != null) {
            // findPet looks the stored id up again, so a pet the view model no longer knows is
            // skipped without launching anything.
            Pet pet = this.viewModel.findPet(this.reminder.id);
            if (pet != null) {
                App app = App.getInstance();
                LoginInfoViewModel loginInfoViewModel = this.viewModel;
                SubscriptionStatus n = loginInfoViewModel.state.getValue();
                // Passes the resource taken from the first style when the choice was built.
                PetLauncher.launch(app, pet, n == null ? null : n.getUserId(), this.reminder.resource);
            }
        }
        AppPrefs appPrefs = AppPrefs.instance;
        int i = this.startHour;
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        // Each of the five numeric settings goes through PrefEdits.putInt under its own key. These
        // include the drink_water_start and drink_water_end keys that the field initialisers read.
        PrefEdits.putInt(sharedPreferences, "editor", "drink_water_start", i);
        PrefEdits.putInt(sharedPreferences, "editor", "drink_water_end", this.endHour);
        PrefEdits.putInt(sharedPreferences, "editor", "drink_water_interval", this.interval);
        PrefEdits.putInt(sharedPreferences, "editor", "drink_water_total", this.total);
        PrefEdits.putInt(sharedPreferences, "editor", "drink_water_single", this.single);
        boolean enabled = this.shareEnabled;
        // The share flag and the set_drink_water marker use separate editors, and each is
        // committed asynchronously with apply.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("drink_water_sh", enabled);
        editor.apply();
        // Checked before set_drink_water is written below. The bg_task_012 event is reported only
        // when this check says no settings exist yet.
        if (!AppPrefs.isDrinkWaterSet()) {
            EventReporter.report("bg_task_012");
        }
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor2, "editor");
        editor2.putBoolean("set_drink_water", true);
        editor2.apply();
        // dismissAllowingStateLoss lets the dismissal go through even if the fragment's state has
        // already been saved.
        dismissAllowingStateLoss();
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putBoolean("do_act", true);
        // Listeners registered for start_act on the parent fragment manager receive do_act set to
        // true.
        parentFragmentManager.setFragmentResult("start_act", bundle);
        PetActions.refresh(PetActions.instance, false, true, 1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A custom Dialog, so that the back key dismisses through dismissAllowingStateLoss instead
        // of the default cancel handling.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                DrinkWaterSettingsDialog.this.dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Logs a show analytics event with dk_set_sw set to default. The Bundle is copied key by
        // key into a string map with BundleMaps.copyValue for MobclickAgent.onEvent.
        Bundle params = new Bundle();
        params.putString("dk_set_sw", "default");
        HashMap<String, String> params2 = new HashMap<>();
        for (String str : params.keySet()) {
            BundleMaps.copyValue(params, str, params2, str);
        }
        try {
            new HashMap<>().putAll(params2);
            MobclickAgent.onEvent(App.getInstance(), "show", params2);
        } catch (Throwable th) {
            // Analytics failures are ignored.
        }
        // i is set to the id of each view just before that view is looked up. If a lookup returns
        // null, the final exception can name that view's resource.
        int i = R.id.close;
        // Each required child is found in order. The nesting goes on only while every lookup
        // succeeds, and the first missing view falls through to the NullPointerException.
        ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
        if (close != null) {
            i = R.id.drop_down;
            ImageView dropDown = (ImageView) ViewBindings.findChildViewById(view, R.id.drop_down);
            if (dropDown != null) {
                i = R.id.end_time;
                TextView endText = (TextView) ViewBindings.findChildViewById(view, R.id.end_time);
                if (endText != null) {
                    i = R.id.interval;
                    TextView intervalText = (TextView) ViewBindings.findChildViewById(view, R.id.interval);
                    if (intervalText != null) {
                        i = R.id.line;
                        View line = ViewBindings.findChildViewById(view, R.id.line);
                        if (line != null) {
                            i = R.id.pet;
                            TextView petText = (TextView) ViewBindings.findChildViewById(view, R.id.pet);
                            if (petText != null) {
                                i = R.id.pet_title;
                                TextView petTitle = (TextView) ViewBindings.findChildViewById(view, R.id.pet_title);
                                if (petTitle != null) {
                                    i = R.id.remind_time;
                                    TextView remindTime = (TextView) ViewBindings.findChildViewById(view, R.id.remind_time);
                                    if (remindTime != null) {
                                        i = R.id.remind_tips;
                                        TextView remindTips = (TextView) ViewBindings.findChildViewById(view, R.id.remind_tips);
                                        if (remindTips != null) {
                                            i = R.id.remind_title;
                                            TextView remindTitle = (TextView) ViewBindings.findChildViewById(view, R.id.remind_title);
                                            if (remindTitle != null) {
                                                i = R.id.single;
                                                TextView singleText = (TextView) ViewBindings.findChildViewById(view, R.id.single);
                                                if (singleText != null) {
                                                    i = R.id.single_title;
                                                    TextView singleTitle = (TextView) ViewBindings.findChildViewById(view, R.id.single_title);
                                                    if (singleTitle != null) {
                                                        i = com.applovin.sdk.R.id.start;
                                                        TextView startButton = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.start);
                                                        if (startButton != null) {
                                                            i = R.id.start_time;
                                                            TextView startTime = (TextView) ViewBindings.findChildViewById(view, R.id.start_time);
                                                            if (startTime != null) {
                                                                i = R.id.switch_button;
                                                                Switch switchButton = (Switch) ViewBindings.findChildViewById(view, R.id.switch_button);
                                                                if (switchButton != null) {
                                                                    i = com.applovin.sdk.R.id.title;
                                                                    TextView title = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.title);
                                                                    if (title != null) {
                                                                        i = R.id.total;
                                                                        TextView totalText = (TextView) ViewBindings.findChildViewById(view, R.id.total);
                                                                        if (totalText != null) {
                                                                            i = R.id.total_title;
                                                                            TextView totalTitle = (TextView) ViewBindings.findChildViewById(view, R.id.total_title);
                                                                            if (totalTitle != null) {
                                                                                // Every required child was found, so the binding is
                                                                                // built over the ConstraintLayout root.
                                                                                DrinkWaterSetBinding binding = new DrinkWaterSetBinding((ConstraintLayout) view, close, dropDown, endText, intervalText, line, petText, petTitle, remindTime, remindTips, remindTitle, singleText, singleTitle, startButton, startTime, switchButton, title, totalText, totalTitle);
                                                                                // drink_time holds the names shown for the start and
                                                                                // end hours. The three integer arrays hold the
                                                                                // choices for interval, single amount and total, and
                                                                                // they are handed to the click listeners and to the
                                                                                // select_key result listener.
                                                                                String[] drinkTimeNames = requireContext().getResources().getStringArray(R.array.drink_time);
                                                                                Intrinsics.checkNotNullExpressionValue(drinkTimeNames, "requireContext().resourc\u2026Array(R.array.drink_time)");
                                                                                int[] drinkTimeValues = requireContext().getResources().getIntArray(R.array.drink_interval);
                                                                                Intrinsics.checkNotNullExpressionValue(drinkTimeValues, "requireContext().resourc\u2026y(R.array.drink_interval)");
                                                                                int[] drinkSingle = requireContext().getResources().getIntArray(R.array.drink_single);
                                                                                Intrinsics.checkNotNullExpressionValue(drinkSingle, "requireContext().resourc\u2026ray(R.array.drink_single)");
                                                                                int[] drinkTotal = requireContext().getResources().getIntArray(R.array.drink_total);
                                                                                Intrinsics.checkNotNullExpressionValue(drinkTotal, "requireContext().resourc\u2026rray(R.array.drink_total)");
                                                                                // The switch starts from shareEnabled, which
                                                                                // saveSettings writes under drink_water_sh.
                                                                                switchButton.setChecked(this.shareEnabled);
                                                                                switchButton.setOnCheckedChangeListener(new ShareSwitchListener(this));
                                                                                // Results that child fragments post under select_key
                                                                                // go to SelectResultListener, which receives the
                                                                                // binding and all four arrays. It is tied to this
                                                                                // fragment's lifecycle.
                                                                                getChildFragmentManager().setFragmentResultListener("select_key", this, new SelectResultListener(this, binding, drinkTimeNames, drinkTimeValues, drinkSingle, drinkTotal));
                                                                                // startHour and endHour are indices into
                                                                                // drinkTimeNames. With the defaults, entries 8 and
                                                                                // 23 are shown, so the array needs at least 24 names
                                                                                // or this throws ArrayIndexOutOfBoundsException.
                                                                                startTime.setText(drinkTimeNames[this.startHour]);
                                                                                startTime.setOnClickListener(new DrinkSetClickListener(this, 0));
                                                                                endText.setText(drinkTimeNames[this.endHour]);
                                                                                endText.setOnClickListener(new MultiClickListener(this, drinkTimeNames, 5));
                                                                                // Interval, total and single are shown as plain
                                                                                // numbers rather than looked up in their arrays.
                                                                                intervalText.setText(String.valueOf(this.interval));
                                                                                intervalText.setOnClickListener(new ValueClickListener(drinkTimeValues, this, 0));
                                                                                totalText.setText(String.valueOf(this.total));
                                                                                totalText.setOnClickListener(new MultiClickListener(drinkTotal, this, 6));
                                                                                singleText.setText(String.valueOf(this.single));
                                                                                singleText.setOnClickListener(new ValueClickListener(drinkSingle, this, 1));
                                                                                petText.setOnClickListener(new MultiClickListener(this, binding, 7));
                                                                                startButton.setOnClickListener(new DrinkSetClickListener(this, 1));
                                                                                close.setOnClickListener(new ClickDispatcher(this, 1));
                                                                                Context requireContext = requireContext();
                                                                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                                                                // When overlays are allowed and PetWindow already
                                                                                // has a current pet, no pet choice is needed. The
                                                                                // button reads save, and the pet title, text and
                                                                                // drop-down are hidden (8 is View.GONE).
                                                                                if (OverlayChecker.isAllowed(requireContext)) {
                                                                                    PetWindow pet = PetWindow.instance;
                                                                                    if (PetWindow.getCurrentPet() != null) {
                                                                                        startButton.setText(R.string.save);
                                                                                        petTitle.setVisibility(8);
                                                                                        petText.setVisibility(8);
                                                                                        dropDown.setVisibility(8);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                                // Otherwise the pet row is shown (0 is View.VISIBLE)
                                                                                // and the button offers to open the pet and save.
                                                                                // The text shows the reminder's name, or nothing
                                                                                // when no pet is chosen.
                                                                                petText.setVisibility(0);
                                                                                dropDown.setVisibility(0);
                                                                                petTitle.setVisibility(0);
                                                                                startButton.setText(R.string.open_pet_and_save);
                                                                                PetChoice choice = this.reminder;
                                                                                petText.setText(choice == null ? null : choice.name);
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
