/*
 * Callback that binds a Date into a View, possibly throwing ParseException.
 */
package app.dorneren.async;

import android.view.View;

import java.text.ParseException;
import java.util.Date;

public interface DateBinder {
    public void parseDate(Date d, View v) throws ParseException;
}
