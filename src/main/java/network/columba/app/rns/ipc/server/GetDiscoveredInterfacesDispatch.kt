/*
 * Asks the transport admin for discovered interfaces and reports them to the IPC callback, either
 * as a Bundle list under "interfaces" or as a converted error.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Server-side dispatch for getDiscoveredInterfaces method.
 */
internal suspend fun getDiscoveredInterfacesDispatch(
    impl: RnsTransportAdmin,
    callback: IRnsResultCallback,
) {
    try {
        val data = Bundle()
        val result = impl.getDiscoveredInterfaces()
        // The result is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        data.putParcelableArrayList("interfaces", ArrayList(result))
        callback.safeSuccess(data)
    } catch (t: Throwable) {
        callback.safeError(t.toRnsError())
    }
}
