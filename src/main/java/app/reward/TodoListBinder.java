package app.reward;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;

public final class TodoListBinder extends sc0 implements u00 {
    public final SpanBuilder message;
    public final PetConfig theme;
    public final j00<vh1> onClick;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        mh1.g(view, "view");
        View findViewById = view.findViewById(R.id.todo_list);
        SpanBuilder spanBuilder = this.message;
        PetConfig petConfig = this.theme;
        j00<vh1> noArgFunction = this.onClick;
        TextView textView = (TextView) findViewById;
        textView.setText(spanBuilder);
        textView.setTextColor(Color.parseColor(petConfig.getDialogStyle().textColor));
        textView.setOnClickListener(new SwitchClickListener(petConfig, noArgFunction, 13));
        return vh1.a;
    }

    public TodoListBinder(SpanBuilder spanBuilder, PetConfig petConfig, j00<vh1> function0) {
        super(1);
        this.message = spanBuilder;
        this.theme = petConfig;
        this.onClick = function0;
    }
}
