/*
 * Forwards the native ad's interaction callbacks to an AdEventHandler and its host, and refreshes
 * an optional progress button when the ad's status changes. The handler's exposed and clicked
 * flags persist across calls. Each show or click reports the flag's previous value to the host and
 * then sets it, so the host can tell a first event from a repeat.
 */
package app.reward;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.milavia.ad.sdk.channel.model.baidu.CustomProgressButton;

import java.util.Objects;

public final class BaiduInteractionListener implements NativeResponse.AdInteractionListener {
    public final NativeResponse nativeResponse;
    public final CustomProgressButton progressButton;
    public final AdEventHandler owner;

    public BaiduInteractionListener(AdEventHandler adEventHandler, CustomProgressButton customProgressButton, NativeResponse nativeResponse) {
        this.owner = adEventHandler;
        this.progressButton = customProgressButton;
        this.nativeResponse = nativeResponse;
    }

    @Override
    public final void onADExposed() {
        AdEventHandler adEventHandler = this.owner;
        Objects.requireNonNull(adEventHandler);
        ErrorLogger.logEvent();
        adEventHandler.host.onShown(adEventHandler.adData, adEventHandler.exposed);
        adEventHandler.exposed = true;
    }

    @Override
    public final void onADExposureFailed(int i) {
        AdEventHandler adEventHandler = this.owner;
        Objects.requireNonNull(adEventHandler);
        ErrorLogger.logEvent();
        // Clearing the flag before reporting means the next successful exposure reaches the host
        // as a first one (false).
        adEventHandler.exposed = false;
        adEventHandler.host.onExposureFailed(adEventHandler.adData, i, "F:onADExposureFailed");
    }

    @Override
    public final void onAdClick() {
        AdEventHandler adEventHandler = this.owner;
        Objects.requireNonNull(adEventHandler);
        ErrorLogger.logEvent();
        adEventHandler.host.onClicked(adEventHandler.adData, adEventHandler.clicked);
        adEventHandler.clicked = true;
    }

    @Override
    public final void onADStatusChanged() {
        ErrorLogger.logEvent();
        CustomProgressButton customProgressButton = this.progressButton;
        // The button is optional; without one, status changes are only logged.
        if (customProgressButton != null) {
            customProgressButton.updateStatus(this.nativeResponse);
        }
    }

    @Override
    public final void onAdUnionClick() {
        ErrorLogger.logEvent();
    }
}
