package app.reward;

import android.widget.TextView;

/**
 * Mirrors service display text into a TextView.
 */
public final class TextDisplayCallback implements PetServiceManager.Callback {
    public final TextView textView;
    public final PetConfig owner;
    public final VoidCallback<UnitValue> onDismiss;

    public TextDisplayCallback(TextView textView, PetConfig petConfig, VoidCallback<UnitValue> voidCallback) {
        this.textView = textView;
        this.owner = petConfig;
        this.onDismiss = voidCallback;
    }

    @Override
    public void onDisplayChanged(String display) {
        NullChecks.checkParameter(display, "display");
        this.textView.setText(display);
    }

    @Override
    public void onDismissed() {
        // On dismissal, the pet window is refreshed and onDismiss is handed over to
        // refreshPetWindow.
        FloatingWindowManager.INSTANCE.refreshPetWindow(this.owner, false, this.onDismiss);
    }
}
