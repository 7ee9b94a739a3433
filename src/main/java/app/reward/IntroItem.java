package app.reward;

/**
 * One guide row: a banner drawable and the string resource shown above it.
 */
public final class IntroItem {
    public final int imageRes;
    public final int title;

    public IntroItem(int imageRes, int title) {
        this.imageRes = imageRes;
        this.title = title;
    }
}
