/*
 * Adapts AdConfig callbacks to AdEventListener3 by unpacking each ConverterOptions into its id,
 * name and source key and calling the listener method of the same name. Each method is a direct
 * pass-through with no state and no filtering, so events reach the wrapped listener in the order
 * they arrive and on the thread that delivered them.
 */
package app.reward;

public final class ForwardingListener implements AdConfig {

    public final AdEventListener3 listener;

    public ForwardingListener(AdEventListener3 adEventListener3) {
        this.listener = adEventListener3;
    }

    @Override
    public void onError(ConverterHost.ConverterOptions converterOptions, int code, String message) {
        // Reads converterOptions.source.key, so options with a null source throw
        // NullPointerException before the listener is reached; the same holds for every method
        // below.
        this.listener.onError(converterOptions.id, converterOptions.name, converterOptions.source.key, code, message);
    }

    @Override
    public void onFailure(ConverterHost.ConverterOptions converterOptions, int code, String message) {
        this.listener.onFailure(converterOptions.id, converterOptions.name, converterOptions.source.key, code, message);
    }

    @Override
    public void onResult(ConverterHost.ConverterOptions converterOptions, boolean success, int value) {
        // success and value pass through unchanged after the three unpacked fields.
        this.listener.onResult(converterOptions.id, converterOptions.name, converterOptions.source.key, success, value);
    }

    @Override
    public void onLoaded(ConverterHost.ConverterOptions converterOptions) {
        this.listener.onLoaded(converterOptions.id, converterOptions.name, converterOptions.source.key);
    }

    @Override
    public void onShown(ConverterHost.ConverterOptions converterOptions) {
        this.listener.onShown(converterOptions.id, converterOptions.name, converterOptions.source.key);
    }

    @Override
    public void onClicked(ConverterHost.ConverterOptions converterOptions) {
        this.listener.onClicked(converterOptions.id, converterOptions.name, converterOptions.source.key);
    }

    @Override
    public void onClosed(ConverterHost.ConverterOptions converterOptions) {
        this.listener.onClosed(converterOptions.id, converterOptions.name, converterOptions.source.key);
    }

    @Override
    public void onCompleted(ConverterHost.ConverterOptions converterOptions) {
        this.listener.onCompleted(converterOptions.id, converterOptions.name, converterOptions.source.key);
    }
}
