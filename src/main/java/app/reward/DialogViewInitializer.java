/*
 * Singleton Kotlin function that takes an inflated view, finds its child with id dialog, sets a
 * shared click listener on it and returns Unit.
 */
package app.reward;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogViewInitializer extends Lambda implements Function1 {

    public static final DialogViewInitializer INSTANCE = new DialogViewInitializer();

    public DialogViewInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // findViewById returns null when no such child exists, so a view from another layout
        // throws NullPointerException here.
        view.findViewById(com.renretro.beautify.collection.pets.R.id.dialog)
                .setOnClickListener(DialogClickListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
