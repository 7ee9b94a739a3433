/*
 * Shows a purchase confirmation for a pet skin, which may be bundled with the pet's default skin.
 * The constructor chooses between a single-skin and a two-skin layout. It stores that choice, the
 * pet id, the pet name and the skins in the fragment arguments. onViewCreated reads only that
 * Bundle back for pet data, binds the views, and fills in prices and the coin balance from the
 * LoginInfoViewModel. It then hands the same layout choice to ConfirmBuyClickListener, so the
 * layout shown and the purchase requested always agree.
 */
package app.reward;

import app.dorneren.async.LoginInfoViewModel;

import app.reward.ServiceLocator;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import kotlin.jvm.internal.Intrinsics;

public final class BuyPetConfirmDialog extends AppDialogFragment {
    /**
     * Fetched from ServiceLocator at construction; used both to check whether the user already has
     * the pet and to show the current coin balance.
     */
    public final LoginInfoViewModel goldRepository;

    public static final int defaultType = 0;
    /**
     * Values stored under "__type__": normalType shows one skin price, while mutexType adds the
     * pet's default skin to the purchase.
     */
    private static final int normalType = 1;
    private static final int mutexType = 2;

    public BuyPetConfirmDialog(PetInfo pet, SkinItem skin) {
        super(R.layout.dialog_buy_pet_confirm);
        Intrinsics.checkNotNullParameter(pet, "pet");
        this.goldRepository = ServiceLocator.provider.get(LoginInfoViewModel.class);
        String petId = pet.getPetId();
        String petName = pet.getName();
        SkinItem defaultSkin = pet.getDefaultSkin();
        Intrinsics.checkNotNullParameter(petId, "petId");
        // Sets the inherited dialog width field during construction.
        width = 320;
        Bundle bundle = new Bundle();
        bundle.putString("petId", petId);
        bundle.putString("petName", petName);
        bundle.putParcelable("skin", skin);
        // The single-skin case applies when the chosen skin has code "skin0", is the very same
        // object as the pet's default skin (SkinItem defines no equals), the pet has no default
        // skin, or the user already has the pet; only otherwise must the default skin be bought
        // along with it.
        if (skin.isDefaultSkin() || Intrinsics.areEqual(skin, defaultSkin) || defaultSkin == null || goldRepository.hasPet(petId)) {
            bundle.putInt("__type__", normalType);
        } else {
            // skin0 is stored only in this branch, and onViewCreated reads it only for mutexType,
            // so the two keys always travel together.
            bundle.putInt("__type__", mutexType);
            bundle.putParcelable("skin0", defaultSkin);
        }
        setArguments(bundle);
    }

