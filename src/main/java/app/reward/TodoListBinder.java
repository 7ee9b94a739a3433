package app.reward;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TodoListBinder extends Lambda<Unit> implements Function1<View, Unit> {
    public final SpannableStringBuilder message;
    public final PetConfig theme;
    public final Function0<Unit> onClick;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.todo_list);
        SpannableStringBuilder spanBuilder = this.message;
        PetConfig petConfig = this.theme;
        Function0<Unit> noArgFunction = this.onClick;
        TextView textView = (TextView) findViewById;
        textView.setText(spanBuilder);
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise.
        textView.setTextColor(Color.parseColor(petConfig.getDialogStyle().color));
        textView.setOnClickListener(new SwitchClickListener(petConfig, noArgFunction, 13));
        return Unit.INSTANCE;
    }

    public TodoListBinder(SpannableStringBuilder spanBuilder, PetConfig petConfig, Function0<Unit> function0) {
        // Arity 1, matching Function1.
        super(1);
        this.message = spanBuilder;
        this.theme = petConfig;
        this.onClick = function0;
    }
}
