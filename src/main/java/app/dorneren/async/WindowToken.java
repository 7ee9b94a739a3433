/*
 * Tokens compare equal when their views' WindowIds are equal, so views in the same window share
 * one token.
 */
package app.dorneren.async;

import android.view.View;
import android.view.WindowId;

/**
 * Provides a ViewToken implementation that compares views by their windows.
 */
public class WindowToken implements ViewToken {

    public final WindowId mWindowId;

    /**
     * The view should be attached here, because getWindowId returns null otherwise.
     */
    public WindowToken(View view) {
        mWindowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowToken && ((WindowToken) o).mWindowId.equals(mWindowId);
    }

    @Override
    public int hashCode() {
        return mWindowId.hashCode();
    }
}
