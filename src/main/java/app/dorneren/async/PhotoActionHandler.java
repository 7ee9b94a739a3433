package app.dorneren.async;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.reward.FingerTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the photo preview screen does with one kind of pet image: wallpapers (PetWallpaperActions),
 * avatars (PhotoDownloadActions) or dialog styles (PetDialogAdHelper).
 */
public interface PhotoActionHandler {

    /**
     * Drawable resource of the bottom action button.
     */
    int getButtonBackground();

    /**
     * Shows the interstitial of this kind unless skipAd is set or its cooldown has not passed;
     * onAdHidden runs only after an ad was shown and closed.
     */
    void showAd(boolean skipAd, Activity activity, AdAttributeRegistry.AdType adType, Function0<Unit> onAdHidden);

    /**
     * Sets the button text for the item; for an item that is still to be bought it runs
     * showPrice instead, which writes the price text.
     */
    void updateButtonText(String petCode, TextView button, FingerTask item, boolean hasPet, boolean isVip, Function0<Unit> showPrice);

    /**
     * Uses an owned or free item (sets the wallpaper, saves the avatar, applies the dialog style);
     * onComplete runs when that is done.
     */
    void applyImageDerivative(Activity activity, String petCode, FingerTask item, Function0<Unit> onComplete);

    /** The user tapped the reward-ad unlock. */
    void onAdUnlock(Context context, FingerTask item);

    /** The user tapped the Yuanqi unlock, before the balance is checked. */
    void onBuy(Context context, FingerTask item);

    /** The Yuanqi unlock confirmation is about to show. */
    void onConfirmBuy(Context context, FingerTask item);

    /** The item was unlocked by a watched reward ad. */
    void logRewardedAdSuccess(Context context, FingerTask item);

    /** The item was bought with Yuanqi. */
    void onPurchaseSuccess(Context context, FingerTask item);
}
