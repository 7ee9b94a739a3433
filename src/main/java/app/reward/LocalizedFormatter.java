/*
 * Builds one formatter at construction from the pattern "d" and the default locale, then reuses it
 * to format each day's date.
 */
package app.reward;

import org.threeten.bp.format.DateTimeFormatter;
import androidx.annotation.NonNull;

import java.util.Locale;

// Formats a calendar day as its day-of-month number.
public class LocalizedFormatter implements Defaults {
    public final DateTimeFormatter formatter;

    public LocalizedFormatter() {
        // The locale is read only once here, so later changes to the default locale do not affect
        // an existing instance.
        Locale locale = Locale.getDefault();
        FormatterBuilder builder = new FormatterBuilder();
        builder.appendPattern("d");
        DateTimeFormatter built = builder.toFormatter(locale);
        formatter = built;
    }

    @Override
    public @NonNull String format(@NonNull DayModel day) {
        return formatter.format(day.date);
    }
}
