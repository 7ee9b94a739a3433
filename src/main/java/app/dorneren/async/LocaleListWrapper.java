/*
 * Adapts a platform LocaleList to AndroidX's LocaleListInterface. It forwards get, equals,
 * hashCode and toString to the wrapped list, so two wrappers of equal lists compare and hash
 * alike.
 */
package app.dorneren.async;

import androidx.core.os.LocaleListInterface;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList2) {
        this.localeList = localeList2;
    }

    @Override
    public Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public boolean equals(Object o) {
        // Compares against the other side's unwrapped list, so the argument must implement
        // LocaleListInterface.
        return this.localeList.equals(((LocaleListInterface) o).getLocaleList());
    }

    @Override
    public Locale get(int index) {
        return this.localeList.get(index);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
