package app.reward;

/**
 * Ad slots of the news feed and the lock/charge screens. Their slot ids come from AdHooks.describe.
 */
public enum AdPosition2 {
    NEWS_NATIVE,
    NEWS_LIST_NATIVE_INNER,
    NEWS_LIST_NATIVE_OUTER,
    NEWS_LEFT_IMAGE_RIGHT_TEXT_MAIN,
    NEWS_LEFT_IMAGE_RIGHT_TEXT_OUTER,
    NEWS_LEFT_IMAGE_RIGHT_TEXT_OUTER_FIRST,
    RECHARGE_SCREEN_SAVER
}
