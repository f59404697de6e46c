/*
 * Binder callback that pushes each nullable string event into a flow producer's channel, null
 * included.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.channels.ProducerScope

import network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback

internal class StringEventCallback(
    private val scope: ProducerScope<String?>,
) : IRnsNullableStringEventCallback.Stub() {
    override fun onString(value: String?) {
        // trySend never suspends the binder thread; a closed or full channel simply drops the
        // value.
        scope.trySend(value)
    }
}
