package network.columba.app.rns.ipc.client

import kotlinx.coroutines.channels.ProducerScope

import network.columba.app.rns.ipc.callback.IRnsStringEventCallback

/**
 * AIDL callback forwarding interface status lines to a [ProducerScope].
 */
internal class InterfaceStatusCallback(
    private val producerScope: ProducerScope<String>,
) : IRnsStringEventCallback.Stub() {
    /** Receives a status line; null values are ignored. */
    override fun onString(value: String?) {
        if (value != null) {
            // trySend never blocks the calling binder thread; the line is silently dropped when
            // the channel is full or closed.
            producerScope.trySend(value)
        }
    }
}
