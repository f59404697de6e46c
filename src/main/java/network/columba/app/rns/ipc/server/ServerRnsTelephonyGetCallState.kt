package network.columba.app.rns.ipc.server

import android.os.Bundle

import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Runs `getCallState` on the server-side telephony and reports the
 * result to [callback].
 */
class ServerRnsTelephonyGetCallState(
    private val callback: IRnsResultCallback,
    private val server: ServerRnsTelephony,
) {
    suspend fun run() {
        runCatching {
            // getOrThrow rethrows a failed Result so that it reaches safeError instead of being
            // dropped.
            val state = server.impl.getCallState().getOrThrow()
            safeSuccess(callback, Bundle().apply { putParcelable("state", state) })
        }.onFailure { error -> safeError(callback, error.toRnsError()) }
    }
}
