/*
 * Holds shared instances created when the class loads, including two distinct SavePresenter
 * objects.
 */
package app.reward;

public class SharedInstances {
    public static final SavePresenter stateCache = new SavePresenter();
    public static final CommonUtils eventBus = new CommonUtils();
    public static final CodecRegistry codecRegistry = new DefaultCodecRegistry();
    public static final SavePresenter fallbackCache = new SavePresenter();
}
