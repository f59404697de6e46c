package network.columba.app.rns.ipc.client

import android.os.RemoteException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.ipc.callback.IRnsNetworkStatusCallback

/**
 * One-shot lookup of the service-side [NetworkStatus], stored in the
 * cache when a value is returned. A failed binder call resolves to null;
 * any other failure is swallowed.
 */
internal suspend fun ClientRnsCore.loadCurrentNetworkStatus() {
    runCatching {
        val result: NetworkStatus? =
            suspendCancellableCoroutine { cont ->
                val delivered = AtomicBoolean(false)
                val cb =
                    object : IRnsNetworkStatusCallback.Stub() {
                        override fun onStatus(status: NetworkStatus?) {
                            // The flag guarantees a single resume whether the callback or the
                            // RemoteException comes first; a second resume would throw.
                            if (delivered.compareAndSet(false, true)) {
                                cont.resume(status)
                            }
                        }
                    }
                try {
                    // The reply may come on a binder thread after this call returns.
                    remote.getCurrentNetworkStatus(cb)
                } catch (e: RemoteException) {
                    if (delivered.compareAndSet(false, true)) {
                        cont.resume(null)
                    }
                }
            }

        // A null result leaves the cached status unchanged.
        result?.let { networkStatusState.value = it }
    }
}
