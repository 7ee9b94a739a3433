/*
 * Exposes the generated binding's bind function for the view-binding delegate.
 */
package app.reward

import app.dorneren.async.FragmentMineBinding

internal val MineBindingFactory = FragmentMineBinding::bind
