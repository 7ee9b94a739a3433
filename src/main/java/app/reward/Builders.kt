package app.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A scope that lives as long as its owner: work runs on the main thread, and one failed child does
 * not cancel the others.
 */
fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
