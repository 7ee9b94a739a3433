/*
 * Forwards this ChannelFlow's collection into the given producer scope.
 */
package app.reward

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal suspend fun <T> ChannelFlow<T>.collectToFun(scope: ProducerScope<T>) {
    collectTo(scope)
}
