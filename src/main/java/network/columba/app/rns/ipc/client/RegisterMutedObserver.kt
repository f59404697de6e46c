package network.columba.app.rns.ipc.client

import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

/** Forwards to [IRnsTelephony.registerIsMutedObserver]. */
internal fun registerMutedObserver(
    telephony: IRnsTelephony,
    callback: IRnsBoolEventCallback,
) = telephony.registerIsMutedObserver(callback)
