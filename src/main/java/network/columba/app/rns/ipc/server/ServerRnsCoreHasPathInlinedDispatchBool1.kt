package network.columba.app.rns.ipc.server

import android.os.RemoteException
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsBoolCallback
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * [RnsCore.hasPath] inlined dispatcher (primitive bool variant). Passes the
 * result to [IRnsBoolCallback.onSuccess] on success and reports any failure
 * through [IRnsBoolCallback.onError]. A [RemoteException] from the callback
 * itself is ignored.
 */
internal class ServerRnsCoreHasPathInlinedDispatchBool1(
    private val cb: IRnsBoolCallback,
    private val core: ServerRnsCore,
    private val destinationHash: ByteArray,
) {
    suspend fun dispatch() {
        try {
            val result = core.impl.hasPath(destinationHash)
            try {
                // A RemoteException while delivering the result is ignored rather than sent to
                // onError. Other exceptions from onSuccess are caught below and reported as
                // errors.
                cb.onSuccess(result)
            } catch (_: RemoteException) {}
        } catch (e: Throwable) {
            try {
                // A RemoteException from onError is dropped too, so dispatch never throws
                // RemoteException to its caller.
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
                3715801395358716457L,
                "network/columba/app/rns/ipc/server/ServerRnsCore\$hasPath\$\$inlined\$dispatchBool\$1",
                23,
            )
    }
}
