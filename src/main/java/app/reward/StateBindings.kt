package app.reward

import android.view.View

/**
 * The two views a check-in state switches between: [loadingView] while signed, [contentView]
 * otherwise (see StateObserver case 0).
 */
class StateBindings(val loadingView: View, val contentView: View)
