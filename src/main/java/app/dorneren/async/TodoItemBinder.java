package app.dorneren.async;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TodoItemBinder extends Lambda implements Function1 {
    public final DisplayText text;
    public final TodoItem item;
    public final Function0<Unit> onClick;

    @Override
    public Object invoke(Object p1) {
        View view = (View) p1;
        View todoView = view.findViewById(R.id.todo_list);

        TextView textView = (TextView) todoView;
        textView.setText(text);
        // Color.parseColor throws IllegalArgumentException when colorHex is not a colour string it
        // recognises, such as #RRGGBB.
        textView.setTextColor(Color.parseColor(item.getTheme().colorHex));
        textView.setOnClickListener(new ClickListenerAdapter(onClick, 2));
        return Unit.INSTANCE;
    }

    public TodoItemBinder(DisplayText text, TodoItem item, Function0<Unit> onClick) {
        // Arity 1 records that this lambda takes one parameter.
        super(1);
        this.text = text;
        this.item = item;
        this.onClick = onClick;
    }

}
