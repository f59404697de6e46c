/*
 * Asks the core to block the destination given by its hex hash and reports the outcome to the IPC
 * callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

@Suppress("TooGenericExceptionCaught")
internal suspend fun blockDestinationDispatch(
    callback: IRnsResultCallback,
    core: RnsCore,
    destinationHashHex: String,
) {
    try {
        val payload = bundleOrThrow(core.blockDestination(destinationHashHex))
        safeSuccess(callback, payload)
    } catch (e: Throwable) {
        // Failures are sent back as errors, not rethrown.
        safeError(callback, toRnsError(e))
    }
}
