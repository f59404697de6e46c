package network.columba.app.rns.ipc.client

import android.os.RemoteException
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.PropagationState
import network.columba.app.rns.ipc.callback.IRnsPropagationStateCallback

/**
 * callbackFlow body for propagation state updates. Registers an [IRnsPropagationStateCallback] with the
 * remote, forwards each non-null [PropagationState] to the producer scope, and unregisters the callback
 * (ignoring any failure) when the flow is closed.
 */
class PropagationStateObserverFlow(private val lxmf: ClientRnsLxmf) {
    // If registration fails (:reticulum backend dead), no callback is registered, so the channel is
    // closed right away and awaitClose is never reached.
    suspend operator fun invoke(scope: ProducerScope<PropagationState>) {
        val cb =
            object : IRnsPropagationStateCallback.Stub() {
                // Binder invokes this off the coroutine, so it uses the non-suspending trySend.
                // Its result is ignored, so the channel drops any update it cannot accept.
                override fun onPropagationState(state: PropagationState?) {
                    if (state != null) {
                        scope.trySend(state)
                    }
                }
            }
        try {
            lxmf.remote.registerPropagationStateObserver(cb)
        } catch (e: RemoteException) {
            Log.w("ClientRnsObserver", "observer registration failed; :reticulum backend dead", e)
            scope.close()
            return
        }
        scope.awaitClose {
            // The backend may already be gone by close time, so an unregister failure is swallowed
            // rather than thrown from the close handler.
            runCatching { lxmf.remote.unregisterPropagationStateObserver(cb) }
        }
    }
}
