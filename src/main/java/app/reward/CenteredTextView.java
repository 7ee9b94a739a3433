package app.reward;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("ViewConstructor")
public class CenteredTextView extends AppCompatTextView {
    public TextFormatter displayMode = TextFormatter.DEFAULT_FORMATTER;
    public DisplayItem item;

    public CenteredTextView(Context context, DisplayItem item) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        this.item = item;
        setText(displayMode.format2(item));
    }
}
