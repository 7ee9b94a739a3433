package app.reward;

import android.view.View;

/**
 * Reports taps on a shown Pangle draw video ad as its clicks.
 */
public final class DrawAdCallback implements View.OnClickListener {
    public final AdLoaderBase<DrawAdWrapper> loader;
    public final DrawAdWrapper ad;
    public boolean clicked;

    public DrawAdCallback(AdLoaderBase<DrawAdWrapper> loader, DrawAdWrapper ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        loader.onClicked(ad, clicked);
        clicked = true;
    }
}
