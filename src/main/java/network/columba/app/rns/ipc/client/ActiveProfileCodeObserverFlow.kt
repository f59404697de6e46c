package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback

/**
 * Registers an [IRnsNullableIntEventCallback] with the `:reticulum` backend's
 * `registerActiveProfileCodeObserver` IPC and unregisters it when the flow
 * collector cancels. A callback without a value is sent as null.
 */
internal suspend fun ProducerScope<Int?>.observeActiveProfileCode(telephony: ClientRnsTelephony) {
    val cb =
        object : IRnsNullableIntEventCallback.Stub() {
            override fun onInt(
                value: Int,
                hasValue: Boolean,
            ) {
                // trySend does not suspend, so the callback thread is never blocked. A value the
                // channel cannot take is dropped.
                trySend(if (hasValue) value else null)
            }
        }
    try {
        telephony.remote.registerActiveProfileCodeObserver(cb)
    } catch (e: RemoteException) {
        Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
        // Returning before awaitClose means unregister is never attempted for a callback that
        // never registered.
        close()
        return
    }
    awaitClose {
        // The backend may already be gone on cancel, so a failed unregister is swallowed here.
        runCatching { telephony.remote.unregisterActiveProfileCodeObserver(cb) }
    }
}
