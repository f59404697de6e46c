/*
 * Mirrors the discovered-interfaces dispatch for failed interfaces: it queries the admin, packs
 * the list under "interfaces", and reports success or error to the callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Server-side dispatch for getFailedInterfaces method.
 */
internal suspend fun getFailedInterfacesDispatch(
    impl: RnsTransportAdmin,
    callback: IRnsResultCallback,
) {
    try {
        val data = Bundle()
        val result = impl.getFailedInterfaces()
        data.putParcelableArrayList("interfaces", ArrayList(result))
        callback.safeSuccess(data)
    } catch (t: Throwable) {
        // Catching Throwable sends any failure in the query or packing to the caller as an error
        // instead of letting it escape.
        callback.safeError(t.toRnsError())
    }
}
