package network.columba.app.rns.ipc.client

import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

/** Forwards to [IRnsTelephony.unregisterIsMutedObserver]. */
internal fun unregisterMutedObserver(
    telephony: IRnsTelephony,
    callback: IRnsBoolEventCallback,
) = telephony.unregisterIsMutedObserver(callback)
