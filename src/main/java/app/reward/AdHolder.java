/*
 * Holds one ad's descriptive values as thirteen final strings, each set once by the constructor.
 * None is checked, so any may be null or empty as the caller supplies it.
 */
package app.reward;

/**
 * One ad as the ad server describes it: advertiser, texts, images and video, the app it
 * promotes, and where a click leads.
 */
public final class AdHolder {
    public final String corporationName;
    public final String adText;
    public final String adDesc;
    public final String imgUrl1;
    public final String appName;
    public final String packageName;
    public final String apkURL;
    public final String imageURL;
    public final String iconURL;
    public final String videoURL;
    public final String deepLinkURL;
    public final String customData;
    public final String landingPageURL;

    /**
     * Arguments are taken in field order and stored unchanged. Because all thirteen are String,
     * swapping two at a call site still compiles, so match callers against this order.
     */
    public AdHolder(String corporationName, String adText, String adDesc, String imgUrl1, String appName,
                    String packageName, String apkURL, String imageURL, String iconURL, String videoURL,
                    String deepLinkURL, String customData, String landingPageURL) {
        this.corporationName = corporationName;
        this.adText = adText;
        this.adDesc = adDesc;
        this.imgUrl1 = imgUrl1;
        this.appName = appName;
        this.packageName = packageName;
        this.apkURL = apkURL;
        this.imageURL = imageURL;
        this.iconURL = iconURL;
        this.videoURL = videoURL;
        this.deepLinkURL = deepLinkURL;
        this.customData = customData;
        this.landingPageURL = landingPageURL;
    }
}
