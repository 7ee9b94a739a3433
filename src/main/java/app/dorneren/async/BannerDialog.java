package app.dorneren.async;

/**
 * First-recharge banner dialog; tapping the banner opens the recharge page with source "banner"
 * (ClickDispatcher type 6).
 */
public final class BannerDialog extends BaseDialogFragment {
    public BannerDialog() {
        super(0);
    }
}
