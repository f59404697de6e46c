package network.columba.app.rns.ipc.client

import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

/**
 * Bound reference to the receiver's `unregisterIsPttActiveObserver`.
 */
internal fun unregisterIsPttActiveObserverRef(receiver: IRnsTelephony): (IRnsBoolEventCallback) -> Unit =
    receiver::unregisterIsPttActiveObserver
