package app.reward;

import android.content.Intent;
import android.view.View;

import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.todo.TodosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click that closes the pet menu with the given callback; kind 1 (the to-do button) then opens
 * the to-do page.
 */
public final class Function0ClickListener implements View.OnClickListener {
    public final Function0<Unit> onClose;
    public final int kind;

    public Function0ClickListener(Function0<Unit> onClose, int kind) {
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new PetMenuAction(onClose).invoke();
        if (kind == 1) {
            // Started from the application context, so the page needs a task of its own.
            Intent intent = new Intent(App.getInstance(), TodosActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(intent);
        }
    }
}
