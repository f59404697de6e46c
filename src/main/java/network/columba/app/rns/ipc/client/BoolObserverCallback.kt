package network.columba.app.rns.ipc.client

import kotlinx.coroutines.channels.ProducerScope

import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

/**
 * AIDL server-stub for a `Boolean`-valued `:reticulum` push.
 *
 * Runs on a binder-pool thread; `onBool` does a non-blocking
 * `ProducerScope.trySend`. If the local consumer has cancelled
 * (the `awaitClose` block has fired), `trySend` is a silent no-op
 * — we must NOT throw a `CancellationException` into binder threads
 * and we must NOT block the binder pool.
 */
internal class BoolObserverCallback(
    private val producerScope: ProducerScope<Boolean>,
) : IRnsBoolEventCallback.Stub() {
    override fun onBool(value: Boolean) {
        // The send result is ignored, so a value is silently dropped when the buffer is full or
        // the channel is closed.
        producerScope.trySend(value)
    }
}
