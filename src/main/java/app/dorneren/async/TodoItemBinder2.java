package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;

public final class TodoItemBinder2 extends Lambda implements Function1 {
    public final TodoText text;
    public final TodoItem todoItem;
    public final Function0<Unit> onClick;

    public TodoItemBinder2(TodoText text, TodoItem todoItem, Function0<Unit> onClick) {
        super(1);
        this.text = text;
        this.todoItem = todoItem;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(com.renretro.beautify.collection.pets.R.id.todo_list);
        TodoText text = this.text;
        TodoItem todoItem = this.todoItem;
        Function0<Unit> onClick = this.onClick;
        TextView textView = (TextView) findViewById;
        textView.setText(text);
        // Color.parseColor throws IllegalArgumentException when the theme's textColor string is
        // not a recognised colour.
        textView.setTextColor(Color.parseColor(todoItem.getTheme().textColor));
        textView.setOnClickListener(new PetMenuClickListener(todoItem, onClick, 2));
        return Unit.INSTANCE;
    }
}
