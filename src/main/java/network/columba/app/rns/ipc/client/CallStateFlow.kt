/*
 * Turns call-state pushes from the remote telephony binder into a Flow. Each collector registers
 * its own callback, and ending collection unregisters it.
 */
package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.ipc.callback.IRnsCallStateCallback

fun ClientRnsTelephony.callStateFlow(): Flow<CallState> =
    callbackFlow {
        val cb =
            object : IRnsCallStateCallback.Stub() {
                override fun onState(state: CallState?) {
                    // Null states are dropped. trySend never suspends the binder thread, so a
                    // state is lost if the channel is closed or its buffer is full.
                    if (state != null) trySend(state)
                }
            }
        try {
            remote.registerCallStateObserver(cb)
        } catch (e: RemoteException) {
            Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
            // Closing ends the flow without an error, so collectors see an empty completion rather
            // than an exception.
            close()
            return@callbackFlow
        }
        awaitClose { runCatching { remote.unregisterCallStateObserver(cb) } }
    }
