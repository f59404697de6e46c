package network.columba.app.rns.ipc.client

import android.os.RemoteException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.ipc.callback.IRnsNetworkStatusCallback

/**
 * Register an [IRnsNetworkStatusCallback] with the service and forward
 * binder pushes through the flow. If registration fails, the flow emits
 * a single [NetworkStatus.ERROR] frame and closes. The observer is
 * unregistered when the flow is closed.
 */
internal suspend fun ClientRnsCore.observeNetworkStatus(scope: ProducerScope<NetworkStatus>) {
    val cb =
        object : IRnsNetworkStatusCallback.Stub() {
            override fun onStatus(status: NetworkStatus?) {
                // Null pushes are dropped rather than forwarded.
                if (status == null) return
                // trySend never blocks the binder thread; a full or closed channel drops the
                // frame.
                scope.trySend(status)
            }
        }
    try {
        remote.registerNetworkStatusObserver(cb)
    } catch (e: RemoteException) {
        scope.trySend(NetworkStatus.ERROR("RNS backend process unavailable: ${e.message}"))
        scope.close()
        return
    }

    scope.awaitClose {
        // The service may already be gone, so unregister failures are ignored.
        runCatching { remote.unregisterNetworkStatusObserver(cb) }
    }
}
