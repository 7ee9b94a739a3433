/*
 * Content observer that passes each change notification to an identifier client, with the client
 * id and device key given at construction. If no client was supplied, it logs an error instead.
 */
package app.reward;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {

    public IdentifierClient identifierClient;
    public int clientId;
    public String deviceKey;

    public IdentifierObserver(IdentifierClient identifierIdClient, int iClientId, String sDeviceKey) {
        // With a null handler, onChange runs on the thread that delivers the notification rather
        // than being posted to a looper.
        super(null);
        identifierClient = identifierIdClient;
        clientId = iClientId;
        deviceKey = sDeviceKey;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (identifierClient != null) {
            identifierClient.handleChange(clientId, deviceKey);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
