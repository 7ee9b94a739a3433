package app.reward;

/**
 * The show state of one Baidu feed ad: whether it has been exposed and clicked yet.
 */
public final class AdEventHandler {
    public final BaseAdLoader host;
    public final AdResponseWrapper adData;
    public boolean exposed;
    public boolean clicked;

    public AdEventHandler(BaseAdLoader host, AdResponseWrapper adData) {
        this.host = host;
        this.adData = adData;
    }
}
