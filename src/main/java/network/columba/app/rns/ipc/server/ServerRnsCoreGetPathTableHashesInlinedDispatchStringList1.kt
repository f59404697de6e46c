package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsStringListCallback
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * [RnsCore.getPathTableHashes] inlined dispatcher. Passes the list to
 * [IRnsStringListCallback.onSuccess] on success and reports any failure
 * through [IRnsStringListCallback.onError]. A [RemoteException] from the
 * callback itself is ignored.
 */
internal class ServerRnsCoreGetPathTableHashesInlinedDispatchStringList1(
    private val cb: IRnsStringListCallback,
    private val core: ServerRnsCore,
) {
    suspend fun dispatch() {
        try {
            val result = core.impl.getPathTableHashes()
            try {
                // Only a RemoteException is swallowed here. Any other exception from onSuccess
                // falls through to the outer catch and is reported through onError.
                cb.onSuccess(result)
            } catch (_: RemoteException) {}
        } catch (e: Throwable) {
            // Failures of getPathTableHashes, and non-RemoteException failures of onSuccess, are
            // converted with toRnsError before delivery.
            try {
                cb.onError(e.toRnsError())
            } catch (_: RemoteException) {}
        }
    }

    companion object {
        // Coverage probe array for this class.
        @JvmStatic
        @JvmName("\$jacocoInit")
        fun jacocoInit(instance: Any?, name: String?, type: Class<*>?): BooleanArray =
            Offline.getProbes(
                7369735310468814120L,
                "network/columba/app/rns/ipc/server/ServerRnsCore\$getPathTableHashes\$\$inlined\$dispatchStringList\$1",
                20,
            )
    }
}
