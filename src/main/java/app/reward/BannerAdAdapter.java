/*
 * Adapts the SDK's UnifiedBannerView to the BaseAdAdapter lifecycle. loadAd creates and loads a
 * banner, and its anonymous listener turns SDK callbacks into the base class's notify calls. The
 * other overrides destroy a loaded view, read its price, report bid results and display it.
 * Banners can be created only from an Activity, and any other context fails the load at once.
 * Prices cross the SDK boundary scaled by 100 in both directions.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdAdapter extends BaseAdAdapter {
    public BannerAdAdapter(ConverterHost.ConverterOptions converterOptions) {
        super(AdTypeInfo.of(converterOptions, 1), converterOptions, false, false);
    }

    @Override
    public AdSourceProvider buildAdapter(ConverterHost.ConverterOptions converterOptions) {
        return new BannerAdSource(converterOptions);
    }

    @Override
    public void destroyAd(Object obj) {
        UnifiedBannerView unifiedBannerView = (UnifiedBannerView) obj;
        if (unifiedBannerView != null) unifiedBannerView.destroy();
    }

    @Override
    public void sendBidNotification(Object response, double price, double secondPrice, boolean bidWon, int reason) {
        UnifiedBannerView unifiedBannerView = (UnifiedBannerView) response;
        if (bidWon) {
            // The price is scaled by 100 and rounded, so 1.234 becomes 123; the loss branch scales
            // it the same way.
            unifiedBannerView.sendWinNotification((int) Math.round(price * 100));
        } else {
            int nlr;
            // Loss reasons map 3 to 2 and 5 to 3, and every other value, including 0, maps to 1
            // before reaching the SDK.
            if (reason == 3) {
                nlr = 2;
            } else if (reason == 5) {
                nlr = 3;
            } else {
                nlr = 1;
            }
            unifiedBannerView.sendLossNotification((int) Math.round(price * 100), nlr, "");
        }
    }

    @Override
    public boolean attachToContainer(Activity activity, ViewGroup viewGroup, String string, Object obj) {
        UnifiedBannerView unifiedBannerView = (UnifiedBannerView) obj;
        prepareView(unifiedBannerView);
        // A view still attached elsewhere must be detached first, because addView throws for a
        // child that already has a parent.
        if (unifiedBannerView.getParent() != null) {
            ((ViewGroup) unifiedBannerView.getParent()).removeView(unifiedBannerView);
        }
        viewGroup.removeAllViews();
        int width = viewGroup.getWidth();
        // Height keeps a 6.4:1 ratio to the container's current width, so 640 px wide gives 100
        // px. A container not yet laid out has width 0, which gives a 0x0 banner.
        viewGroup.addView(unifiedBannerView, new ViewGroup.LayoutParams(width, Math.round(width / 6.4F)));
        return true;
    }

    @Override
    public double getPrice(Object response) {
        // Inverse of the scaling in sendBidNotification: an eCPM of 150 reads as 1.5.
        return ((UnifiedBannerView) response).getECPM() / 100.0D;
    }

    @Override
    public void loadAd(Context context, AdLoadListener callback) {
        notifyLoadStart(callback);
        if (context instanceof Activity) {
            // The listener reaches the view through this holder because the view does not exist
            // yet when the listener is constructed. The slot is filled right after loadAD is
            // called.
            UnifiedBannerView[] holder = new UnifiedBannerView[1];
            UnifiedBannerView unifiedBannerView = new UnifiedBannerView((Activity) context, pid.id, new UnifiedBannerADListener() {
                // Per-load flags, reported with their previous value, so the first exposure or
                // click is passed as false and later ones as true.
                public boolean clicked;
                public boolean exposed;

                @Override
                public void onNoAD(AdError adError) {
                    notifyLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
                }

                @Override
                public void onADReceive() {
                    ErrorLogger.logEvent();
                    notifyLoaded(holder[0]);
                }

                @Override
                public void onADExposure() {
                    ErrorLogger.logEvent();
                    notifyExposed(holder[0], exposed);
                    exposed = true;
                }

                @Override
                public void onADClicked() {
                    ErrorLogger.logEvent();
                    notifyClicked(holder[0], clicked);
                    clicked = true;
                }

                @Override
                public void onADLeftApplication() {
                    ErrorLogger.logEvent();
                }

                @Override
                public void onADClosed() {
                    ErrorLogger.logClose();
                    notifyClosed(holder[0]);
                }
            });
            unifiedBannerView.setRefresh(0);
            unifiedBannerView.loadAD();
            holder[0] = unifiedBannerView;
        } else {
            notifyLoadFailed(0, "NoA");
        }
    }
}
