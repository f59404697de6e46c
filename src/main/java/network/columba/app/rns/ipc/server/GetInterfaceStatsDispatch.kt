/*
 * Fetches stats for one named interface and sends them to the callback, with a has_stats flag so
 * the client can tell an absent result from a filled stats Bundle.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.toBundle

/**
 * Server-side dispatch for getInterfaceStats method.
 */
internal suspend fun getInterfaceStatsDispatch(
    impl: RnsTransportAdmin,
    callback: IRnsResultCallback,
    interfaceName: String,
) {
    try {
        val result = impl.getInterfaceStats(interfaceName)
        // A null result still counts as success, sent as a Bundle holding only has_stats=false.
        val data =
            if (result == null) {
                Bundle().apply { putBoolean("has_stats", false) }
            } else {
                result.toBundle().apply { putBoolean("has_stats", true) }
            }
        callback.safeSuccess(data)
    } catch (t: Throwable) {
        callback.safeError(t.toRnsError())
    }
}
