package app.reward;

public class FactoryWrapper {

    public final Creator factory;

    public FactoryWrapper(Creator factory) {
        this.factory = factory;
    }

    /**
     * Builds an AdSdkLoader for the given placement.
     */
    public interface Creator {
        AdSdkLoader create(Placement placement);
    }
}
