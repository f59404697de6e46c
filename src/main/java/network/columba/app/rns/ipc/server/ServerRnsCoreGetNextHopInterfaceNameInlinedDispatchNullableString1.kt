package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsStringCallback
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * [RnsCore.getNextHopInterfaceName] inlined dispatcher (nullable String
 * variant). Passes the interface name to [IRnsStringCallback.onSuccess] on
 * success and reports any failure through [IRnsStringCallback.onError].
 * A [RemoteException] from the callback itself is ignored.
 */
internal class ServerRnsCoreGetNextHopInterfaceNameInlinedDispatchNullableString1(
    private val cb: IRnsStringCallback,
    private val core: ServerRnsCore,
    private val destinationHash: ByteArray,
) {
    suspend fun dispatch() {
        try {
            // A null name is passed to onSuccess as a success, not reported as an error.
            val result = core.impl.getNextHopInterfaceName(destinationHash)
            // The inner try drops a RemoteException from onSuccess, so a failed delivery is never
            // reported a second time through onError. Any other exception from onSuccess still
            // reaches the outer catch.
            try {
                cb.onSuccess(result)
            } catch (_: RemoteException) {}
        } catch (e: Throwable) {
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
                7694455709883549683L,
                "network/columba/app/rns/ipc/server/ServerRnsCore\$getNextHopInterfaceName\$\$inlined\$dispatchNullableString\$1",
                20,
            )
    }
}
