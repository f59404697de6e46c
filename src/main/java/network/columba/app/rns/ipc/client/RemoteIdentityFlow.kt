/*
 * Turns remote-identity pushes from the telephony binder into a Flow of nullable strings. Each
 * collector gets its own registered callback.
 */
package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback

fun ClientRnsTelephony.remoteIdentityFlow(): Flow<String?> =
    callbackFlow {
        val cb =
            object : IRnsNullableStringEventCallback.Stub() {
                override fun onString(value: String?) {
                    // Unlike the call-state flow, null values are forwarded, so null arrives as a
                    // distinct emission.
                    trySend(value)
                }
            }
        try {
            remote.registerRemoteIdentityObserver(cb)
        } catch (e: RemoteException) {
            Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
            close()
            return@callbackFlow
        }
        // runCatching discards any failure from unregistering, for example when the backend
        // process has already died.
        awaitClose { runCatching { remote.unregisterRemoteIdentityObserver(cb) } }
    }
