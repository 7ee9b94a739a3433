package app.dorneren.async;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;

public final class TodoItemBinder extends fz0 implements Callback1 {
    public final DisplayText text;
    public final TodoItem item;
    public final oi0<cf2> onClick;

    @Override
    public Object invoke(Object p1) {
        View view = (View) p1;
        View todoView = view.findViewById(R.id.todo_list);

        TextView textView = (TextView) todoView;
        textView.setText(text);
        // Color.parseColor throws IllegalArgumentException when colorHex is not a colour string it
        // accepts, for example "#RRGGBB".
        textView.setTextColor(Color.parseColor(item.getTheme().colorHex));
        textView.setOnClickListener(new ClickListenerAdapter(onClick, 2));
        return cf2.a;
    }

    public TodoItemBinder(DisplayText text, TodoItem item, oi0<cf2> onClick) {
        super(1);
        this.text = text;
        this.item = item;
        this.onClick = onClick;
    }

}
