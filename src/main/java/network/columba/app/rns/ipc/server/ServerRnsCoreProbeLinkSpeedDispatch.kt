/*
 * Probes link speed to a destination through the core and sends the result under key "probe", or
 * the error, to the callback.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

internal suspend fun serverRnsCoreProbeLinkSpeedDispatch(
    core: RnsCore,
    callback: IRnsResultCallback,
    destinationHash: ByteArray,
    timeoutSeconds: Float,
    deliveryMethod: String?,
) {
    try {
        // deliveryMethod may be null and is passed on unchanged.
        val result = core.probeLinkSpeed(destinationHash, timeoutSeconds, deliveryMethod)
        safeSuccess(callback, Bundle().apply { putParcelable("probe", result) })
    } catch (t: Throwable) { safeError(callback, t.toRnsError()) }
}
