/*
 * Wraps an IRnsTelephony as a one-argument function whose invoke hands the given boolean event
 * callback to unregisterIsPttModeObserver and returns Unit.
 */
package network.columba.app.rns.ipc.client

import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

internal class UnregisterIsPttModeObserverFunction(
    private val receiver: IRnsTelephony,
) : Function1<IRnsBoolEventCallback, Unit> {
    override fun invoke(callback: IRnsBoolEventCallback) {
        receiver.unregisterIsPttModeObserver(callback)
    }
}
