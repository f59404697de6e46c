/*
 * Fetches the destination from the implementation and returns it to the callback under the
 * "destination" bundle key.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun ServerRnsLxmf.getLxmfDestinationDispatch(cb: IRnsResultCallback) {
    try {
        val result = impl.getLxmfDestination()
        // A failed result throws here, so the catch below reports it through safeError.
        val model = result.getOrThrow()
        safeSuccess(cb, Bundle().apply { putParcelable("destination", model) })
    } catch (t: Throwable) {
        safeError(cb, t.toRnsError())
    }
}