    /**
     * Looks up every required child in a fixed order; id always holds the last id tried, so when a
     * lookup returns null the code after the nested checks reports exactly that view.
     */
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id;
        id = R.id.balanceLabel;
        TextView balanceLabel = (TextView)ViewBindings.findChildViewById(view, id);
        if (balanceLabel != null) {
            id = R.id.close;
            ImageView close = (ImageView)ViewBindings.findChildViewById(view, id);
            if (close != null) {
                id = R.id.confirm_button;
                TextView confirmButton = (TextView)ViewBindings.findChildViewById(view, id);
                if (confirmButton != null) {
                    id = R.id.pet_price;
                    Group petPrice = (Group)ViewBindings.findChildViewById(view, id);
                    if (petPrice != null) {
                        id = R.id.pet_skin;
                        ImageView petSkin = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (petSkin != null) {
                            id = R.id.pet_skin0;
                            ImageView petSkin0 = (ImageView)ViewBindings.findChildViewById(view, id);
                            if (petSkin0 != null) {
                                id = R.id.pet_skin0_price;
                                TextView petSkin0Price = (TextView)ViewBindings.findChildViewById(view, id);
                                if (petSkin0Price != null) {
                                    id = R.id.pet_skin_price;
                                    TextView petSkinPrice = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (petSkinPrice != null) {
                                        id = R.id.plus;
                                        ImageView plus = (ImageView)ViewBindings.findChildViewById(view, id);
                                        if (plus != null) {
                                            id = com.kwad.sdk.R.id.title;
                                            TextView title = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (title != null) {
                                                ConstraintLayout clRoot = (ConstraintLayout)view;
                                                Bundle arguments = this.requireArguments();
                                                Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
                                                // A missing type falls back to normalType, the
                                                // single-skin layout.
                                                int type = arguments.getInt("__type__", normalType);
                                                String petId = arguments.getString("petId");
                                                // petId and petName must be present;
                                                // Intrinsics.checkNotNull throws if the Bundle lacks
                                                // either.
                                                Intrinsics.checkNotNull(petId);
                                                String petName = arguments.getString("petName");
                                                Intrinsics.checkNotNull(petName);
                                                Parcelable parcelable = arguments.getParcelable("skin");
                                                Intrinsics.checkNotNull(parcelable);
                                                SkinItem skin = (SkinItem)parcelable;
                                                // Two-skin case: the title quotes the combined
                                                // price, e.g. a default skin at 100 gold plus a
                                                // chosen skin at 300 gives cost 400.
                                                if (type == mutexType) {
                                                    parcelable = arguments.getParcelable("skin0");
                                                    Intrinsics.checkNotNull(parcelable);
                                                    SkinItem skin0 = (SkinItem)parcelable;
                                                    int cost = skin0.getAmount() + skin.getAmount();
                                                    String text = this.getString(R.string.title_buy_pet_confirm_both, cost, petName, skin.getDisplayName());
                                                    Intrinsics.checkNotNullExpressionValue(text, "getString(\n             …ame\n                    )");
                                                    Spanned html;
                                                    // Html.fromHtml(String, int) exists from API 24;
                                                    // flag 0 is FROM_HTML_MODE_LEGACY, matching the
                                                    // single-argument form used on older versions.
                                                    if (Build.VERSION.SDK_INT >= 24) {
                                                        html = Html.fromHtml(text, 0);
                                                        Intrinsics.checkNotNullExpressionValue(html, "{\n            Html.fromH…ML_MODE_LEGACY)\n        }");
                                                    } else {
                                                        html = Html.fromHtml(text);
                                                        Intrinsics.checkNotNullExpressionValue(html, "{\n            Html.fromHtml(content)\n        }");
                                                    }
                                                    title.setText(html);
                                                    // The balance is read once at view creation and is
                                                    // not refreshed while the dialog stays open.
                                                    balanceLabel.setText(this.getString(R.string.available_gold, this.goldRepository.getCoinCount()));
                                                    // The default-skin price group is shown only here;
                                                    // the single-skin branch hides it with GONE.
                                                    petPrice.setVisibility(View.VISIBLE);
                                                    // dontAnimate stops Glide's crossfade, so the image
                                                    // appears directly.
                                                    com.bumptech.glide.Glide.with(petSkin0).load(skin0.getImageUrl()).dontAnimate().into(petSkin0);
                                                    petSkin0Price.setText(this.getString(R.string.price_gold, skin0.getAmount()));
                                                } else {
                                                    String text = this.getString(R.string.title_buy_pet_confirm, skin.getAmount(), skin.getDisplayName());
                                                    Intrinsics.checkNotNullExpressionValue(text, "getString(\n             …ame\n                    )");
                                                    Spanned html;
                                                    if (Build.VERSION.SDK_INT >= 24) {
                                                        html = Html.fromHtml(text, 0);
                                                        Intrinsics.checkNotNullExpressionValue(html, "{\n            Html.fromH…ML_MODE_LEGACY)\n        }");
                                                    } else {
                                                        html = Html.fromHtml(text);
                                                        Intrinsics.checkNotNullExpressionValue(html, "{\n            Html.fromHtml(content)\n        }");
                                                    }
                                                    title.setText(html);
                                                    balanceLabel.setText(this.getString(R.string.available_gold, this.goldRepository.getCoinCount()));
                                                    petPrice.setVisibility(View.GONE);
                                                }
                                                // The chosen skin's image and price appear in both
                                                // layouts, so they are set after either branch.
                                                com.bumptech.glide.Glide.with(petSkin).load(skin.getImageUrl()).dontAnimate().into(petSkin);
                                                petSkinPrice.setText(this.getString(R.string.price_gold, skin.getAmount()));
                                                close.setOnClickListener(new ActionClickListener(this, 2));
                                                // The button gets the same type the layout was built
                                                // for, along with the pet and skin read back from
                                                // the arguments.
                                                confirmButton.setOnClickListener(new ConfirmBuyClickListener(this, petId, petName, skin, type));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the failed id into
        // a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    
}
