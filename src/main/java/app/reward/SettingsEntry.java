/*
 * Holds a settings entry's key, title and value as final strings, restricted to use within its
 * library.
 */
package app.reward;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SettingsEntry {

    public final String key;

    public final String title;

    public final String value;

    public SettingsEntry(String key, String title, String value, float size) {
        this.key = key;
        this.title = title;
        this.value = value;
    }
}
