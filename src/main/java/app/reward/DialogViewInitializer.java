package app.reward;

import android.view.View;

/**
 * One shared instance. It throws if the view has no dialog child, because the click listener is
 * set on the lookup result directly.
 */
public final class DialogViewInitializer extends sc0 implements u00 {

    public static final DialogViewInitializer INSTANCE = new DialogViewInitializer();

    public DialogViewInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        mh1.g(view, "it");
        view.findViewById(com.renretro.beautify.collection.pets.R.id.dialog)
                .setOnClickListener(DialogClickListener.INSTANCE);
        return vh1.a;
    }
}
