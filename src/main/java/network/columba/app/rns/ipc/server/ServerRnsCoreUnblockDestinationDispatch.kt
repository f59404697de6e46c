/*
 * Forwards one unblock-destination request to the core and reports the outcome through the result
 * callback.
 */
package network.columba.app.rns.ipc.server

import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.ipc.callback.IRnsResultCallback

// Failures are reported through the callback rather than thrown.
internal suspend fun RnsCore.unblockDestinationDispatch(
    destinationHashHex: String,
    callback: IRnsResultCallback,
) {
    try {
        safeSuccess(callback, bundleOrThrow(unblockDestination(destinationHashHex)))
    } catch (e: Throwable) {
        // Catching Throwable means failures from the core call and from bundleOrThrow both end
        // here.
        safeError(callback, e.toRnsError())
    }
}
