package network.columba.app.rns.ipc.server

import android.os.Bundle

import network.columba.app.rns.ipc.callback.IRnsResultCallback

/**
 * Runs `hangupCall` on the server-side telephony and reports the
 * result to [callback].
 */
class ServerRnsTelephonyHangupCall(
    private val callback: IRnsResultCallback,
    private val server: ServerRnsTelephony,
) {
    suspend fun run() {
        runCatching {
            server.impl.hangupCall()
            // Success carries no payload; an exception thrown by hangupCall skips this and reaches
            // safeError.
            safeSuccess(callback, Bundle.EMPTY)
        }.onFailure { error -> safeError(callback, error.toRnsError()) }
    }
}
