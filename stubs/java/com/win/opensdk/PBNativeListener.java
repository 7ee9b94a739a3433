/* Stand-in for the win.opensdk ad SDK (not served by any registry): native ad callbacks. */
package com.win.opensdk;

public interface PBNativeListener {

    void onLoaded();

    void onFail(PBError error);

    void onDisplayed();

    void onClicked();
}
