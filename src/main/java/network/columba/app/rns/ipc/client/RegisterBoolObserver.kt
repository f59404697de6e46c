package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onEach

import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback

/**
 * Wires a Boolean-valued `:reticulum` push into [state].
 *
 * A callback is registered through [register] when the flow is collected;
 * if registration fails with a `RemoteException` the failure is logged and
 * the flow is closed. When collection ends, the callback is unregistered
 * through [unregister], ignoring any failure. Every pushed value is written
 * to [state].
 */
internal fun registerBoolObserver(
    state: MutableStateFlow<Boolean>,
    register: (IRnsBoolEventCallback) -> Unit,
    unregister: (IRnsBoolEventCallback) -> Unit,
): Flow<Boolean> =
    callbackFlow {
        // The same instance is passed to register and unregister, so the remote side can match the
        // pair.
        val cb = BoolObserverCallback(this)
        try {
            register(cb)
        } catch (e: RemoteException) {
            Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
            // Closing before returning is required: callbackFlow throws if its block ends while
            // the channel is still open, so the collector instead completes without values.
            close()
            return@callbackFlow
        }
        awaitClose {
            // Best-effort unregister. The remote might already be dead.
            runCatching { unregister(cb) }
        }
    }.onEach { state.value = it }
