/*
 * Wraps ChannelFlow's internal collectTo in a public suspend extension; the suppressions let this
 * file reach that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dorneren.async

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
suspend fun <T> ChannelFlow<T>.collectToFun(scope: ProducerScope<T>) {
    collectTo(scope)
}
