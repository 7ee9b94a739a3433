/*
 * Builds a new DelegatingLoader for each request, handing every one the single LoaderHost given at
 * construction.
 */
package app.reward;

public class DelegatingFactory implements LoaderRegistry.Factory {
    public final LoaderHost provider;

    public DelegatingFactory(LoaderHost host) {
        this.provider = host;
    }

    @Override
    public AdSdkLoader create(LoaderRequest request) {
        return new DelegatingLoader(provider, request);
    }
}
