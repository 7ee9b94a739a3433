package app.reward;

import android.view.View;

/**
 * Ticks or unticks the login dialog's agreement box and remembers the choice for the next time
 * the dialog opens.
 */
public final class AgreementToggleListener implements View.OnClickListener {
    public static final AgreementToggleListener INSTANCE = new AgreementToggleListener();

    private AgreementToggleListener() {
    }

    @Override
    public void onClick(View view) {
        boolean agreed = !view.isSelected();
        view.setSelected(agreed);
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_LOGIN_POLICY", agreed).apply();
    }
}
