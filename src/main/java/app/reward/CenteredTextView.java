/*
 * Text view that centers its content by both gravity and text alignment and, at construction,
 * shows the given day of week as rendered by the default TextFormatter.
 */
package app.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import org.threeten.bp.DayOfWeek;

@SuppressLint("ViewConstructor")
public class CenteredTextView extends AppCompatTextView {
    public TextFormatter displayMode = TextFormatter.DEFAULT_FORMATTER;
    public DayOfWeek item;

    public CenteredTextView(Context context, DayOfWeek item) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        this.item = item;
        setText(displayMode.format2(item));
    }
}
