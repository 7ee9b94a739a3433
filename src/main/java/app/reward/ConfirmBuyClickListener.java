/*
 * Turns the confirm tap into a PetPurchase carrying pet, skin, type and total price, and hands it
 * to the listener waiting on the dialog's parent fragment manager.
 */
package app.reward;

import android.os.Bundle;
import android.view.View;

import app.dorneren.async.PetPurchase;

/**
 * Confirm button of BuyPetConfirmDialog: closes the dialog and posts the purchase under
 * "pet_buy_confirmed". Type 2 buys the default skin "skin0" together with the chosen one.
 */
public final class ConfirmBuyClickListener implements View.OnClickListener {

    private final BuyPetConfirmDialog dialog;
    private final String petId;
    private final String petName;
    private final SkinItem skin;
    private final int type;

    public ConfirmBuyClickListener(BuyPetConfirmDialog dialog, String petId, String petName, SkinItem skin, int type) {
        this.dialog = dialog;
        this.petId = petId;
        this.petName = petName;
        this.skin = skin;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Total price is the chosen skin's amount, plus the default skin's for type 2; e.g. 30 and
        // 20 give 50. Type 2 needs a "skin0" parcelable in the dialog's arguments.
        int price = skin.getAmount();
        if (type == 2) {
            SkinItem skin0 = dialog.requireArguments().getParcelable("skin0");
            price += skin0.getAmount();
        }
        // Dismissed before the result is posted; allowing state loss keeps a tap after
        // onSaveInstanceState from throwing.
        dialog.dismissAllowingStateLoss();
        Bundle result = new Bundle();
        result.putParcelable("extra", new PetPurchase(petId, petName, skin.getCode(), skin.getDisplayName(), type, price));
        // Marks the result as a purchase for the listener registered under "pet_buy_confirmed".
        result.putBoolean("is_buy", true);
        dialog.getParentFragmentManager().setFragmentResult("pet_buy_confirmed", result);
    }
}
