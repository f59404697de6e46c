/*
 * Announces the destination with the optional app data through the core and reports the resulting
 * bundle, or the converted error, to the IPC callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.ipc.callback.IRnsResultCallback

@Suppress("TooGenericExceptionCaught")
internal suspend fun announceDestinationDispatch(
    callback: IRnsResultCallback,
    core: RnsCore,
    destination: Destination,
    appData: ByteArray?,
) {
    try {
        val payload = bundleOrThrow(core.announceDestination(destination, appData))
        safeSuccess(callback, payload)
    } catch (e: Throwable) {
        // Any Throwable from the core call or from bundleOrThrow ends up here.
        safeError(callback, toRnsError(e))
    }
}
