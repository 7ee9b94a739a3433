package app.reward

/**
 * Binds an inflated fragment_mine view for the viewBinding delegate.
 */
internal val MineBindingFactory = FragmentMineBinding::bind
