package app.reward;

import android.widget.CompoundButton;

/**
 * The drink reminder switch of DrinkDialog; the state is kept in the dialog and written only when
 * the user saves.
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DrinkDialog dialog;

    public SwitchListener(DrinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.isOn = isChecked;
    }
}
