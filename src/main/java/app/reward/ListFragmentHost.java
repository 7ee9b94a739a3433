package app.reward;

/**
 * A fragment holding a scrolling list that an AutoRefreshAdView sits in.
 */
public interface ListFragmentHost {
}
