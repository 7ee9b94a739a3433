package app.dorneren.async;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by several screens; type picks what a click does with target.
 */
public class ClickListenerAdapter implements android.view.View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickListenerAdapter(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 2:
                // Todo item: runs the item's click callback.
                ((Function0<?>) target).invoke();
                break;
            case 5:
                // Pet picker cancel button: closes the dialog.
                ((DialogFragment) target).dismiss();
                break;
            default:
                break;
        }
    }
}
