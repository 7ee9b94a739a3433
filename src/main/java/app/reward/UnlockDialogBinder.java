/*
 * Binds the views of an unlock dialog after its layout is inflated. It finds the required children
 * under out_bg and shows the unlock amount and message for either a skill or a finger effect. It
 * then wires the close, buy and confirm buttons to the unlock callback and registers the view with
 * the floating window manager.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import pet.FloatingWindowManager;

public final class UnlockDialogBinder extends Lambda<Unit> implements Function1<View, Unit> {
    public final String $feelType;
    public final PetConfig $petConfig;
    public final Function1<Integer, Unit> $unlock;

    public UnlockDialogBinder(String feelType, String unlockType, PetConfig petConfig, Function1<? super Integer, Unit> onUnlock) {
        super(1);
        this.$feelType = feelType;
        this.$petConfig = petConfig;
        this.$unlock = (Function1<Integer, Unit>) onUnlock;
    }

    @Override
    public Unit invoke(View arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "view");
        View outBg = view.findViewById(R.id.out_bg);
        // i always holds the id of the view being looked up, so a failed lookup makes the
        // exception name that view. If close is missing, the message names R.id.close.
        int i = R.id.buy_yuanqi;
        View buyButton = ViewBindings.findChildViewById(outBg, R.id.buy_yuanqi);
        if (buyButton != null) {
            i = R.id.close;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(outBg, R.id.close);
            if (closeButton != null) {
                i = R.id.confirm;
                View confirmButton = ViewBindings.findChildViewById(outBg, R.id.confirm);
                if (confirmButton != null) {
                    i = com.kwad.sdk.R.id.message;
                    View messageView = ViewBindings.findChildViewById(outBg, com.kwad.sdk.R.id.message);
                    if (messageView != null) {
                        ConstraintLayout outLayout = (ConstraintLayout) outBg;
                        i = R.id.skill_amount;
                        View amountView = ViewBindings.findChildViewById(outBg, R.id.skill_amount);
                        if (amountView != null) {
                            // The close button gets a CallbackClickListener over the unlock
                            // callback, built with argument 0.
                            closeButton.setOnClickListener(new CallbackClickListener(this.$unlock, 0));
                            Integer amount;
                            FingerTask item;
                            // A feel type that contains skill reads the skill task from the pet
                            // config; any other type reads the finger task.
                            if (this.$feelType.contains("skill")) {
                                item = this.$petConfig.getSkill();
                                if (item != null) {
                                    amount = item.getAmount();
                                } else {
                                    amount = null;
                                }
                            } else {
                                item = this.$petConfig.getFinger();
                                if (item != null) {
                                    amount = item.getAmount();
                                } else {
                                    amount = null;
                                }
                            }
                            // When the task is missing, amount is null and String.valueOf turns it
                            // into the text null.
                            String amountText = String.valueOf(amount);
                            Application application;
                            int messageRes;
                            ((TextView) amountView).setText(amountText);
                            // The same skill test picks the message string resource.
                            if (this.$feelType.contains("skill")) {
                                application = App.getInstance();
                                messageRes = R.string.unlock_skill;
                            } else {
                                application = App.getInstance();
                                messageRes = R.string.unlock_effect;
                            }
                            ((TextView) messageView).setText(application.getString(messageRes));
                            ((TextView) buyButton).setOnClickListener(new ViewClickListener(this.$unlock, this.$feelType, "skill", 3));
                            ((TextView) confirmButton).setOnClickListener(new ActionClickListener2(this.$unlock, this.$feelType, "skill", 2));
                            // The view is registered with the floating window manager under
                            // PET_UNLOCK_SKILL_FINGER, with an UnlockRemindCallback wrapping the
                            // unlock callback.
                            FloatingWindowManager.INSTANCE.bindDismissListeners(view, FloatingWindowManager.WindowOperation.PET_UNLOCK_SKILL_FINGER, new UnlockRemindCallback(this.$unlock));
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message names the resource of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(outBg.getResources().getResourceName(i)));
    }
}
