package app.reward

/**
 * Marks a listener that serves a pager's floating button.
 */
interface IPagerFab
