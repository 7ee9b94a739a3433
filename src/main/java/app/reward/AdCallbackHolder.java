package app.reward;

import java.util.HashSet;

/**
 * Tells loader of the shows and clicks of ads of type A whose platform listener (L) reports every
 * show and click alike, marking all but the first of each as repeated.
 */
public final class AdCallbackHolder<A, L> {
    public final BaseAdLoader loader;
    public final HashSet<A> displayed = new HashSet<>();
    public final HashSet<A> clicked = new HashSet<>();

    public AdCallbackHolder(BaseAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Starts a new show of ad for sid. The loader reports it to its own show listener, so the
     * platform listener and show listener given here may be null.
     */
    public void bind(A ad, String sid, ConverterHost.ConverterOptions pid, L platformListener, AdListener showListener) {
        displayed.remove(ad);
        clicked.remove(ad);
    }

    public void notifyDisplayed(A ad) {
        loader.onShown(ad, !displayed.add(ad));
    }

    public void notifyClicked(A ad) {
        loader.onClicked(ad, !clicked.add(ad));
    }

    public void release(A ad) {
        displayed.remove(ad);
        clicked.remove(ad);
    }

    public void remove(A ad) {
        release(ad);
    }
}
