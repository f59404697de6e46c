/*
 * Adapts an IRnsTelephony into a function value: invoking it with a callback passes that callback
 * to unregisterIsSpeakerOnObserver, returning nothing.
 */
package network.columba.app.rns.ipc.client

import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

internal class UnregisterIsSpeakerOnObserverFunction(
    private val receiver: IRnsTelephony,
) : Function1<IRnsBoolEventCallback, Unit> {
    override fun invoke(callback: IRnsBoolEventCallback) {
        receiver.unregisterIsSpeakerOnObserver(callback)
    }
}
