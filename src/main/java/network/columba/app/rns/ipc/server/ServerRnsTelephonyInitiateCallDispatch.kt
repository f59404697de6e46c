/*
 * Runs one initiateCall on RnsTelephony and reports either the bundled result or a converted error
 * to the callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal class ServerRnsTelephonyInitiateCallDispatch(
    private val callback: IRnsResultCallback,
    private val impl: RnsTelephony,
    private val destinationHash: String,
    private val hasProfileCode: Boolean,
    private val profileCode: Int,
) {
    suspend fun run() {
        try {
            // hasProfileCode decides whether profileCode is passed or null; with the flag false,
            // profileCode is ignored whatever it holds.
            val result = impl.initiateCall(
                destinationHash,
                if (hasProfileCode) profileCode else null,
            )
            safeSuccess(callback, bundleOrThrow(result))
        } catch (throwable: Throwable) {
            safeError(callback, throwable.toRnsError())
        }
    }
}
