package app.reward;

public class FactoryWrapper {

    public final Creator factory;

    public FactoryWrapper(Creator factory) {
        this.factory = factory;
    }

    /**
     * Builds an AdLoader2 for the given placement.
     */
    public interface Creator {
        AdLoader2 create(Placement placement);
    }
}
