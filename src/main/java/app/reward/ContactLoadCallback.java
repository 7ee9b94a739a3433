/*
 * Receives the product list for a PayFragment and stores it. It shows the list only when it has
 * content and the fragment still has a context, then unregisters itself from the shared
 * ProductLoader.
 */
package app.reward;

import java.util.List;

public class ContactLoadCallback implements ProductLoader.Callback {

    public final PayFragment fragment;

    public ContactLoadCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<AdItemParser> result) {
        fragment.products = result;
        if (result != null && result.size() > 0 && fragment.getContext() != null) {
            fragment.showProducts(result);
        }
        ProductLoader loader = ProductLoader.Holder.INSTANCE;
        // Locks the loader first and then its callbacks list, in that order.
        synchronized (loader) {
            synchronized (loader.callbacks) {
                loader.callbacks.remove(this);
            }
        }
    }
}
