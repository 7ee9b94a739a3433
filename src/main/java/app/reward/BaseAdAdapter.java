package app.reward;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * An ad source whose platform hands over a ready view per load, which may take part in bidding.
 */
public abstract class BaseAdAdapter extends BaseAdLoader {

    public BaseAdAdapter(AdTypeInfo adType, ConverterHost.ConverterOptions pid, boolean isNative, boolean appRendered) {
        super(adType, pid, isNative, appRendered);
    }

    public abstract AdSourceProvider buildAdapter(ConverterHost.ConverterOptions pid);

    public abstract void destroyAd(Object ad);

    public abstract boolean attachToContainer(Activity activity, ViewGroup container, String sid, Object ad);

    /**
     * Tells the platform whether its ad won at price; reason says why it lost.
     */
    public abstract void sendBidNotification(Object ad, double price, double secondPrice, boolean won, int reason);

    public abstract double getPrice(Object ad);

    @Override
    public AdSourceProvider createAdapter(ConverterHost.ConverterOptions pid) {
        return buildAdapter(pid);
    }

    @Override
    public void unbindAd(Object ad) {
        destroyAd(ad);
    }

    @Override
    public boolean renderView(Activity activity, ViewGroup container, String sid, Object ad) {
        return attachToContainer(activity, container, sid, ad);
    }

    public void notifyLoadStart(AdLoadListener listener) {
        onLoadStart(listener);
    }

    public void prepareView(Object ad) {
        onShowStart(ad);
    }

    public void notifyExposed(Object ad, boolean repeated) {
        onShown(ad, repeated);
    }

    public void notifyClicked(Object ad, boolean repeated) {
        onClicked(ad, repeated);
    }

    public void notifyClosed(Object ad) {
        onClosed(ad);
    }
}
