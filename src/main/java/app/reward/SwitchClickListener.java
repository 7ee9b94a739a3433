package app.reward;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener shared by several lists and dialogs; kind selects what a click does with the
 * target and the data it was built with.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;

    public SwitchClickListener(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // DrinkDialog: the interval row opens the picker of intervals, as its sibling rows
                // open theirs.
                new DrinkWaterSetDialog(2, 0, ((int[]) target).length)
                        .show(((DrinkDialog) data).getChildFragmentManager(), "DrinkWaterSetDialog");
                return;
            case 7:
                // RemindDateAdapter: the delete icon removes this reminder.
                ((Function1<Object, ?>) target).invoke(data);
                return;
            case 8: {
                // TodoAdapter: a click on an editable row opens it for editing. Clicks within a
                // second of the last one let through are dropped; uptime is not moved by clock
                // changes.
                TodoAdapter adapter = (TodoAdapter) target;
                if (SystemClock.uptimeMillis() - adapter.lastClickTime >= 1000) {
                    adapter.lastClickTime = SystemClock.uptimeMillis();
                    adapter.onEdit.invoke((ShopItem) data);
                }
                return;
            }
            case 12:
                // PetMenuBinder: a tap beside the menu folds it up and closes the menu window.
                ((PetTagBinding) target).menu.toggle(true, new PetMenuAction((Function0<Unit>) data));
                return;
            case 13: {
                // A reminder bubble's text (TodoListBinder): a tap closes the bubble as a tap on
                // the pet does while it shows.
                Function0<Unit> onPetClick = ((PetConfig) target).getClickListenerWhenShowDialog();
                ((Function0<Unit>) (onPetClick != null ? onPetClick : data)).invoke();
                return;
            }
            default:
        }
    }
}
